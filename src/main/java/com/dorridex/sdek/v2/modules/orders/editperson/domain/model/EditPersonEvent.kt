/*
 * Events the edit-person use case reacts to: save the given person data, reload it, or leave the
 * screen.
 */
package com.dorridex.sdek.v2.modules.orders.editperson.domain.model

internal sealed interface EditPersonEvent {
    data class Save(val data: PersonData) : EditPersonEvent
    data object Reload : EditPersonEvent
    data object Back : EditPersonEvent
}
