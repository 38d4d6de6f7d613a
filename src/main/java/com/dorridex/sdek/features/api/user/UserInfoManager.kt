package com.dorridex.sdek.features.api.user

import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.features.api.user.domain.model.UserInfo
import com.dorridex.sdek.features.api.user.impl.data.api.UserApi
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Holds the logged-in user's info and loads it again on request.
 */
class UserInfoManager(
    private val api: UserApi,
    private val authManager: AuthManager
) {
    /** The last loaded user info. */
    val userInfo: BehaviorSubject<UserInfo> = BehaviorSubject.create()

    /** The failures of the loads, for screens that show them. */
    val loadErrors: PublishSubject<Throwable> = PublishSubject.create()

    private var loading: Disposable? = null

    /**
     * Loads the user info in the background when somebody is logged in. A load already running
     * is not repeated. Failures are logged as errors, or only as debug output when [silent].
     */
    fun loadAsync(silent: Boolean) {
        val token = authManager.getAuthToken()
        if (token.isEmpty || loading?.isDisposed == false) return
        loading = api.getUserInfo(authorization = "Bearer ${token.accessToken}")
            .subscribeOn(Schedulers.io())
            .subscribe(
                { userInfo.onNext(it) },
                {
                    if (silent) Timber.d(it) else Timber.e(it)
                    loadErrors.onNext(it)
                }
            )
    }
}
