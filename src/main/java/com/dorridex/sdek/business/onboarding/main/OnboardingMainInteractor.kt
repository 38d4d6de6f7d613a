/*
 * Declares the main onboarding interactor, which adds no members of its own and hands the common
 * app data repository to BaseInteractor.
 */
package com.dorridex.sdek.business.onboarding.main

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.common.repository.commonappdata.CommonAppDataRepository
import com.dorridex.sdek.core.mvp.interactor.BaseInteractor

@StabilityInferred(parameters = 1)
class OnboardingMainInteractor(
    iCommonAppDataRepository: CommonAppDataRepository
) : BaseInteractor(iCommonAppDataRepository), IOnboardingMainInteractor
