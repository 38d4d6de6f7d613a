/*
 * Walks a fixed list of step codes one at a time. It records the open step in the screen model and
 * tells the view which step to show. After the last step it clears the open step and reports that
 * all steps are done.
 */
package com.dorridex.sdek.ui.shipping_create.presentation

import android.content.Context
import com.dorridex.sdek.business.shipping_create.IShippingCreateInteractor
import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor
import com.dorridex.sdek.core.mvp.presenter.RxBasePresenter
import com.dorridex.sdek.ui.shipping_create.model.ShippingCreateScreenModel
import com.dorridex.sdek.ui.shipping_create.view.IShippingCreateView

/**
 * Opens the steps in the order [stepCodes] gives (the steps this screen holds), one at a time;
 * when the last is done the screen says so.
 */
class ShippingCreatePresenter(
    context: Context,
    private val interactor: IShippingCreateInteractor,
    private val stepCodes: List<String>,
) : RxBasePresenter<IShippingCreateView, ShippingCreateScreenModel>(ShippingCreateScreenModel(), context),
    IShippingCreatePresenter {

    init {
        // The list must not be empty, because first() throws on an empty list.
        openStep(stepCodes.first())
    }

    override fun provideInteractor(): IBaseInteractor = interactor

    override fun onStepCompleted(stepCode: String) {
        // With codes [SENDER, RECEIVER], finishing SENDER gives index 1, so RECEIVER opens;
        // finishing RECEIVER gives index 2, so the result is null and all steps are done. An
        // unknown code gives -1 + 1 = 0, which reopens the first step.
        val next = stepCodes.getOrNull(stepCodes.indexOf(stepCode) + 1)
        if (next != null) {
            openStep(next)
        } else {
            mModel.openStep.set(null)
            executeViewCommand { it.showOpenStep(null) }
            executeViewCommandNoHistory { it.showAllStepsDone() }
        }
    }

    override fun onStepClick(stepCode: String) = openStep(stepCode)

    private fun openStep(stepCode: String) {
        mModel.openStep.set(stepCode)
        executeViewCommand { it.showOpenStep(stepCode) }
    }
}
