/*
 * Business side after a successful order-number search, only IBaseInteractor's calls.
 */
package com.dorridex.sdek.business.onboarding.search.number.success

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor

interface IOnboardingSearchByOrderNumberSuccessfulInteractor : IBaseInteractor
