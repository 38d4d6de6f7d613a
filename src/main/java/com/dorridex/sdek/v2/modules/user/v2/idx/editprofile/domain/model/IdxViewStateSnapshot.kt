package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model

import androidx.annotation.StringRes
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.app.model.ValidatorResult
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.ViewMode

/**
 * What the ID screen shows at one moment: the mode and its title, the profile being entered, the
 * fields' errors, a request under way or its error; [isRequestUnitName] is true when the issuing
 * unit's name must be typed (its code was not found), false when the lookup filled it in, null
 * before any lookup; [showEerrorPosition] asks the form to scroll to the first error.
 */
data class IdxViewStateSnapshot(
    val viewMode: ViewMode = ViewMode.Loading,
    @StringRes val screenTitleId: Int = R.string.idx_title,
    val profile: IdxProfileData = IdxProfileData(),
    val validationResult: ValidatorResult = ValidatorResult(emptyList()),
    val isLoading: Boolean = false,
    val apiError: ErrorActionData? = null,
    val isRequestUnitName: Boolean? = null,
    val showEerrorPosition: Boolean = false,
)
