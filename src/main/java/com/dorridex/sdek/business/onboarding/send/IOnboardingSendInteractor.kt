/*
 * Onboarding send screen's business side, adding nothing to IBaseInteractor's calls.
 */
package com.dorridex.sdek.business.onboarding.send

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor

interface IOnboardingSendInteractor : IBaseInteractor
