/*
 * Declares the shipping creation interactor, built through its @Inject constructor with the common
 * app data repository. It adds no members beyond BaseInteractor.
 */
package com.dorridex.sdek.business.shipping_create

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.common.repository.commonappdata.CommonAppDataRepository
import com.dorridex.sdek.core.mvp.interactor.BaseInteractor
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ShippingCreateInteractor @Inject constructor(
    commonAppDataRepository: CommonAppDataRepository
) : BaseInteractor(commonAppDataRepository), IShippingCreateInteractor
