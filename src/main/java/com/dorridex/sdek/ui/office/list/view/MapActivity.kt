/*
 * Hosts the offices map screen. It reads a ShowOnMapParams from the launching intent and hands it,
 * under the same key, to an OfficesV2Fragment placed in the single container. createIntent in the
 * companion writes that extra, so both sides must use the same "params" key.
 */
package com.dorridex.sdek.ui.office.list.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.commit
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.features.api.office.map.ShowOnMapParams
import com.dorridex.sdek.features.api.office.map.navigation.MapNavDestination
import com.dorridex.sdek.v2.modules.location.ui.offices.OfficesV2Fragment
import timber.log.Timber

class MapActivity : BaseV2Activity() {
    private val logger: DebugLogger = DebugLogger(6, "MapActivity")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // Both branches read the extra as a plain Parcelable and then cast it, so a missing extra
        // or one of another type gives null and the activity exits canceled.
        @Suppress("DEPRECATION")
        val params = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("params", Parcelable::class.java) as? ShowOnMapParams
        } else {
            intent.getParcelableExtra<Parcelable>("params") as? ShowOnMapParams
        }
        if (params == null) {
            Timber.w("Params is null, exit")
            exitCanceled()
            return
        }


        // When the activity is recreated, the fragment manager restores the tagged fragment
        // itself, and this check keeps a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("OfficesV2Fragment") == null) {
            val bundle = Bundle()
            bundle.putParcelable("params", params)

            val fragment = OfficesV2Fragment()
            fragment.arguments = bundle

            supportFragmentManager.commit {
                add(R.id.container, fragment, "OfficesV2Fragment")
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            navRequest: MapNavDestination,
        ): Intent = Intent(context, MapActivity::class.java).apply {
            putExtra("params", navRequest.params)
        }
    }
}
