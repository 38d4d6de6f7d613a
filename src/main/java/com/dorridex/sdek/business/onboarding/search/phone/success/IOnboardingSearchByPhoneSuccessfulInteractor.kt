/*
 * Business side after a successful phone search, only IBaseInteractor's calls.
 */
package com.dorridex.sdek.business.onboarding.search.phone.success

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor

interface IOnboardingSearchByPhoneSuccessfulInteractor : IBaseInteractor
