/*
 * Drives the third-party order screen with Compose state plus one-shot LiveData events for the
 * host. On creation it zips the order from ThirdPartyOrderRepository with the status dictionary
 * into detailState, and a failure of either shows up as error text on that state. Banner blocks
 * are kept per location and each loads the first time the screen asks for it. Actions either
 * become Event values, or, for a rating, a request whose outcome returns as a Message event. Every
 * subscription joins one CompositeDisposable that onCleared disposes, and results are applied on
 * the main thread.
 */
package com.obmeza.sdek.feature.order.thirdparty.detail.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.types.ImmutableList
import com.dorridex.sdek.core.utils.setSingleEvent
import com.dorridex.sdek.feature.banners.domain.model.BannerInfo
import com.dorridex.sdek.feature.banners.domain.model.BannerLocation
import com.dorridex.sdek.feature.banners.domain.model.ShowBannerImageException
import com.dorridex.sdek.feature.banners.domain.model.bannerblockitem.BannerBlockItem
import com.dorridex.sdek.feature.banners.domain.model.viewstate.BannersBlockViewState
import com.dorridex.sdek.feature.banners.domain.repository.BannersRepository
import com.dorridex.sdek.feature.banners.domain.repository.model.params.LoadBannersParams
import com.dorridex.sdek.feature.order.common.orderstatus.domain.model.OrderStatusViewData
import com.dorridex.sdek.feature.order.common.orderstatus.domain.repository.StatusesRepository
import com.dorridex.sdek.feature.order.thirdparty.R
import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.InputAction
import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.ThirdPartyOrderDetailViewStateSnapshot
import com.obmeza.sdek.feature.order.thirdparty.detail.impl.ThirdPartyOrderRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The third-party order's screen: loads the order's tracking with its status from the dictionary,
 * the banners of the screen's places, sends the rating, and asks its host to share, open a page
 * or leave through [event].
 */
class ThirdPartyOrderDetailViewModel(
    private val trackingNumber: String,
    private val repository: ThirdPartyOrderRepository,
    private val statusesRepository: StatusesRepository,
    private val bannersRepository: BannersRepository,
    private val errorsHelper: ErrorsHelper,
    private val resourcesProvider: ResourcesProvider,
) : ViewModel() {

    /** What the host does for the screen. */
    sealed interface Event {
        object Close : Event
        data class OpenUrl(val url: String) : Event
        data class Share(val text: String) : Event
        /**
         * Carries the rating outcome: the success string, or the error text that ErrorsHelper
         * makes from the failure.
         */
        data class Message(val text: String) : Event
    }

    /**
     * Starts from the NULL snapshot with only the tracking number filled in, so the number is
     * present before loading ends; Compose observes it, and only this class can write it.
     */
    var detailState by mutableStateOf(
        ThirdPartyOrderDetailViewStateSnapshot.NULL.let { it.copy(data = it.data.copy(trackingNumber = trackingNumber)) }
    )
        private set

    /**
     * Each event is wrapped as a ViewModelSingleEvent through setSingleEvent, and send is its only
     * writer.
     */
    private val _event = MutableLiveData<ViewModelSingleEvent<Event>>()
    val event: LiveData<ViewModelSingleEvent<Event>> = _event

    /**
     * Holds one state per location, created by bannersViewState; entries are never removed, so
     * each location is loaded at most once for the ViewModel's life.
     */
    private val banners = mutableMapOf<BannerLocation, MutableState<BannersBlockViewState>>()
    private val disposables = CompositeDisposable()

    init {
        // Loading starts on construction, before any call from the UI.
        onLoadData()
    }

    /** Loads the order again; the shimmer shows meanwhile, the error with its retry on failure. */
    fun onLoadData() {
        // Set before subscribing so isLoading stays true while both sources are pending; each
        // outcome below sets it back to false.
        detailState = detailState.copy(isLoading = true)
        // The zipped result exists only if both the order and the dictionary succeed, so either
        // failure sends the whole load to the error branch; a success also clears any earlier
        // error.
        disposables.add(
            Single.zip(repository.loadOrder(trackingNumber), statusesRepository.getOrderStatusMap()) { order, statuses ->
                detailState.copy(isLoading = false, error = "", data = order, status = OrderStatusViewData.create(order.status, statuses))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { detailState = it },
                    { error ->
                        Timber.w(error)
                        // Only the loading flag and error text change, so data already loaded
                        // stays in place; calling onLoadData again retries.
                        detailState = detailState.copy(isLoading = false, error = errorsHelper.errorMessage(error))
                    }
                )
        )
    }

    /**
     * OpenWeb and Share only emit events, while Rate sends a request and reports its result as a
     * Message.
     */
    fun onAction(action: InputAction) {
        when (action) {
            // Nothing is sent when the delivery service has no url.
            InputAction.OpenWeb -> detailState.data.deliveryService.url?.let { send(Event.OpenUrl(it)) }
            // The text is built from detailState at the moment of the action.
            InputAction.Share -> send(Event.Share(shareText()))
            is InputAction.Rate -> disposables.add(
                repository.rate(trackingNumber, action.isPositive, action.comment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { send(Event.Message(resourcesProvider.getString(R.string.rating_success))) },
                        { send(Event.Message(errorsHelper.errorMessage(it))) }
                    )
            )
        }
    }

    fun onBack() = send(Event.Close)

    /** The banners of [location]; they load when the place is first asked for. */
    fun bannersViewState(location: BannerLocation): State<BannersBlockViewState> =
        banners.getOrPut(location) {
            // Loading is the first value, so the block shows it until loadBanners writes NoBanners
            // or Success into this same state object.
            mutableStateOf<BannersBlockViewState>(BannersBlockViewState.Loading).also { loadBanners(location, it) }
        }

    fun onBannerItemSelected(location: BannerLocation, item: BannerBlockItem) {
        Timber.d("banner %s at %s", item.itemId, location)
        send(Event.OpenUrl(item.itemActionLink))
    }

    /** A banner image that failed to show is reported; one that showed needs nothing. */
    fun onBannerImageLoadResult(location: BannerLocation, banner: BannerInfo, throwable: Throwable?) {
        // The original failure goes in only as a format argument; the throwable logged is a new
        // ShowBannerImageException.
        if (throwable != null) Timber.w(ShowBannerImageException(), "banner %s at %s: %s", banner.uuid, location, throwable)
    }

    override fun onCleared() {
        // Disposing drops every pending load and rating request, so no callback writes state after
        // the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }

    private fun loadBanners(location: BannerLocation, state: MutableState<BannersBlockViewState>) {
        disposables.add(
            bannersRepository.loadBanners(LoadBannersParams(location.screenCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { info ->
                        state.value = if (info.isEmpty) {
                            // An empty answer hides the block.
                            BannersBlockViewState.NoBanners
                        } else {
                            // shuffle is applied once, when the result arrives, so the order then
                            // stays fixed for the life of this state.
                            BannersBlockViewState.Success(ImmutableList(info.banners), info.isShuffleEnabled)
                                .let { if (it.isShuffleEnabled) it.shuffle() else it }
                        }
                    },
                    { error ->
                        Timber.w(error)
                        // A failed load hides the block just as an empty answer does; the error is
                        // only logged.
                        state.value = BannersBlockViewState.NoBanners
                    }
                )
        )
    }

    /** The order's number, status, and the date and place of its newest step. */
    private fun shareText(): String {
        // The first entry is taken as the newest step; an empty list drops both the date line and
        // the location line.
        val last = detailState.data.statusList.firstOrNull()
        // listOfNotNull drops missing lines: for a last step with no date and a null location the
        // text has three lines, the number, the status and the unknown-location line, joined by
        // newlines.
        return listOfNotNull(
            resourcesProvider.getString(R.string.thirdpartyorder_detail_share_order) + " " + trackingNumber,
            resourcesProvider.getString(R.string.thirdpartyorder_detail_share_status) + " " + detailState.status.title,
            last?.date?.let { resourcesProvider.getString(R.string.thirdpartyorder_detail_share_date) + " " + it },
            last?.let {
                // The location line appears whenever a step exists, falling back to the
                // unknown-location string.
                resourcesProvider.getString(R.string.thirdpartyorder_detail_share_location) + " " +
                    (it.location ?: resourcesProvider.getString(R.string.unitracl_unknown_location))
            }
        ).joinToString("\n")
    }

    /**
     * Every event goes out through here.
     */
    private fun send(event: Event) = _event.setSingleEvent(event)
}
