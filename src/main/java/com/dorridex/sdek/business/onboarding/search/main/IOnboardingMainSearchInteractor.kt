/*
 * Onboarding main search screen's business side; declares nothing beyond IBaseInteractor.
 */
package com.dorridex.sdek.business.onboarding.search.main

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor

interface IOnboardingMainSearchInteractor : IBaseInteractor
