package com.dorridex.sdek.ui.shipping_create.step.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorridex.sdek.ui.shipping_create.step.model.IStepScreenModel
import com.dorridex.sdek.ui.shipping_create.step.presentation.IStepPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the create-shipment steps: inflates [layoutId] into [binding], binds the step's screen
 * model (variable screenModel) and opens or closes the step through the model's isFull.
 * What a step subscribes to goes into [subscriptions], which end with [destroy].
 */
abstract class BaseStepDelegate<B : ViewDataBinding, P : IStepPresenter>(
    val context: Context,
    override val presenter: P
) : IStepDelegate<P> {

    val binding: B by lazy { DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false) }

    protected val subscriptions = CompositeDisposable()

    private var screenModel: IStepScreenModel? = null

    override fun rootView(): View = binding.root

    override fun setScreenModel(screenModel: IStepScreenModel) {
        this.screenModel = screenModel
        binding.setVariable(SCREEN_MODEL, screenModel)
        binding.executePendingBindings()
    }

    override fun setFullStep() {
        screenModel?.isFull?.set(true)
    }

    override fun closeStep() {
        screenModel?.isFull?.set(false)
    }

    /** Ends the step's subscriptions; the step is not used again. */
    fun destroy() {
        subscriptions.dispose()
    }

    private companion object {
        /** The screenModel variable of the app's data-binding names. */
        const val SCREEN_MODEL = 30
    }
}
