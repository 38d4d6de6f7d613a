package com.dorridex.sdek.ui.root.presentation

import android.content.Context
import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor
import com.dorridex.sdek.core.mvp.presenter.RxBasePresenter
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel
import com.dorridex.sdek.features.api.location.UserLocationManager
import com.dorridex.sdek.ui.root.view.IRootView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Loads what the root screen shows beside its tabs (the menu badge) and defines the user's city
 * once the permission chain is done.
 */
class RootPresenter(
    context: Context,
    private val interactor: RootInteractor,
    private val userLocationManager: UserLocationManager
) : RxBasePresenter<IRootView, BaseScreenModel>(BaseScreenModel(), context), IRootPresenter {

    override var notificationPermissionRejected: Boolean = false

    /** Work started from the activity's permission chain, which may run before any view is bound. */
    private val work = CompositeDisposable()

    override fun onBindFirstView(subscription: CompositeDisposable) {
        super.onBindFirstView(subscription)
        subscription.add(
            interactor.loadNotificationsCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count -> executeViewCommand { it.updateMenuBadge(count) } }, ::doOnError)
        )
    }

    override fun onProceedDefineLocation(locationPermissionGranted: Boolean) {
        work.add(
            userLocationManager.defineLocation(locationPermissionGranted = locationPermissionGranted)
                .subscribeOn(Schedulers.io())
                .subscribe({ Timber.d("city defined: ${it.name}") }, Timber::e)
        )
    }

    override fun onUnbindLastView() {
        work.clear()
        super.onUnbindLastView()
    }

    override fun provideInteractor(): IBaseInteractor = interactor
}
