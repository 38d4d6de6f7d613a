/*
 * Holds the full display state of one order-detail widget: identity and placement, collapse state,
 * info texts, barcode, confirmation code, passport notice, CdekId options and print entries. It is
 * a plain class implementing WidgetViewState, not a data class, and it spells out equals, hashCode
 * and toString by hand. All three read every constructor property, so two instances match only
 * when every value matches. Three properties are var (barcodeURL and the two document-loading
 * flags), so they can be changed on an existing instance, which also changes its equality and hash
 * code.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.howsendreceive

import com.dorridex.sdek.core.model.domain.UrlContent
import com.dorridex.sdek.core.model.domain.order.cdek.domain.CdekId4Action
import com.dorridex.sdek.core.model.domain.order.cdek.domain.NextStepConditionsActionType
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

/**
 * The six overridden properties come from WidgetViewState, and the rest belong to this widget
 * alone. The nullable ones (orderNumber, cdekIDStatus, infoURL, action, barcodeURL) may be absent,
 * while every String text is non-null.
 */
class HowSendReceiveWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    val isCollapsed: Boolean,
    val isCollapseAvailable: Boolean,
    override val isInitialState: Boolean,

    val orderNumber: String?,
    val cdekIDStatus: CdekId4Action?,

    val infoShortTitle: String,
    val infoTitle: String,
    val infoURL: UrlContent?,

    val action: NextStepConditionsActionType?,

    val barcodeEnabled: Boolean,
    val barcodeDescription: String,
    var barcodeURL: String?,

    val confirmationCodeEnabled: Boolean,
    val confirmationCode: String,

    val passportNotificationEnabled: Boolean,
    val passportNotification: String,

    val cdekIDObtainable: Boolean,
    val cdekIDObtainingDescription: String,
    val cdekIDObtainingAction: String,
    val cdekIDInstructionEnabled: Boolean,

    val printEnabled: Boolean,
    val printBarcodeTitle: String,
    val printBarcodeDescription: String,
    var isBarcodeDocumentLoading: Boolean,
    val printOrderTitle: String,
    val printOrderDescription: String,
    var isOrderDocumentLoading: Boolean,
) : WidgetViewState {
    /**
     * Returns true at once for the same reference and false for any other type; since the class is
     * final, the is check admits only this exact class. It then compares each property in
     * declaration order and stops at the first difference, so two states that differ only in
     * isOrderDocumentLoading are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HowSendReceiveWidgetViewState) return false

        if (code != other.code) return false
        if (widgetOrder != other.widgetOrder) return false
        if (isVisible != other.isVisible) return false
        if (isCollapsed != other.isCollapsed) return false
        if (isCollapseAvailable != other.isCollapseAvailable) return false
        if (isInitialState != other.isInitialState) return false

        // Kotlin's != on nullable values is null-safe: two nulls count as equal, and null never
        // equals a non-null value.
        if (orderNumber != other.orderNumber) return false
        if (cdekIDStatus != other.cdekIDStatus) return false

        if (infoShortTitle != other.infoShortTitle) return false
        if (infoTitle != other.infoTitle) return false
        if (infoURL != other.infoURL) return false

        if (action != other.action) return false
        if (barcodeEnabled != other.barcodeEnabled) return false

        if (barcodeDescription != other.barcodeDescription) return false
        if (barcodeURL != other.barcodeURL) return false
        if (confirmationCodeEnabled != other.confirmationCodeEnabled) return false
        if (confirmationCode != other.confirmationCode) return false
        if (passportNotificationEnabled != other.passportNotificationEnabled) return false
        if (passportNotification != other.passportNotification) return false

        if (cdekIDObtainable != other.cdekIDObtainable) return false
        if (cdekIDObtainingDescription != other.cdekIDObtainingDescription) return false
        if (cdekIDObtainingAction != other.cdekIDObtainingAction) return false
        if (cdekIDInstructionEnabled != other.cdekIDInstructionEnabled) return false

        if (printEnabled != other.printEnabled) return false
        if (printBarcodeTitle != other.printBarcodeTitle) return false
        if (printBarcodeDescription != other.printBarcodeDescription) return false
        // The loading flags are var, so the result for the same pair of instances can change after
        // either one is mutated.
        if (isBarcodeDocumentLoading != other.isBarcodeDocumentLoading) return false
        if (printOrderTitle != other.printOrderTitle) return false
        if (printOrderDescription != other.printOrderDescription) return false
        if (isOrderDocumentLoading != other.isOrderDocumentLoading) return false

        return true
    }

    /**
     * Combines the hashes with the multiply-by-31 scheme, in the same property order and over the
     * same properties as equals, so equal instances always get equal hashes. Int overflow in the
     * multiplications just wraps around.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        // widgetOrder is added as its own Int value; for example, if code hashes to 10 and
        // widgetOrder is 3, result becomes 31 * 10 + 3 = 313.
        result = 31 * result + widgetOrder
        // Boolean.hashCode yields 1231 for true and 1237 for false, so each flag adds one of two
        // fixed amounts at its step.
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isCollapsed.hashCode()
        result = 31 * result + isCollapseAvailable.hashCode()
        result = 31 * result + isInitialState.hashCode()
        // A null property contributes 0, which is consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + (cdekIDStatus?.hashCode() ?: 0)
        result = 31 * result + infoShortTitle.hashCode()
        result = 31 * result + infoTitle.hashCode()
        result = 31 * result + (infoURL?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + barcodeEnabled.hashCode()
        result = 31 * result + barcodeDescription.hashCode()
        // barcodeURL and the two loading flags are var, so each call computes the hash from their
        // current values.
        result = 31 * result + (barcodeURL?.hashCode() ?: 0)
        result = 31 * result + confirmationCodeEnabled.hashCode()
        result = 31 * result + confirmationCode.hashCode()
        result = 31 * result + passportNotificationEnabled.hashCode()
        result = 31 * result + passportNotification.hashCode()
        result = 31 * result + cdekIDObtainable.hashCode()
        result = 31 * result + cdekIDObtainingDescription.hashCode()
        result = 31 * result + cdekIDObtainingAction.hashCode()
        result = 31 * result + cdekIDInstructionEnabled.hashCode()
        result = 31 * result + printEnabled.hashCode()
        result = 31 * result + printBarcodeTitle.hashCode()
        result = 31 * result + printBarcodeDescription.hashCode()
        result = 31 * result + isBarcodeDocumentLoading.hashCode()
        result = 31 * result + printOrderTitle.hashCode()
        result = 31 * result + printOrderDescription.hashCode()
        result = 31 * result + isOrderDocumentLoading.hashCode()
        return result
    }

    /**
     * Prints every property as name=value in declaration order, and the string templates show
     * absent values as null. The confirmationCode and passportNotification texts appear exactly as
     * stored.
     */
    override fun toString(): String =
        "HowSendReceiveWidgetViewState(code=$code, widgetOrder=$widgetOrder, isVisible=$isVisible, " +
            "isCollapsed=$isCollapsed, isCollapseAvailable=$isCollapseAvailable, " +
            "isInitialState=$isInitialState, orderNumber=$orderNumber, cdekIDStatus=$cdekIDStatus, " +
            "infoShortTitle=$infoShortTitle, infoTitle=$infoTitle, infoURL=$infoURL, action=$action, " +
            "barcodeEnabled=$barcodeEnabled, barcodeDescription=$barcodeDescription, barcodeURL=$barcodeURL, " +
            "confirmationCodeEnabled=$confirmationCodeEnabled, confirmationCode=$confirmationCode, " +
            "passportNotificationEnabled=$passportNotificationEnabled, passportNotification=$passportNotification, " +
            "cdekIDObtainable=$cdekIDObtainable, cdekIDObtainingDescription=$cdekIDObtainingDescription, " +
            "cdekIDObtainingAction=$cdekIDObtainingAction, cdekIDInstructionEnabled=$cdekIDInstructionEnabled, " +
            "printEnabled=$printEnabled, printBarcodeTitle=$printBarcodeTitle, " +
            "printBarcodeDescription=$printBarcodeDescription, isBarcodeDocumentLoading=$isBarcodeDocumentLoading, " +
            "printOrderTitle=$printOrderTitle, printOrderDescription=$printOrderDescription, " +
            "isOrderDocumentLoading=$isOrderDocumentLoading)"
}
