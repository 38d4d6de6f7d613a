/*
 * Onboarding main screen's business side, adding nothing to IBaseInteractor's session calls.
 */
package com.dorridex.sdek.business.onboarding.main

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor

interface IOnboardingMainInteractor : IBaseInteractor
