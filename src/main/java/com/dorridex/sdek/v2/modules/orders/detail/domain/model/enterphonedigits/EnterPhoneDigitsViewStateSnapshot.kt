/*
 * Immutable copy of the phone-digits entry state, built by createSnapshot in
 * EnterPhoneDigitsViewState, so later edits to the mutable state never alter values a reader
 * already holds. Equality and hashing are by value over all four fields.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.model.enterphonedigits

class EnterPhoneDigitsViewStateSnapshot(
    val text: String,
    val isVisible: Boolean,
    val isLoading: Boolean,
    val errorMessage: String?
) {
    companion object {
        /**
         * Matches a freshly constructed or just-closed EnterPhoneDigitsViewState: empty text,
         * hidden, not loading and no error.
         */
        fun createDefault() = EnterPhoneDigitsViewStateSnapshot(
            text = "",
            isVisible = false,
            isLoading = false,
            errorMessage = null,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterPhoneDigitsViewStateSnapshot) return false

        if (text != other.text) return false
        if (isVisible != other.isVisible) return false
        if (isLoading != other.isLoading) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EnterPhoneDigitsViewStateSnapshot(text=$text, isVisible=$isVisible, isLoading=$isLoading, errorMessage=$errorMessage)"
    }
}
