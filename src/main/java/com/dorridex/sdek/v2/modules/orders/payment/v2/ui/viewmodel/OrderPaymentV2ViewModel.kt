/*
 * Holds the payment screen's state and drives its server calls. Each request runs on an RxJava io
 * thread and returns on the main thread. There the reply is stored as prepayment, merged into the
 * payer's entries in data, and turned by publish into a new OrderPaymentV2ViewStateSnapshot on
 * screenViewState. UI events enter through onOrderPaymentV2UiEvent, the phone through its two
 * callbacks, and one-off navigation leaves through a buffered channel. publish is the only place
 * that rebuilds the widgets, so any change to data, couponError or phoneCountry must be followed
 * by a call to it.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.viewmodel

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.v2.modules.orders.payment.v2.data.OrderPaymentV2Repository
import com.dorridex.sdek.v2.modules.orders.payment.v2.data.PaymentRequest
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.CheckValueMessage
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.DiscountType
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.EmptyValueMessage
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2Data
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2NavigateAction
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2TextFieldType
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.Prepayment
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentAction
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentErrorData
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentRequestType
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentUserInfo
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.BottomSheetViewData
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.CouponWidgetViewData
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.Discount
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.NoteWidgetViewData
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.OrderPaymentV2ViewStateSnapshot
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.PayWithPointsWidgetViewDataSnapshot
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.RemoveCouponDialogViewData
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.SummaryShortWidgetViewData
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.SummaryWidgetViewData
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.UserInfoWidgetViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The payment of order [orderNumber]'s debt: loads it from the server, checks the payer's e-mail,
 * phone and name once Pay was pressed (and then on each change), adds, checks and removes the
 * coupon, switches paying with points, and asks for the payment page. Screens it leaves for go to
 * [navigateActions].
 */
class OrderPaymentV2ViewModel(
    private val orderNumber: String,
    private val repository: OrderPaymentV2Repository,
    private val errorsHelper: ErrorsHelper,
    context: Context,
) : ViewModel() {

    /**
     * Only the application context is stored, so no screen's context is held beyond the screen's
     * own life.
     */
    private val context = context.applicationContext
    /**
     * Both messages are functions, so each check reads its string at the moment it runs.
     */
    private val emptyValueMessage: () -> String = EmptyValueMessage(this.context)
    private val checkValueMessage: () -> String = CheckValueMessage(this.context)

    /** The payer's entries with the switches of their checks, and the points and discount. */
    private val data = OrderPaymentV2Data.initialValue()

    /**
     * The last successful reply from the server. It stays null until the first load succeeds, and
     * while it is null, pay and publish return at once.
     */
    private var prepayment: Prepayment? = null

    /** The coupon's check's error, shown in the coupon's sheet. */
    private var couponError: String? = null

    /** The coupon last sent to be checked. */
    private var pendingCoupon: String? = null

    /**
     * Stays at RUSSIA until the phone entry reports a country; phoneError reads this country's
     * code and full length.
     */
    private var phoneCountry: Country = Country.RUSSIA

    /**
     * The default snapshot shows the loading screen, because isLoading defaults to true.
     */
    private val state = MutableStateFlow(OrderPaymentV2ViewStateSnapshot())

    val screenViewState: StateFlow<OrderPaymentV2ViewStateSnapshot> = state.asStateFlow()

    /**
     * Buffered, so actions sent before the host starts collecting are queued rather than dropped;
     * trySend never suspends the caller.
     */
    private val navigateChannel = Channel<OrderPaymentV2NavigateAction>(Channel.BUFFERED)

    /** Screens to open or leave for, for the host. */
    val navigateActions = navigateChannel.receiveAsFlow()

    private val disposables = CompositeDisposable()

    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        run(PrepaymentAction(requestType = PrepaymentRequestType.LOAD, byChangingSwitchState = false))
    }

    fun onOrderPaymentV2UiEvent(event: OrderPaymentV2UiEvent) {
        // Every event first clears the snackbar message, so each message is shown once and does
        // not return with later state.
        state.update { it.copy(snackbarMessage = null) }
        when (event) {
            OrderPaymentV2UiEvent.OnBack -> navigateChannel.trySend(OrderPaymentV2NavigateAction.Exit)
            is OrderPaymentV2UiEvent.OnReload -> run(event.action)
            OrderPaymentV2UiEvent.OnPayButtonPressed -> pay()
            is OrderPaymentV2UiEvent.OnTextFieldValueChanged -> {
                // Only Email and Name are written here; the phone arrives through
                // onPhoneNumberChanged.
                when (event.type) {
                    OrderPaymentV2TextFieldType.Email -> data.email = event.text
                    OrderPaymentV2TextFieldType.Name -> data.name = event.text
                }
                // Republishing reruns the checks. Once Pay has switched a check on, its error
                // updates with every keystroke.
                publish()
            }
            OrderPaymentV2UiEvent.OnShowBottomSheet -> state.update { it.copy(isBottomSheetVisible = true) }
            // Closing the sheet drops the coupon's error, so the error is gone when the sheet
            // opens again.
            OrderPaymentV2UiEvent.OnHideBottomSheet -> {
                couponError = null
                state.update { it.copy(isBottomSheetVisible = false) }
                publish()
            }
            is OrderPaymentV2UiEvent.OnCouponChanged -> if (couponError != null) {
                couponError = null
                publish()
            }
            is OrderPaymentV2UiEvent.OnOpenWebWhereGetCoupon ->
                navigateChannel.trySend(OrderPaymentV2NavigateAction.OpenWhereGetCoupon(event.url))
            is OrderPaymentV2UiEvent.OnAddCouponButtonPressed -> addCoupon(event.coupon)
            // Deleting from the sheet passes byChangingSwitchState false, which run sends to the
            // server as usePoints false.
            OrderPaymentV2UiEvent.OnDeleteCoupon ->
                run(PrepaymentAction(requestType = PrepaymentRequestType.DELETE_COUPON, byChangingSwitchState = false))
            is OrderPaymentV2UiEvent.OnDoDeleteCoupon -> run(event.action)
            // The event carries no new switch value; run flips the value from the last reply.
            OrderPaymentV2UiEvent.OnSwitchStateChanged ->
                run(PrepaymentAction(requestType = PrepaymentRequestType.USE_POINTS, byChangingSwitchState = true))
            // With no reply or no note, OpenUrl is sent with a null URL.
            OrderPaymentV2UiEvent.OnNoteExplanationButtonClick ->
                navigateChannel.trySend(OrderPaymentV2NavigateAction.OpenUrl(prepayment?.note?.explanationUrl))
            OrderPaymentV2UiEvent.OnOpenLoyaltyProgramRules ->
                navigateChannel.trySend(OrderPaymentV2NavigateAction.OpenLoyaltyProgramRules)
        }
    }

    /** The phone entry's number, as it formats it. */
    fun onPhoneNumberChanged(phone: String) {
        // Stored exactly as the entry formats it; phoneError counts only its digits.
        data.phone = phone
        publish()
    }

    /** The phone entry's country, whose number length the phone's check takes. */
    fun onPhoneCountryChanged(country: Country) {
        phoneCountry = country
        publish()
    }

    /** An empty coupon is refused here; any other goes to the server's check. */
    private fun addCoupon(coupon: String?) {
        // Null, empty or whitespace-only text gets the empty-value message without any request.
        // For example, "  " never reaches the server.
        if (coupon.isNullOrBlank()) {
            couponError = emptyValueMessage()
            publish()
        } else {
            // Trimmed, so "ABC " and "ABC" are sent the same. pendingCoupon must be set before
            // run, because run reads it.
            pendingCoupon = coupon.trim()
            run(PrepaymentAction(requestType = PrepaymentRequestType.ADD_COUPON, byChangingSwitchState = false))
        }
    }

    /**
     * Runs a request to the server with its progress shown; a coupon deleted by the points switch
     * turns the points on with it.
     */
    private fun run(action: PrepaymentAction) {
        // Each branch sets its own progress flag before building the request. The load branch also
        // clears any earlier screen error, so a retry shows the loader.
        val request: Single<Prepayment> = when (action.requestType) {
            PrepaymentRequestType.LOAD -> {
                state.update { it.copy(isLoading = true, mainScreenErrorData = null) }
                repository.load(orderNumber)
            }
            PrepaymentRequestType.ADD_COUPON -> {
                state.update { it.copy(isCouponValidationProceed = true) }
                // Adding a coupon always sends usePoints false.
                repository.change(orderNumber, action.requestType, pendingCoupon, usePoints = false)
            }
            PrepaymentRequestType.DELETE_COUPON -> {
                state.update { it.copy(isCouponDeletionProceed = true) }
                // A delete triggered by the points switch (byChangingSwitchState true) also asks
                // the server to use points.
                repository.change(orderNumber, action.requestType, coupon = null, usePoints = action.byChangingSwitchState)
            }
            PrepaymentRequestType.USE_POINTS -> {
                state.update { it.copy(isSwitchStateChangingProceed = true) }
                // Flips the last reply's switch: checked gives false, while unchecked or no reply
                // gives true.
                val usePoints = prepayment?.payWithPoints?.isChecked != true
                repository.change(orderNumber, action.requestType, coupon = null, usePoints = usePoints)
            }
        }
        // Added to disposables, so onCleared cancels the request when the view model is cleared.
        disposables.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Clears all three progress flags whichever request ran, on success or error.
                    // isLoading is not among them; onPrepayment or onError clears it.
                    state.update {
                        it.copy(isCouponValidationProceed = false, isCouponDeletionProceed = false, isSwitchStateChangingProceed = false)
                    }
                }
                .subscribe({ onPrepayment(it) }, { onError(action, it) })
        )
    }

    private fun onPrepayment(prepayment: Prepayment) {
        this.prepayment = prepayment
        // A successful reply always clears any coupon error.
        couponError = null
        with(data) {
            // Server values fill in only entries still null, so text the user typed survives
            // reloads and coupon changes. The points and discount fields below are replaced on
            // every reply.
            if (email == null) email = prepayment.email?.value
            if (phone == null) phone = prepayment.phone?.value
            if (name == null) name = prepayment.name?.value
            points = prepayment.payWithPoints?.value
            costWithDiscount = prepayment.totalCostWithDiscount
            // The type of the first discount only, or null when there are no discounts.
            discountType = prepayment.discounts?.firstOrNull()?.type
            // Sums only the POINTS discounts. For example, POINTS 100, COUPON 50 and POINTS 20
            // give 120; no discounts give 0.
            totalPoints = prepayment.discounts.orEmpty().filter { it.type == DiscountType.POINTS }.sumOf { it.value }
        }
        // isLoading goes false before publish rebuilds the widgets.
        state.update { it.copy(isLoading = false) }
        publish()
    }

    /** The first load's error takes the screen, with a retry; a coupon's refusal shows at the coupon. */
    private fun onError(action: PrepaymentAction, error: Throwable) {
        // One message is built for every request type; only where it is shown differs.
        val message = errorsHelper.errorMessage(error)
        when (action.requestType) {
            // The load error replaces the whole screen and keeps the failed action, so OnReload
            // can run it again.
            PrepaymentRequestType.LOAD -> state.update {
                it.copy(
                    isLoading = false,
                    mainScreenErrorData = PrepaymentErrorData(R.drawable.ic_box_error_default, title = null, message = message, action = action)
                )
            }
            // A refused coupon appears in the sheet through publish, not in the snackbar.
            PrepaymentRequestType.ADD_COUPON -> {
                couponError = message
                publish()
            }
            else -> state.update { it.copy(snackbarMessage = message) }
        }
    }

    /** Checks the payer's fields that the server asks for, then asks for the payment page. */
    private fun pay() {
        // Without a reply there is nothing to pay, and the press is ignored.
        val prepayment = prepayment ?: return
        // Checks are switched on only for fields the server sent. They are never switched off
        // again, so later edits keep being checked.
        data.validateEmail = prepayment.email != null
        data.validatePhone = prepayment.phone != null
        data.validateName = prepayment.name != null
        // Published before the test below, so errors appear even when the payment stops there.
        publish()
        // Any single error stops the payment before a request is made.
        if (emailError() != null || phoneError() != null || nameError() != null) return
        state.update { it.copy(isPaymentProceed = true) }
        // Fields the server did not ask for are sent as null even if typed. Email and name are
        // trimmed; the phone is sent as formatted.
        val request = PaymentRequest(
            email = data.email?.trim()?.takeIf { prepayment.email != null },
            phone = data.phone?.takeIf { prepayment.phone != null },
            name = data.name?.trim()?.takeIf { prepayment.name != null },
        )
        // On success the payment page's URL goes to the host; on failure only a snackbar is shown.
        disposables.add(
            repository.pay(orderNumber, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { state.update { it.copy(isPaymentProceed = false) } }
                .subscribe(
                    { navigateChannel.trySend(OrderPaymentV2NavigateAction.OpenPaymentUrl(it)) },
                    { error -> state.update { it.copy(snackbarMessage = errorsHelper.errorMessage(error)) } }
                )
        )
    }

    /**
     * Tried in order: a switched-off check passes anything, a blank value gets the empty message,
     * and otherwise the trimmed text must match Android's e-mail pattern.
     */
    private fun emailError(): String? = when {
        !data.validateEmail -> null
        data.email.isNullOrBlank() -> emptyValueMessage()
        !Patterns.EMAIL_ADDRESS.matcher(data.email!!.trim()).matches() -> checkValueMessage()
        else -> null
    }

    /** The number's digits past the country's code must make the country's full length. */
    private fun phoneError(): String? {
        // Formatting such as "+", spaces and dashes is dropped before counting.
        val digits = data.phone.orEmpty().filter { it.isDigit() }
        return when {
            !data.validatePhone -> null
            // Only the country code or fewer digits counts as empty. For a country with code "7"
            // and length 11, "+7" gives the empty message, "+7 912" gives the check message, and
            // 11 digits pass.
            digits.length <= phoneCountry.phoneCode.length -> emptyValueMessage()
            digits.length != phoneCountry.phoneLength -> checkValueMessage()
            else -> null
        }
    }

    /**
     * A name is checked only for being blank.
     */
    private fun nameError(): String? = if (data.validateName && data.name.isNullOrBlank()) emptyValueMessage() else null

    /** Shows the server's payment with the payer's entries and their checks. */
    private fun publish() {
        // Before the first reply there is nothing to show.
        val prepayment = prepayment ?: return
        // The same "to pay" text titles both the full summary's last row and the short summary.
        val toPay = context.getString(R.string.payment_to_pay)
        state.update {
            // mainScreenErrorData is cleared, so every publish replaces an error screen. A widget
            // the server did not send stays null and is therefore hidden.
            it.copy(
                title = prepayment.title,
                mainScreenErrorData = null,
                email = prepayment.email?.field(data.email, emailError()),
                phone = prepayment.phone?.field(data.phone, phoneError()),
                payer = prepayment.name?.field(data.name, nameError()),
                coupon = prepayment.coupon?.let { coupon ->
                    CouponWidgetViewData(coupon.inputHint, coupon.title, coupon.value?.takeIf(String::isNotBlank)).createSnapshot()
                },
                couponInput = prepayment.couponInput?.let { input ->
                    BottomSheetViewData(
                        input.confirmTitle, input.infoActionTitle, input.infoMessage, input.inputTitle, input.infoUrl, input.title,
                        errorHintMessage = couponError
                    ).createSnapshot()
                },
                payWithPoints = prepayment.payWithPoints?.let { points ->
                    PayWithPointsWidgetViewDataSnapshot(
                        canBeSwitched = points.canBeSwitched, subtitle = points.subtitle, title = points.title, value = points.value,
                        isChecked = points.isChecked, isCouponEntered = prepayment.coupon?.value != null
                    )
                },
                usePointsSwitchState = prepayment.payWithPoints?.isChecked == true,
                willBeEarned = prepayment.willBeEarned,
                note = prepayment.note?.let { note ->
                    NoteWidgetViewData(note.explanationUrl, note.explanationUrlTitle, note.message, note.noteCode, note.points, note.titlePoints)
                        .createSnapshot()
                },
                summary = SummaryWidgetViewData(
                    discounts = prepayment.discounts.orEmpty().map { Discount(it.subtitle, it.title, it.type, "-" + rubles(it.value)) },
                    totalCost = rubles(prepayment.totalCost),
                    totalCostTitle = context.getString(R.string.payment_total_cost),
                    totalCostWithDiscount = prepayment.totalCostWithDiscount?.let(::rubles),
                    totalCostWithDiscountTitle = toPay,
                    totalPoints = data.totalPoints,
                ).createSnapshot(),
                summaryShort = SummaryShortWidgetViewData(
                    totalPriceHint = toPay,
                    totalPrice = rubles(prepayment.totalCostWithDiscount ?: prepayment.totalCost)
                ).createSnapshot(),
                removeCouponDialog = prepayment.removeCouponDialog.let { dialog ->
                    RemoveCouponDialogViewData(dialog?.title, dialog?.message, dialog?.cancelText, dialog?.removeText).createSnapshot()
                },
                submitButtonTitle = prepayment.submitButtonTitle,
            )
        }
    }

    /**
     * Every field the server sent is shown (panelVisible true), with the user's value and the
     * result of its current check.
     */
    private fun PrepaymentUserInfo.field(value: String?, error: String?) =
        UserInfoWidgetViewData(panelVisible = true, title = title, value = value, errorMessage = error).createSnapshot()

    /**
     * Formats an amount through the payment_rubles string; discounts get a "-" in front of this
     * result.
     */
    private fun rubles(amount: Long) = context.getString(R.string.payment_rubles, amount)

    /**
     * Disposing stops every request still running, so no reply arrives after the view model is
     * cleared.
     */
    override fun onCleared() = disposables.dispose()
}
