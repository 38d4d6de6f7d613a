/*
 * Drives office search by turning edits of the bound query field into interactor searches and
 * writing the results and loading flags into OfficeSearchScreenModel, which the view binds. The
 * query pipeline is built only in onBindFirstView and lives in the CompositeDisposable passed
 * there, so nothing is searched before a view is bound. Each non-empty query goes through
 * getOffices, which marks loading, sorts by distance when a location is known and turns failures
 * into a result. handleSearchResult then applies only replies that match the current text.
 */
package com.dorridex.sdek.ui.office.search.presentation

import android.content.Context
import android.location.Location
import com.dorridex.sdek.business.office.search.IOfficeSearchInteractor
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor
import com.dorridex.sdek.core.mvp.presenter.RxBasePresenter
import com.dorridex.sdek.core.mvp.view.IBaseView
import com.dorridex.sdek.data.model.SearchOfficeResult
import com.dorridex.sdek.feature.location.toGeoLocation
import com.dorridex.sdek.ui.office.search.model.OfficeSearchScreenModel
import com.dorridex.sdek.utils.binding.BindingObservableUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

class OfficeSearchPresenter(
    context: Context,
	userLocation: Location?,
    private val mInteractor: IOfficeSearchInteractor,
    private val locationHelper: LocationHelper
) : RxBasePresenter<IBaseView, OfficeSearchScreenModel>(
    OfficeSearchScreenModel(userLocation),
    context
), IOfficeSearchPresenter {

    /**
     * Init when first view bound, and this is called after constructor.
     */
    override fun onBindFirstView(subscription: CompositeDisposable) {
        super.onBindFirstView(subscription)

        /*
         * Model init part.
         */
        mModel.initLoading.set(false)
        // The 500 ms debounce sends one search per pause in typing instead of one per keystroke.
        // It times on the main thread, so the bound model below is written there.
        subscription.add(BindingObservableUtils.getFieldObservable<String>(mModel.query)
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { query: String ->
                mModel.clearItems()
                mModel.visibleClear.set(query.isNotEmpty())
                // visibleClear follows the raw text, but the search uses it with whitespace and
                // control characters trimmed and lowercased in the root locale, so "  Moscow "
                // becomes "moscow" whatever the device language.
                query.trim { it <= ' ' }.lowercase(Locale.ROOT)
            }.switchMapSingle { query: String ->
                if (query.isNotEmpty()) {
                    // Runs the interactor call on the I/O scheduler so the main thread is not
                    // blocked.
                    getOffices(query).subscribeOn(Schedulers.io())
                } else {
                    mModel.noResultState.set(false)
                    mModel.initLoading.set(false)
                    // An empty query emits nothing and, through switchMapSingle, drops any search
                    // still running, leaving the list cleared and both flags off.
                    Single.never()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: SearchOfficeResult -> handleSearchResult(result) }) { throwable: Throwable -> doOnError(throwable) })
    }

    /**
     * On click on clear query button.
     */
    override fun onClearQueryClick() {
        mModel.noResultState.set(false)
        // Setting the field feeds the same debounced stream, which then clears the list and turns
        // visibleClear off.
        mModel.query.set("")
    }

    private fun handleSearchResult(result: SearchOfficeResult) {
        // switchMapSingle cancels earlier searches; any late reply for an outdated query
        // is still dropped here. Case is ignored because the search ran on a lowercased query.
        if (result.query.equals(mModel.query.get()?.trim(), ignoreCase = true)) {
            mModel.setItems(result.offices)
            mModel.noResultState.set(result.noResultState)
        }
    }

    private fun getOffices(query: String): Single<SearchOfficeResult> {
        mModel.noResultState.set(false)
        mModel.initLoading.set(true)
        return getSearchOfficeSource(query)
            .observeOn(AndroidSchedulers.mainThread())
            .map { result: SearchOfficeResult ->
                if (mModel.userLocation != null) {
                    val offices = result.offices
                    // Collections.sort reorders result.offices in place, so the returned result
                    // carries the list ordered by distance from the user.
                    Collections.sort(
                        offices,
                        Office.DistanceComparator(
                            (mModel.userLocation as Location).toGeoLocation(),
                            locationHelper
                        )
                    )
                }
                mModel.initLoading.set(false)
                result
            }
            .onErrorReturn {
                mModel.initLoading.set(false)
                SearchOfficeResult(query)
            }
    }

    private fun getSearchOfficeSource(query: String): Single<SearchOfficeResult> {
        return mInteractor.searchOffice(query)
    }

    override fun provideInteractor(): IBaseInteractor {
        return mInteractor
    }
}
