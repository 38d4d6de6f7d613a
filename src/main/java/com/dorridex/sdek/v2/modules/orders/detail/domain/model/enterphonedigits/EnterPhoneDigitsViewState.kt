/*
 * Holds the editable state of a phone-digits entry form: the entered text, a visibility flag, a
 * loading flag and an optional error message. Callers change it only through the event-style
 * methods and read it through createSnapshot, which copies all four values into an immutable
 * EnterPhoneDigitsViewStateSnapshot; only text is readable directly. Closing resets every field to
 * the constructor defaults.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.model.enterphonedigits

class EnterPhoneDigitsViewState(
    text: String = "",
    isVisible: Boolean = false,
    isLoading: Boolean = false,
    errorMessage: String? = null
) {
    var text: String = text
        private set

    private var isVisible: Boolean = isVisible

    private var isLoading: Boolean = isLoading

    private var errorMessage: String? = errorMessage

    fun onClosed() {
        text = ""
        isVisible = false
        isLoading = false
        errorMessage = null
    }

    /**
     * Changing the text also drops any error, so an error shows only until the text next changes.
     */
    fun onTextChanged(text: String) {
        this.text = text
        errorMessage = null
    }

    fun onLoadStarted() {
        isLoading = true
    }

    fun onLoadCompleted() {
        isLoading = false
    }

    fun setError(errorMessage: String) {
        this.errorMessage = errorMessage
    }

    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
    }

    fun clearError() {
        errorMessage = null
    }

    fun createSnapshot(): EnterPhoneDigitsViewStateSnapshot {
        return EnterPhoneDigitsViewStateSnapshot(
            text = text,
            isVisible = isVisible,
            isLoading = isLoading,
            errorMessage = errorMessage
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterPhoneDigitsViewState) return false

        if (text != other.text) return false
        if (isVisible != other.isVisible) return false
        if (isLoading != other.isLoading) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31, and a null errorMessage adds 0; since every field is
     * mutable, the hash changes whenever the state is edited.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EnterPhoneDigitsViewState(text=$text, isVisible=$isVisible, isLoading=$isLoading, errorMessage=$errorMessage)"
    }
}
