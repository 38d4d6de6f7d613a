package com.dorridex.sdek.core.ui.theme.apptheme3.shadow.preview

import android.os.Bundle
import androidx.activity.compose.setContent
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3

/** The debug menu's shadows setup: [ShadowConfigScreen] under the UI kit's theme. */
class ShadowsConfigActivity : BaseV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme3 { ShadowConfigScreen() } }
    }
}
