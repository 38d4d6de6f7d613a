/*
 * Runs the find-order flow. Each search shows a loading state and asks the repository with the
 * stored order number and optional phone digits. On success it adds the order to the tracked list
 * before reporting it. Results become message states with a Close button and at most one more
 * button, chosen by result and login state. A digits request becomes the digits-entry state. Retry
 * and a finished login repeat the last search with the same digits, and each search disposes the
 * one before it, so only the latest reports.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.impl.usecase

import androidx.annotation.StringRes
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.feature.order.cdek.track.domain.repository.TrackOrdersRepository
import com.dorridex.sdek.feature.order.tracking.R
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.ActionButton
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.ActionButtonsList
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.FindOrderResult
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.params.FindOrderParams
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.viewstate.FindOrderViewState
import com.dorridex.sdek.feature.order.tracking.findorder.domain.repository.FindOrderRepository
import com.dorridex.sdek.feature.order.tracking.findorder.domain.repository.PhoneDigitsRequiredException
import com.dorridex.sdek.feature.order.tracking.findorder.domain.repository.model.FindOrderRequestParams
import com.dorridex.sdek.feature.order.tracking.findorder.domain.usecase.FindOrderUseCaseContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Finds an order by number: shows the loading state, then the server's result as a message with
 * its buttons, asks for the recipient's phone digits when the server wants them, and stores a
 * found order so the orders list shows it.
 */
internal class FindOrderUseCase @Inject constructor(
    private val repository: FindOrderRepository,
    private val ordersRepository: TrackOrdersRepository,
    private val authManager: AuthManager,
    private val resourcesProvider: ResourcesProvider,
    private val errorsHelper: ErrorsHelper,
) : FindOrderUseCaseContract.Input {

    /**
     * output is set by init and params by findOrder. A callback that reads either one before it is
     * set throws UninitializedPropertyAccessException.
     */
    private lateinit var output: FindOrderUseCaseContract.Output
    private lateinit var params: FindOrderParams
    /**
     * Starts disposed, so the first search can dispose it without a null check. destroy disposes
     * whichever search is current.
     */
    private var disposable: Disposable = Disposable.disposed()

    /** The digits of the last search, sent again on retry. */
    private var phoneDigits: String? = null

    override fun init(output: FindOrderUseCaseContract.Output) {
        this.output = output
    }

    /**
     * A new order search starts without digits and drops any digits kept from an earlier one.
     */
    override fun findOrder(params: FindOrderParams) {
        this.params = params
        search(phoneDigits = null)
    }

    override fun destroy() = disposable.dispose()

    override fun onAuthRequested() = output.requestAuth()

    override fun onSendResponse() = output.sendFindOrderResponse(params.orderNumber)

    override fun onClose() = output.cancelFindOrderFragment()

    /**
     * Invalid digits keep the entry state with the error text and send no request. Valid digits
     * start a search that keeps them for retry.
     */
    override fun onPhoneDigitsEntered(phoneDigits: String) {
        val error = validatePhoneDigits(phoneDigits)
        if (error != null) {
            output.setViewState(enterPhoneDigitsState(string(error)))
        } else {
            search(phoneDigits)
        }
    }

    override fun retry() = search(phoneDigits)

    /** After a login the search runs again: the user's own order needs no digits. */
    override fun onAuthCompleted() = search(phoneDigits)

    /**
     * The digits are stored before the request, so retry and login repeat them. The old request is
     * disposed before the loading state is set, so its late result cannot replace the new search's
     * states.
     */
    private fun search(phoneDigits: String?) {
        this.phoneDigits = phoneDigits
        disposable.dispose()
        output.setViewState(
            FindOrderViewState.Loading(
                title = string(R.string.unitrack_viewstate_loading_title),
                message = string(R.string.unitrack_viewstate_loading_message),
                viewActions = ActionButtonsList.emptyList
            )
        )
        // addOrder's completion turns back into the result through toSingleDefault, so success is
        // reported only after the order is stored. If storing fails, the search ends in
        // handleError. The request and the storing run on the io scheduler, and both handlers run
        // on the main thread.
        disposable = repository.findOrder(FindOrderRequestParams(params.orderNumber, phoneDigits))
            .flatMap { result ->
                if (result is FindOrderResult.Success) {
                    ordersRepository.addOrder(result.trackingInfo.trackingNumber).toSingleDefault(result)
                } else {
                    Single.just(result)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleResult, ::handleError)
    }

    /**
     * The login state is read when the result arrives, not when the search began, so a login in
     * between changes the texts and buttons.
     */
    private fun handleResult(result: FindOrderResult) {
        val isAuthorized = authManager.isV2Authorized()
        when (result) {
            is FindOrderResult.Success -> {
                // Success clears the search field, hands over the order, and then closes the
                // dialog, in that order.
                output.clearOrderNumberSearhField()
                output.showFoundOrderDetail(result.trackingInfo)
                output.cancelFindOrderFragment()
            }
            is FindOrderResult.NotFound -> showMessage(
                title = result.statusTitle ?: string(R.string.unitrack_viewstate_notfound_auth_title),
                message = result.statusMessage ?: string(
                    if (isAuthorized) R.string.unitrack_viewstate_notfound_auth_message
                    else R.string.unitrack_viewstate_notfound_noauth_message
                ),
                // A guest may find the order after a login; a user may tell the service about it.
                action = if (isAuthorized) ActionButton.SendResponse(string(R.string.action_response))
                else ActionButton.Login(string(R.string.action_login_app_message))
            )
            is FindOrderResult.ManyFound -> showMessage(
                title = result.statusTitle,
                message = result.statusMessage ?: string(R.string.unknownResponse),
                action = null
            )
            is FindOrderResult.OverLimit -> showMessage(
                title = result.statusTitle ?: string(R.string.unitrack_viewstate_overlimit_title),
                message = result.statusMessage ?: string(R.string.unitrack_viewstate_overlimit_message),
                action = if (isAuthorized) null else ActionButton.Login(string(R.string.action_login_app_message))
            )
            is FindOrderResult.Unknown -> showMessage(
                title = result.statusTitle,
                message = result.statusMessage ?: string(R.string.unknownResponse),
                action = ActionButton.Retry(string(R.string.action_refresh))
            )
        }
    }

    /**
     * The server's own digits message is used when present, otherwise a stored prompt. Any other
     * failure, including a failed addOrder, shows the error helper's text with a Retry button.
     */
    private fun handleError(error: Throwable) {
        if (error is PhoneDigitsRequiredException) {
            output.setViewState(enterPhoneDigitsState(error.message ?: string(R.string.unitrack_enter_last_phone_digits)))
        } else {
            showMessage(
                title = null,
                message = errorsHelper.errorMessage(error),
                action = ActionButton.Retry(string(R.string.action_refresh))
            )
        }
    }

    /**
     * Close always comes first and the optional action second. listOfNotNull drops a null action,
     * so ManyFound and a logged-in OverLimit show Close alone.
     */
    private fun showMessage(title: String?, message: String, action: ActionButton?) {
        output.setViewState(
            FindOrderViewState.ShowMessage(
                iconId = R.drawable.ic_unitrack_find_error,
                title = title,
                message = message,
                viewActions = ActionButtonsList(listOfNotNull(ActionButton.Close(string(R.string.action_close)), action))
            )
        )
    }

    /**
     * Serves both the server's request for digits and a local validation error, with the same
     * Close and Confirm buttons.
     */
    private fun enterPhoneDigitsState(message: String) = FindOrderViewState.EnterLastPhoneDigits(
        message = message,
        viewActions = ActionButtonsList(
            listOf(
                ActionButton.Close(string(R.string.action_close)),
                ActionButton.ConfirmPhoneDigits(string(R.string.action_enter))
            )
        )
    )

    private fun string(@StringRes id: Int): String = resourcesProvider.getString(id)

    companion object {
        /** How many of the phone's last digits the server checks. */
        const val PHONE_DIGITS_COUNT = 4

        /** The message for digits that can't be sent, or null when they can. */
        @StringRes
        fun validatePhoneDigits(phoneDigits: String): Int? = when {
            // Blank covers empty and whitespace-only input, so "   " gives value_is_empty rather
            // than check_entered_value.
            phoneDigits.isBlank() -> R.string.value_is_empty
            // Any other input must be exactly PHONE_DIGITS_COUNT characters, all digits: "123" and
            // "12a4" fail here and "0042" passes. isDigit also accepts digits from other scripts.
            phoneDigits.length != PHONE_DIGITS_COUNT || !phoneDigits.all { it.isDigit() } -> R.string.check_entered_value
            else -> null
        }
    }
}
