/*
 * Declares the interactor for the onboarding step after a successful search by order number, with
 * no members of its own beyond the BaseInteractor it extends.
 */
package com.dorridex.sdek.business.onboarding.search.number.success

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.common.repository.commonappdata.CommonAppDataRepository
import com.dorridex.sdek.core.mvp.interactor.BaseInteractor

@StabilityInferred(parameters = 1)
class OnboardingSearchByOrderNumberSuccessfulInteractor(
    iCommonAppDataRepository: CommonAppDataRepository
) : BaseInteractor(iCommonAppDataRepository), IOnboardingSearchByOrderNumberSuccessfulInteractor
