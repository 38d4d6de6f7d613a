/*
 * Runs on the plain JVM. The cash-on-delivery widget is fed orders as UseCaseData and events, and
 * each view state it emits is collected in a list. The tracing tests build view states from four
 * fixed status groups through TracingWidgetViewStateFactory, with the user's collapse choices
 * keyed by group index. The last test calls OrderStatusGroupLogic.isCollapseAvailable directly on
 * single groups.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.CashOnDelivery
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.EvolutionStage
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.EvolutionStage.CURRENT
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.EvolutionStage.FUTURE
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.EvolutionStage.PAST
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.StatusGroupCode
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CashOnDeliveryPaymentStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery.CashOnDeliveryWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery.CashOnDeliveryWidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery.CashOnDeliveryWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.OrderStatusGroupStateSnapshot
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.StatusGroupViewState.Item
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.TracingWidgetData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.TracingWidgetStateSnapshot
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.TracingWidgetViewStateFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.utils.OrderStatusGroupLogic
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cash-on-delivery widget's action and progress, the tracing widget's groups and chrono bar. */
class CashOnDeliveryAndTracingRulesTest {

    /**
     * Only the number and the cash-on-delivery part matter to these tests; the rest of the fields
     * stay empty.
     */
    private fun order(cod: CashOnDelivery?) = Order(
        number = "77", title = null, isStored = true, status = Order.Status("C", "C"), sendMode = null, receiveMode = null,
        departureCity = null, destinationCity = null, office = null, orderDebt = null, message = null,
        evaluationAllowed = false, employeeEvaluation = null, cashOnDelivery = cod
    )

    /**
     * An action exists only when a type is given; cod(null) has the cash part but no action.
     */
    private fun cod(type: CashOnDelivery.ActionType?) =
        CashOnDelivery("Cash", null, null, null, null, null, null, type?.let { CashOnDelivery.Action("Go", it) })

    @Test
    fun cashOnDeliveryButtonNamesTheOrderAndShowsProgressUntilTheOrderComesAgain() {
        // The listener appends every emitted state, so the last entry is the widget's current
        // view.
        val states = mutableListOf<CashOnDeliveryWidgetViewState>()
        // The data source hands back this one state object for any code, so state, including the
        // in-process flag, carries from one call to the next.
        val state = CashOnDeliveryWidgetState(widgetOrder = 0)
        val widget = CashOnDeliveryWidget("COD", { states += it }, object : Widget.DataSource {
            override fun widgetState(code: String) = state
        })
        fun load(cod: CashOnDelivery?) = widget.onNewData(UseCaseData(TheResultState.Success(order(cod))))

        // An order without cash on delivery hides the widget.
        load(null)
        assertEquals(false, states.last().isVisible)
        load(cod(CashOnDelivery.ActionType.PAYMENT))
        // A payment action names order "77" and is primary.
        assertEquals(listOf(true, OrderAction.CashOnDeliveryPayment("77"), true), states.last().let { listOf(it.isVisible, it.orderAction, it.isActionPrimary()) })
        // The event marks the action in process until the next order data arrives.
        widget.onNewEvent(CashOnDeliveryPaymentStarted)
        assertEquals(true, states.last().isActionInProcess())
        // New data clears the progress; a withdrawal action is not primary.
        load(cod(CashOnDelivery.ActionType.WITHDRAWAL))
        assertEquals(listOf(OrderAction.CashOnDeliveryWithdrawal("77"), false, false), states.last().let { listOf(it.orderAction, it.isActionPrimary(), it.isActionInProcess()) })
        // A cash part with no action leaves no order action.
        load(cod(null))
        assertEquals(null, states.last().orderAction)
    }

    /**
     * Each group takes its name from its code and gets points points, titled by code and index, so
     * IN_PROGRESS with 2 gives "IN_PROGRESS 0" and "IN_PROGRESS 1".
     */
    private fun group(code: StatusGroupCode, stage: EvolutionStage, points: Int, initial: Boolean = false, final: Boolean = false, sub: String? = null) =
        OrderStatusGroup(code, sub, code.name, stage, initial, final, List(points) { OrderStatusGroup.RoadMapItem("$code $it", "1$it.12", null) })

    /**
     * Two past groups, the first initial with one point, then a current group and a final future
     * group with no points.
     */
    private val groups = listOf(
        group(StatusGroupCode.INITIAL, PAST, 1, initial = true),
        group(StatusGroupCode.IN_PROGRESS, PAST, 2),
        group(StatusGroupCode.READY_FOR_PICK_UP, CURRENT, 1),
        group(StatusGroupCode.FINAL, FUTURE, 0, final = true)
    )

    /**
     * userStates maps a group's index to the user's collapse choice.
     */
    private fun viewStates(userStates: Map<Int, OrderStatusGroupStateSnapshot> = emptyMap()) = TracingWidgetViewStateFactory("TRACING")
        .createViewState(TracingWidgetStateSnapshot(0, true, false, userStates), TracingWidgetData(groups), isInitialState = false).groups

    private fun titles(index: Int, userStates: Map<Int, OrderStatusGroupStateSnapshot> = emptyMap()) =
        viewStates(userStates)[index].content.items.filterIsInstance<Item.Roadmap>().flatMap { it.points }.map { it.title }

    @Test
    fun groupsStartCollapsedOrExpandedByTheirPlaceAndTakeTheUsersChoiceOnlyWhereTheyCollapse() {
        // By default only the second group, passed and not the first, starts collapsed.
        assertEquals(listOf(false, true, false, false), viewStates().map { it.isCollapsed })
        // The first group cannot collapse, while the other three can.
        assertEquals(listOf(false, true, true, true), viewStates().map { it.isCollapseAvailable })
        // Collapsed, a group shows its latest status only; expanded, all of them, the latest first.
        assertEquals(listOf("IN_PROGRESS 1"), titles(1))
        // With group 1 expanded by the user, both of its points show, the latest first.
        assertEquals(listOf("IN_PROGRESS 1", "IN_PROGRESS 0"), titles(1, mapOf(1 to OrderStatusGroupStateSnapshot(false))))
        // The first group can't collapse once it is passed, whatever the user asked.
        assertEquals(false, viewStates(mapOf(0 to OrderStatusGroupStateSnapshot(true)))[0].isCollapsed)
        // A group still to come shows no statuses, only its room.
        assertEquals(listOf(Item.Spacer(16)), viewStates()[3].content.items)
    }

    @Test
    fun chronoBarTakesTheEarlierGroupsColourAndTurnsGreyTowardsAGroupToCome() {
        val bars = viewStates().map { it.chronoBar }
        // The first group has no bar above it, and the last none below.
        assertEquals(null, bars.first().chronoBarTopColor)
        assertEquals(null, bars.last().chronoBarBottomColor)
        // The bar between groups 0 and 1 takes group 0's colour on both sides.
        assertEquals(R.color.status_group_initial, bars[0].chronoBarBottomColor)
        assertEquals(R.color.status_group_initial, bars[1].chronoBarTopColor)
        // The bar between the current group and the group to come turns grey on both sides.
        assertEquals(R.color.status_group_chronobar_grey, bars[2].chronoBarBottomColor)
        assertEquals(R.color.status_group_chronobar_grey, bars[3].chronoBarTopColor)
        // A group still to come takes the future colour.
        assertEquals(R.color.status_group_future, viewStates()[3].colorResId)
    }

    @Test
    fun collapseIsAvailableByInitialThenFinalThenRoadmapRule() {
        // Builds one group with the neutral UNKNOWN code, so only stage, flags and point count
        // vary.
        fun available(stage: EvolutionStage, initial: Boolean, final: Boolean, points: Int) =
            OrderStatusGroupLogic.isCollapseAvailable(group(StatusGroupCode.UNKNOWN, stage, points, initial, final))
        // An initial group can collapse while CURRENT, but not once PAST, even with 3 points.
        assertEquals(true, available(CURRENT, initial = true, final = true, points = 0))
        assertEquals(false, available(PAST, initial = true, final = true, points = 3))
        // A final group cannot collapse while CURRENT with 3 points, but can once PAST with none.
        assertEquals(false, available(CURRENT, initial = false, final = true, points = 3))
        assertEquals(true, available(PAST, initial = false, final = true, points = 0))
        // A group that is neither initial nor final, PAST and with no points, cannot collapse.
        assertEquals(false, available(PAST, initial = false, final = false, points = 0))
    }
}
