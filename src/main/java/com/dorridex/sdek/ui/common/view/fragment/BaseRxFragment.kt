package com.dorridex.sdek.ui.common.view.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the app's data-binding fragments, the fragment counterpart of BaseRxActivity: it keeps
 * the subscriptions made for its view until the view is gone.
 */
abstract class BaseRxFragment<B : ViewDataBinding> : Fragment() {

    /** Subscriptions made for the fragment's view; disposed in [onDestroyView]. */
    val onViewCreatedSubscription = CompositeDisposable()

    override fun onDestroyView() {
        onViewCreatedSubscription.clear()
        super.onDestroyView()
    }
}
