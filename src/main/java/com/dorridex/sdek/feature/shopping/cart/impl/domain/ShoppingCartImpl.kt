/*
 * Keeps the cart state that the shopping screens share and runs every cart change through one
 * path. load, setCount and delete each hand a repository call to call, which checks login, marks
 * the state as loading, runs the request on the io scheduler and publishes the result on the main
 * thread. The state lives in a BehaviorSubject, so subscribers to cartState and cartIsEmpty get
 * the current value at once, even when they subscribe late.
 */
package com.dorridex.sdek.feature.shopping.cart.impl.domain

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.exceptions.AppException
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.Cart
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.CartStateViewData
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.ViewDataFactory
import com.dorridex.sdek.feature.shopping.cart.domain.repository.ShoppingCartRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The cart of the logged-in user, kept on the server: each call sends the change and takes the
 * cart the server answers with as the new state. A guest has no cart: calls fail with the
 * should-login message.
 */
class ShoppingCartImpl(
    private val appProperties: AppProperties,
    private val resources: ResourcesProvider,
    private val errorsHelper: ErrorsHelper,
    private val repository: ShoppingCartRepository,
    private val viewDataFactory: ViewDataFactory,
    private val authManager: AuthManager,
    private val analytics: ShoppingAnalytics,
) : ShoppingCartManager {

    private val state = BehaviorSubject.createDefault(CartStateViewData())

    override val cartState: Observable<CartStateViewData> = state

    /**
     * Emits only when emptiness flips. A null cart before the first load counts as empty, and
     * loading or error updates alone do not re-emit.
     */
    override val cartIsEmpty: Observable<Boolean> = state.map { it.cartIsEmpty }.distinctUntilChanged()

    override fun isLoggedIn(): Boolean = !authManager.getAuthToken().isEmpty

    override fun load(): Completable = call { token -> repository.loadCart(token) }

    override fun setCount(id: ShoppingCartItemId, count: Int): Completable =
        call { token -> repository.setCount(token, id, count) }

    override fun delete(ids: List<ShoppingCartItemId>): Completable =
        call { token -> repository.delete(token, ids) }

    /**
     * Deferred so the login check and the state updates happen on each subscription rather than
     * when the Completable is built; nothing is sent until a caller subscribes.
     */
    private fun call(request: (String) -> Single<Cart>): Completable = Completable.defer {
        if (!isLoggedIn()) {
            // A guest's state is reset to the empty default before the error is returned.
            state.onNext(CartStateViewData())
            return@defer Completable.error(AppException(resources.getString(R.string.error_should_login)))
        }
        // Keeps the last cart visible while the request runs and clears the previous error.
        state.onNext(state.value!!.copy(isLoading = true, error = null))
        request(authManager.getAuthToken().accessToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { cart -> state.onNext(CartStateViewData(cart = viewDataFactory.create(cart))) }
            .doOnError { error ->
                Timber.d(error, errorsHelper.errorMessage(error))
                // The cart stays as it was and the error is recorded. doOnError does not swallow
                // the error, so the subscriber still gets the failure. On success, by contrast,
                // the whole state is replaced with the new cart and no error.
                state.onNext(state.value!!.copy(isLoading = false, error = error))
            }
            .ignoreElement()
    }
}
