package com.dorridex.sdek.v2.modules.orders.editperson.ui.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.editreceiver.EditPersonParams
import com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase.EditPersonUseCase
import com.dorridex.sdek.v2.modules.orders.editperson.ui.model.EditPersonViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds the edit-recipient use case across the screen's re-creation: its latest state for the
 * screen, its exits and messages for the activity.
 */
internal class EditPersonViewModel(
    val useCase: EditPersonUseCase,
    params: EditPersonParams
) : ViewModel(), EditPersonUseCase.Output {

    var viewState by mutableStateOf<EditPersonViewState>(EditPersonViewState.Loading)
        private set

    private val exitsChannel = Channel<Boolean>(Channel.BUFFERED)

    /** The screen closes: true when the recipient was saved. */
    val exits = exitsChannel.receiveAsFlow()

    private val messagesChannel = Channel<String>(Channel.BUFFERED)

    val messages = messagesChannel.receiveAsFlow()

    // Subscribed before init, as the use case's states are not replayed.
    private val subscription = useCase.observables.getViewStates().subscribe { viewState = it }

    init {
        useCase.input.init(params, this)
    }

    override fun exitSuccess(params: Map<String, Any>) {
        exitsChannel.trySend(true)
    }

    override fun exitCanceled() {
        exitsChannel.trySend(false)
    }

    override fun showError(message: String) {
        messagesChannel.trySend(message)
    }

    override fun onCleared() = subscription.dispose()
}
