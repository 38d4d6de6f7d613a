/*
 * Holds a titled user-info value with an optional error message and a panel-visibility flag, and
 * turns them into a UserInfoWidgetViewDataSnapshot through createSnapshot. value changes through
 * setValue and errorMessage through its public setter, while panelVisible can be set only inside
 * the class and title has no writer. Because equals and hashCode read all four fields, their
 * results for one instance follow these changes.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

class UserInfoWidgetViewData(
    panelVisible: Boolean,
    private var title: String,
    private var value: String?,
    var errorMessage: String?,
) {

    var panelVisible: Boolean = panelVisible
        private set

    fun setValue(value: String?) {
        this.value = value
    }

    /**
     * Reads the fields at call time, so a setValue made before the call shows in the snapshot and
     * one made after does not.
     */
    fun createSnapshot(): UserInfoWidgetViewDataSnapshot {
        return UserInfoWidgetViewDataSnapshot(
            panelVisible = panelVisible,
            title = title,
            value = value,
            errorMessage = errorMessage,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfoWidgetViewData) return false

        if (panelVisible != other.panelVisible) return false
        if (title != other.title) return false
        if (value != other.value) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = panelVisible.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfoWidgetViewData(" +
                "panelVisible=$panelVisible, " +
                "title=$title, " +
                "value=$value, " +
                "errorMessage=$errorMessage" +
                ")"
    }

    companion object {
        val NULL: UserInfoWidgetViewData =
            UserInfoWidgetViewData(
                panelVisible = false,
                title = "",
                value = null,
                errorMessage = null
            )
    }

}
