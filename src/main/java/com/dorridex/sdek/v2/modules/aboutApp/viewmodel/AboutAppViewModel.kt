package com.dorridex.sdek.v2.modules.aboutApp.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.v2.modules.aboutApp.data.AppVersionApi
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The about screen: the installed version, whether the server knows a newer one (null until it
 * answers, or when it fails) and whether the store's update button can work (Google Play services).
 * The activity's default factory makes it from the Application.
 */
class AboutAppViewModel(application: Application) : AndroidViewModel(application) {

    val appVersionName: String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()

    val isUpdateButtonVisible: Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS

    var isUpdateAvailable: Boolean? by mutableStateOf(null)
        private set

    private val loading: Disposable =
        (application as SdekApplication).appComponent.retrofit().create(AppVersionApi::class.java).getLatestVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isUpdateAvailable = isNewer(it.latestVersion, appVersionName) }, { Timber.w(it) })

    override fun onCleared() = loading.dispose()

    companion object {
        /** True when [latest] is a later dotted version than [installed] ("3.10" is after "3.9"). */
        fun isNewer(latest: String, installed: String): Boolean {
            val a = latest.split('.').map { it.toIntOrNull() ?: 0 }
            val b = installed.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
                if (diff != 0) return diff > 0
            }
            return false
        }
    }
}
