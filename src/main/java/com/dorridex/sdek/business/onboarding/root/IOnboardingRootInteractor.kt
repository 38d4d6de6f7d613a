/*
 * Business side of the onboarding root, with only IBaseInteractor's calls.
 */
package com.dorridex.sdek.business.onboarding.root

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor

interface IOnboardingRootInteractor : IBaseInteractor
