package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model

/** What the user does on the ID screen; the field events carry the field's code. */
sealed class IdxEvent {
    /** The field [code] now holds [value] (its raw characters, without the mask). */
    data class EnterValue(val code: String, val value: String) : IdxEvent()

    /** The user left the field [code]: check it. */
    data class Validate(val code: String) : IdxEvent()

    /** Send the ID request. */
    data object Send : IdxEvent()

    /** Save the edited profile. */
    data object Save : IdxEvent()

    /** Open the web page [url]. */
    data class OpenLink(val url: String) : IdxEvent()
}
