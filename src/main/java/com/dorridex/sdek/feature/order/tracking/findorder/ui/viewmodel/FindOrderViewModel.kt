/*
 * Connects the find-order screen to its use case. View events are forwarded straight to the use
 * case, and the use case answers through the Output callbacks. Those callbacks either replace the
 * Compose view state or emit one-shot actions, which pass through a subject and a buffered
 * Flowable onto the main thread and into LiveData. init does its work only once: it registers this
 * object with the use case, subscribes to actions and starts the search. onCleared stops delivery
 * and destroys the use case.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.ui.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.utils.setSingleEvent
import com.dorridex.sdek.feature.order.common.universaltracking.findorder.OrderTrackingInfo
import com.dorridex.sdek.feature.order.tracking.findorder.domain.FindOrderFragmentContract
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.FindOrderViewAction
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.ViewEvents
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.params.FindOrderParams
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.viewstate.FindOrderViewState
import com.dorridex.sdek.feature.order.tracking.findorder.domain.usecase.FindOrderUseCaseContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class FindOrderViewModel(
    private val useCase: FindOrderUseCaseContract.Input,
) : ViewModel(),
    ViewEvents,
    FindOrderFragmentContract.Input,
    FindOrderUseCaseContract.Output {

    // One-shot actions delivered to the view
    private val _viewAction = MutableLiveData<ViewModelSingleEvent<FindOrderViewAction>>()
    val viewAction: LiveData<ViewModelSingleEvent<FindOrderViewAction>> = _viewAction
    // Actions sent from use case callbacks are buffered and delivered on the main thread
    private val _viewActionsSubject: PublishSubject<FindOrderViewAction> =
        PublishSubject.create()
    /**
     * BUFFER queues every action instead of dropping any while the main thread is busy. The
     * subject does not replay, so actions sent before init subscribes or after onCleared never
     * reach the view.
     */
    private val _viewActionsFlowable: Flowable<FindOrderViewAction> =
        _viewActionsSubject.toFlowable(BackpressureStrategy.BUFFER)
    /**
     * Starts out already disposed, so onCleared can dispose it even when init was never called.
     */
    private var _viewActionsDisposable: Disposable = Disposable.disposed()

    // View state set by the use case
    val viewState: MutableState<FindOrderViewState> = mutableStateOf(
        FindOrderViewState.Null()
    )
    /**
     * Keeps repeated init calls from registering with the use case again or restarting the search.
     */
    private var isInitialized = false

    fun init(
        params: FindOrderParams,
    ) {
        if (!isInitialized) {
            isInitialized = true
            // Registers this object as the use case's output before findOrder runs, so the
            // search's callbacks have somewhere to go.
            useCase.init(this)
            // Subscribed first, so that an action the search sends at once is not lost.
            _viewActionsDisposable = createViewActionsSubscription()
            useCase.findOrder(params)
        }
    }

    override fun onCleared() {
        // Disposing first stops actions from reaching the view while the use case is being
        // destroyed.
        _viewActionsDisposable.dispose()
        useCase.destroy()
        super.onCleared()
    }

    // View events
    override fun onAuthRequested() = useCase.onAuthRequested()

    override fun onSendResponse() = useCase.onSendResponse()

    override fun onClose() = useCase.onClose()

    override fun onPhoneDigitsEntered(phoneDigits: String) = useCase.onPhoneDigitsEntered(phoneDigits)

    override fun retry() = useCase.retry()

    override fun onAuthCompleted() = useCase.onAuthCompleted()

    // Domain callbacks
    override fun clearOrderNumberSearhField() =
        sendViewAction(FindOrderViewAction.ClearEnterOrderNumberField)

    override fun requestAuth() = sendViewAction(FindOrderViewAction.RequestAuth)

    override fun cancelFindOrderFragment() = sendViewAction(FindOrderViewAction.Exit)

    override fun showFoundOrderDetail(trackingInfo: OrderTrackingInfo) =
        sendViewAction(FindOrderViewAction.ShowOrderDetail(trackingInfo))

    override fun sendFindOrderResponse(orderNumber: String) = sendViewAction(
        FindOrderViewAction.OrderNotFoundSendResponse(orderNumber))

    /**
     * Unlike actions, state is written straight to the Compose value, so each new state replaces
     * the previous one instead of being queued.
     */
    override fun setViewState(findOrderViewState: FindOrderViewState) {
        viewState.value = findOrderViewState
    }

    private fun createViewActionsSubscription(): Disposable =
        _viewActionsFlowable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _viewAction.setSingleEvent(it) }

    /**
     * Only pushes the action into the subject; the subscription made in init moves it to the main
     * thread.
     */
    private fun sendViewAction(viewAction: FindOrderViewAction) {
        _viewActionsSubject.onNext(viewAction)
    }
}
