/*
 * Checks the order detail widgets' rules on their factories and on NameWidget alone, with no
 * screen running. Each test builds an Order through order() and wraps it in TheResultState.Success
 * or Loading. It passes that to a data factory, and sometimes to a view-state factory, then reads
 * back one field or visibility flag. Robolectric supplies the SdekApplication, so
 * ResourcesProvider resolves the app's strings, and the assertions compare against that text. The
 * rename test drives NameWidget in the order activation, RenameStarted, RenameCompleted, and reads
 * the last view state the widget pushed to its callback.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget

import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.domain.employeeevaluation.EmployeeEvaluation
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order.DeliveryStatus.HOME
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order.DeliveryStatus.PVZ
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameCompleted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation.EvaluationWidgetData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation.EvaluationWidgetStateSnapshot
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation.EvaluationWidgetViewStateFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidgetEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name.NameWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment.PaymentWidgetDataFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment.PaymentWidgetStateSnapshot
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment.PaymentWidgetViewStateFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz.SendReceivePvzWidgetDataFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz.SendReceivePvzWidgetStateSnapshot
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz.SendReceivePvzWidgetViewStateFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order detail widgets' rules: what each shows for which order, and the rename states. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailWidgetRulesTest {
    /**
     * The generic call casts the Robolectric application to SdekApplication; the rename test needs
     * its appComponent and errorsHelper.
     */
    private val app = ApplicationProvider.getApplicationContext<SdekApplication>()
    /**
     * Shared by the evaluation factory and NameWidget; the asserted texts are whatever it resolves
     * from the app's resources.
     */
    private val resources = ResourcesProvider(app)

    /**
     * Builds a minimal Order with every optional part null, office and title included, and uses
     * the same string for both Status fields. Tests override only the field the rule reads, e.g.
     * order("INVOICE_CREATED", sendMode = PVZ) keeps receiveMode at HOME.
     */
    private fun order(
        status: String = "CREATED",
        sendMode: Order.DeliveryStatus? = HOME,
        receiveMode: Order.DeliveryStatus? = HOME,
        orderDebt: Order.OrderDebt? = null
    ) = Order(
        number = "1", title = null, isStored = true, status = Order.Status(status, status), sendMode = sendMode,
        receiveMode = receiveMode, departureCity = null, destinationCity = null, office = null, orderDebt = orderDebt,
        message = null, evaluationAllowed = true, employeeEvaluation = null
    )

    @Test
    fun evaluationTimerTextSplitsHoursIntoDaysAndHours() {
        // The code string is the widget's code; only the view state's timer text is used here.
        val factory = EvaluationWidgetViewStateFactory("EVALUATION", resources)
        // Uses a visible, expanded, non-loading snapshot and an evaluation with the given hours
        // left, and returns only the formatted timer.
        fun timer(hours: Int?) = factory.createViewState(
            EvaluationWidgetStateSnapshot(0, isVisible = true, isCollapsed = false, isLoading = false),
            EvaluationWidgetData(evaluationAllowed = true, employeeEvaluation = EmployeeEvaluation("Rate", hours)),
            isInitialState = false
        ).timer
        // Null hours selects the no-data text rather than a number.
        assertEquals("Rating widget timer no data", timer(null))
        // Zero hours left falls into the under-an-hour text.
        assertEquals("Rating widget timer less hour", timer(0))
        // Under 24 hours stays in hours: 5 gives "hours 5".
        assertEquals("Rating widget timer hours 5", timer(5))
        // 48 hours is a whole number of days, 48 / 24 = 2, so only the days text shows.
        assertEquals("Rating widget timer days 2", timer(48))
        // 50 hours splits into 50 / 24 = 2 days and 50 - 48 = 2 hours, so both numbers appear.
        assertEquals("Rating widget timer 2 2", timer(50))
    }

    @Test
    fun sendReceiveOfficeShowsOnlyForTheOfficeOfTheCurrentStep() {
        val factory = SendReceivePvzWidgetDataFactory()
        // The !! expects a Success order to always produce data; only isVisible is read.
        fun visible(order: Order) = factory.createData(TheResultState.Success(order))!!.isVisible
        // While the invoice is created, the sending office is the current step, so sending via PVZ
        // shows the widget.
        assertEquals(true, visible(order("INVOICE_CREATED", sendMode = PVZ)))
        // At the same status, a PVZ only on the receiving side, with sending at HOME, is not the
        // current step's office, so the widget is hidden.
        assertEquals(false, visible(order("INVOICE_CREATED", receiveMode = PVZ)))
        // Once the order is ready for receipt, the receiving office is the one shown.
        assertEquals(true, visible(order("READY_FOR_RECEIPT", receiveMode = PVZ)))
        // Loading yields no data at all, which is different from data with isVisible false.
        assertEquals(null, factory.createData(TheResultState.Loading))
        // An order without its office's city and address shows no address, not "null, null".
        val address = SendReceivePvzWidgetViewStateFactory("SEND_RECEIVE_PVZ").createViewState(
            SendReceivePvzWidgetStateSnapshot(0, isVisible = true, isCollapsed = false),
            factory.createData(TheResultState.Success(order("INVOICE_CREATED", sendMode = PVZ))),
            isInitialState = false
        ).officeAddress
        // order() leaves office null, so officeAddress comes out as an empty string.
        assertEquals("", address)
    }

    @Test
    fun paymentShowsWhenAnyDebtPartIsThere() {
        // Its only argument is the widget code; visibility is asked of this factory, not of the
        // data.
        val viewStates = PaymentWidgetViewStateFactory("PAYMENT")
        val snapshot = PaymentWidgetStateSnapshot(0, isVisible = true, isCollapsed = false)
        // Runs PaymentWidgetDataFactory over the order wrapped in UseCaseData, then asks the
        // view-state factory whether the widget shows.
        fun visible(debt: Order.OrderDebt?) = viewStates.isVisible(
            snapshot, PaymentWidgetDataFactory().create(UseCaseData(TheResultState.Success(order(orderDebt = debt))))
        )
        // An order with no debt hides the widget.
        assertEquals(false, visible(null))
        // The three leading debt parts are null and only the payment hint is set, yet the widget
        // shows: one part is enough.
        assertEquals(true, visible(Order.OrderDebt(null, null, null, paymentHint = "Pay at the office")))
        // Null data hides the widget too.
        assertEquals(false, viewStates.isVisible(snapshot, null))
    }

    @Test
    fun renameDialogClosesOnSuccessAndKeepsTheServerErrorOnFailure() {
        // Collects every view state NameWidget emits through its callback; the assertions read
        // only the last one.
        val states = mutableListOf<NameWidgetViewState>()
        val state = NameWidgetState(widgetOrder = 0)
        // The DataSource ignores the code it is asked for and always returns the same state, so
        // every event updates this one object.
        val widget = NameWidget("NAME", { states += it }, object : Widget.DataSource {
            override fun widgetState(code: String) = state
        }, app.appComponent, resources)
        // Data must arrive before events. order() has a null title, so the default title text is
        // shown.
        widget.onNewData(UseCaseData(TheResultState.Success(order())))
        assertEquals("Name widget", states.last().customOrderTitle)

        // Opens the rename dialog; the rename only counts as in progress once RenameStarted
        // follows.
        widget.onNewEvent(NameWidgetEvent.OrderRenameActivated("NAME"))
        widget.onNewEvent(RenameStarted)
        assertEquals(true, states.last().isRenameInProgress)
        val refused = ServerApiException(code = 400, message = "Name too long")
        widget.onNewEvent(RenameCompleted(refused))
        // A refused rename keeps the dialog active, ends the progress, and shows the message
        // errorsHelper builds from that exception.
        assertEquals(listOf(true, false, app.errorsHelper().errorMessage(refused)), states.last().let { listOf(it.isRenameActive, it.isRenameInProgress, it.renameErrorMessage) })

        // A second attempt from the still-open dialog.
        widget.onNewEvent(RenameStarted)
        widget.onNewEvent(RenameCompleted(error = null))
        // Completion with no error closes the dialog and clears the earlier error.
        assertEquals(listOf(false, false, null), states.last().let { listOf(it.isRenameActive, it.isRenameInProgress, it.renameErrorMessage) })
    }
}
