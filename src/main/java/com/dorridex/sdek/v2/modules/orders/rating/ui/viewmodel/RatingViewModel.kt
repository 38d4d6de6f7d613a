/*
 * Holds the rating screen's state as Compose state and sends the rating to the server over Rx. The
 * first state comes from the form: mode EXPIRED if the form has expired, otherwise RATE, with the
 * form's titles and every criterion wrapped unchecked. Each on… handler replaces viewState with a
 * changed copy. onConfirmed builds an EvaluationRequest from that state and marks it loading;
 * success switches the mode to SUCCESS, and an error posts its text to events. A null event means
 * close, and onConfirmed sends it from any mode other than RATE.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.domain.employeeevaluation.Criteria
import com.dorridex.sdek.core.model.domain.employeeevaluation.EvaluationForm
import com.dorridex.sdek.data.model.CheckableWrapper
import com.dorridex.sdek.ui.rating.data.RatingMode
import com.dorridex.sdek.v2.modules.orders.detail.data.EvaluationRequest
import com.dorridex.sdek.v2.modules.orders.detail.data.OrderDetailRepository
import com.dorridex.sdek.v2.modules.orders.rating.ui.model.RatingViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Rates the employee of the order [orderNumber] with the server's [form]: stars, the criteria
 * blamed for ratings 1-4, a comment and tips, sent to the server. The screen closes from the
 * success or expired state.
 */
class RatingViewModel(
    private val orderNumber: String,
    form: EvaluationForm,
    private val repository: OrderDetailRepository,
    private val resourcesProvider: ResourcesProvider,
    private val errorsHelper: ErrorsHelper
) : ViewModel() {

    /**
     * Only this class replaces the state, and each new copy makes the screen that reads it
     * recompose.
     */
    var viewState by mutableStateOf(
        RatingViewState(
            mode = if (form.expired) RatingMode.EXPIRED else RatingMode.RATE,
            title = form.title,
            secondTitle = form.secondTitle,
            thirdTitle = form.thirdTitle,
            criteriaTitle = resourcesProvider.getString(R.string.rating_criteria_title),
            criteriaList = form.criteria.map { CheckableWrapper(uid = it.id, value = it) },
            commentHint = resourcesProvider.getString(R.string.rating_comment_hint),
            isTipsAvailable = form.isTipsAvailable,
            tipsTitle = resourcesProvider.getString(R.string.rating_tips_title)
        )
    )
        private set

    /**
     * The channel is buffered, so events sent before the activity collects them wait in the
     * buffer, and trySend never suspends.
     */
    private val eventsChannel = Channel<String?>(Channel.BUFFERED)

    /** A server error's text for the user, or null when the screen must close. */
    val events = eventsChannel.receiveAsFlow()

    /**
     * It starts as an already disposed Disposable, so onCleared can dispose it even if nothing was
     * ever sent.
     */
    private var submitDisposable = Disposable.disposed()

    /** A new star count; criteria only count for ratings 1-4, so they are cleared from 5 on. */
    fun onRatingClicked(rating: Float) {
        // Example: 5.0 gives the simple hint and unchecks every criterion, while 3.0 keeps the
        // criteria and the usual hint. toInt truncates, so 4.5 counts as 4 and keeps the criteria,
        // and 0 unchecks them.
        val hint = if (rating.toInt() == 5) R.string.rating_comment_simple_hint else R.string.rating_comment_hint
        viewState = viewState.copy(
            rating = rating,
            commentHint = resourcesProvider.getString(hint),
            criteriaList = if (rating.toInt() in 1..4) viewState.criteriaList else viewState.criteriaList.map { it.copy(isChecked = false) }
        )
    }

    fun onCriteriaChecked(criteria: CheckableWrapper<Criteria>) {
        // The item is matched by uid and flipped, so the passed wrapper's own isChecked value is
        // ignored.
        viewState = viewState.copy(
            criteriaList = viewState.criteriaList.map { if (it.uid == criteria.uid) it.copy(isChecked = !it.isChecked) else it }
        )
    }

    fun onCommentEdited(comment: String) {
        viewState = viewState.copy(comment = comment)
    }

    fun onTipsChanged(tips: Boolean) {
        viewState = viewState.copy(tips = tips)
    }

    /** Sends the rating from the form; from the success or expired state closes the screen. */
    fun onConfirmed() {
        if (viewState.mode != RatingMode.RATE) {
            eventsChannel.trySend(null)
            return
        }
        // A second tap while a request runs is dropped, so only one request is in flight at a
        // time.
        if (viewState.isLoading) return
        val state = viewState
        viewState = state.copy(isLoading = true)
        // Only the uids of checked criteria go out, and tips only when the form allows them. For
        // example, rating 3 with criteria 7 and 9 checked sends rating=3 and criteria=[7, 9].
        val request = EvaluationRequest(
            rating = state.rating.toInt(),
            criteria = state.criteriaList.filter { it.isChecked }.map { it.uid },
            comment = state.comment,
            tips = state.isTipsAvailable && state.tips
        )
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // viewState is changed.
        submitDisposable = repository.evaluateEmployee(orderNumber, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // In SUCCESS mode the next onConfirmed sends the closing event instead of another
                // request.
                viewState = viewState.copy(isLoading = false, mode = RatingMode.SUCCESS)
            }, { error ->
                viewState = viewState.copy(isLoading = false)
                eventsChannel.trySend(errorsHelper.errorMessage(error))
            })
    }

    /**
     * Disposing drops a pending result, so no callback changes the state after the view model is
     * cleared.
     */
    override fun onCleared() = submitDisposable.dispose()
}
