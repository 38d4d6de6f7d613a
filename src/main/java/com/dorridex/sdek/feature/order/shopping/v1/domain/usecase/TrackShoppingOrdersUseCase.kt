/*
 * Loads the shopping order list for a screen, keeps the result fresh for
 * DataExpirationPeriod.SHOPPING_ORDERS, and reports view states and navigation to an Output. init
 * must run first, because it stores the output and subscribes to the event subject; onEvent then
 * routes events to handleEvent. load fetches on the io scheduler and handles results on the main
 * thread. A successful load records the time and the current user info, and later load calls
 * compare against both to decide whether to skip the fetch. clear disposes both subscriptions.
 */
package com.dorridex.sdek.feature.order.shopping.v1.domain.usecase

import com.dorridex.sdek.core.app.data.DataExpirationPeriod
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.feature.order.shopping.v1.analytics.CdekShoppingAnalytics
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.Shopping
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersEvent
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersNavigateAction
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersViewState
import com.dorridex.sdek.feature.order.shopping.v1.domain.repository.ShoppingRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class TrackShoppingOrdersUseCase @Inject constructor(
    private val repository: ShoppingRepository,
    private val errorsHelper: ErrorsHelper,
    private val analytics: CdekShoppingAnalytics,
    private val authManager: AuthManager
) : TrackShoppingOrdersUseCaseContract.Input {

    /**
     * Set only by init; as a lateinit, any view-state or navigation call before init throws.
     */
    private lateinit var output: TrackShoppingOrdersUseCaseContract.Output
    private val logger = DebugLogger(6, "TrackShippingOrdersUseCase", "TRACKING SHOP: ")

    /**
     * Events go through this subject, so after clear disposes its subscription, onNext reaches no
     * handler.
     */
    private val inputEventSubject: PublishSubject<ShoppingOrdersEvent> = PublishSubject.create()
    private lateinit var inputEventDisposable: Disposable
    /**
     * Starts disposed, so load can dispose it before the first request without a null check.
     */
    private var disposable: Disposable = Disposable.disposed()

    /**
     * Time of the last successful load in epoch millis; it is reset to 0 on a user change, a
     * forced reload or an error.
     */
    private var loadedTime = 0L
    private var shouldSendAnalytics = true

    /**
     * User info captured at the last successful load, which load compares with the current value
     * to detect a user change.
     */
    private var authToken: String = ""

    override fun init(output: TrackShoppingOrdersUseCaseContract.Output) {
        this.output = output

        createEventsSubscription()
    }

    override fun load(force: Boolean) {
        logger.d( "startOrUpdate")
        // A different user or a forced reload invalidates the cached result
        if (authToken != authManager.getAuthToken().getUserInfo() || force) {
            loadedTime = 0
        }
        // Say the period is 60000 ms and the last load was 20000 ms ago: 20000 < 60000, so load
        // returns without a request.
        if (System.currentTimeMillis() - loadedTime < DataExpirationPeriod.SHOPPING_ORDERS) {
            logger.d("... is actual, do nothing")
            return
        }
        // Cancels any request still in flight, so only the newest result reaches the view.
        disposable.dispose()
        showLoading()

        disposable = repository.loadShoppingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { handleLoadResult(it) },
                        {
                            // Clears the time of any earlier success, so the next load retries
                            // instead of being skipped as still fresh.
                            loadedTime = 0
                            logger.e(it)
                            val messageError: String = errorsHelper.errorMessage(it)
                            showError(messageError)
                        }
                )
    }

    /**
     * The event and load subscriptions are disposed here, so later onEvent calls are no longer
     * handled.
     */
    override fun clear() {
        // inputEventDisposable is lateinit, so calling clear before init throws.
        inputEventDisposable.dispose()
        disposable.dispose()
    }

    override fun onEvent(event: ShoppingOrdersEvent) {
        inputEventSubject.onNext(event)
    }

    private fun createEventsSubscription() {
        // With no scheduler applied, handleEvent runs on whichever thread calls onEvent; BUFFER
        // queues events that arrive faster than they are handled.
        inputEventDisposable = inputEventSubject
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(
                    { handleEvent(it) }
                )
    }

    private fun handleEvent(event: ShoppingOrdersEvent) {
        when (event) {
            is ShoppingOrdersEvent.Reload -> {
                // Forces a fetch whatever the cache age or user.
                load(true)
            }
            is ShoppingOrdersEvent.OpenShoppingOrderDetail -> {
                analytics.openPackageCdekShopping()
                output.navigateTo(
                    ShoppingOrdersNavigateAction.OpenShoppingOrderDetail(
                        event.url,
                        event.orderNumber
                    )
                )
            }
            is ShoppingOrdersEvent.Login -> {
                output.navigateTo(ShoppingOrdersNavigateAction.Login)
            }
        }
    }

    private fun showLoading() {
        output.setViewState(
            ShoppingOrdersViewState(
                authorizedByPhone = isAuthorizedbyPhone,
                loading = true,
            ).createSnapshot()
        )
    }

    private fun handleLoadResult(shoppingResult: Shopping) {
        // Recording both values here means later loads for the same user within the expiry period
        // are skipped.
        loadedTime = System.currentTimeMillis()
        authToken = authManager.getAuthToken().getUserInfo()
        showShoppingResult(shoppingResult)
    }

    private fun showShoppingResult(result: Shopping) {
        // An empty errorText replaces any error shown by an earlier failed load.
        val viewState = ShoppingOrdersViewState(
            authorizedByPhone = isAuthorizedbyPhone,
            loading = false,
            errorText = "",
            shopping = result
        )
        output.setViewState(viewState.createSnapshot())
    }

    private fun showError(errorText: String) {
        val viewState = ShoppingOrdersViewState(
            authorizedByPhone = isAuthorizedbyPhone,
            loading = false,
            errorText = errorText
        )
        output.setViewState(viewState.createSnapshot())
    }

    /**
     * Read each time a state is built, so every view state reflects the current authorization.
     */
    private val isAuthorizedbyPhone: Boolean
        get() = authManager.isV2Authorized()
}
