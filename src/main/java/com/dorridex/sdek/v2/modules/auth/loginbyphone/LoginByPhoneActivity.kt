/*
 * Hosts the phone-login flow. Intents carry the style, login origin, success and skip destinations
 * and the token-refresh flag as extras. On first creation the activity reads those extras back and
 * hands them to a LoginByPhoneFragment as arguments. Each instance reports login start to the
 * token-refresh error handler in onCreate and login completion in onDestroy. The handler comes
 * from the application context, which must implement TokenRefreshErrorHandlerProvider.
 */
package com.dorridex.sdek.v2.modules.auth.loginbyphone

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.auth.model.LoginOrigin
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.token_refresh_error.TokenRefreshErrorHandler
import com.dorridex.sdek.core.token_refresh_error.TokenRefreshErrorHandlerProvider
import com.dorridex.sdek.core.ui.IntentStarter
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.utils.gone
import com.dorridex.sdek.databinding.FragmentContainerBinding
import com.dorridex.sdek.features.api.auth.domain.model.common.LoginByPhoneParams
import com.dorridex.sdek.features.api.auth.domain.model.common.LoginDestination
import java.io.Serializable

class LoginByPhoneActivity : BaseV2Activity() {

    /**
     * Extra keys written by start and createIntent; the getters below must read with the same
     * keys. The app navigator opens the screen for [LoginByPhoneParams].
     */
    companion object : AppNavDestinationIntentFactory {
        internal const val PARAM_LOGIN_ORIGIN: String = "login-origin"
        internal const val PARAM_LOGIN_SUCCESS_DESTINATION: String = "destination-success"
        internal const val PARAM_LOGIN_SKIP_DESTINATION: String = "destination-skip"
        internal const val PARAM_LOGIN_TOKEN_REFRESH_ERROR: String = "token-refresh"
        internal const val PARAM_STYLE: String = "style"

        /**
         * Starts the screen through the given IntentStarter, so a request code and options can be
         * passed. No token-refresh extra is written here, so isLoginAfterTokenRefreshError reads
         * false for screens opened this way.
         */
        fun start(
            intentStarter: IntentStarter,
            requestCode: Int,
            options: Bundle?,
            loginOrigin: LoginOrigin,
            style: LoginByPhoneParams.Style,
            successDestination: LoginDestination?,
            skipDestination: LoginDestination?
        ) {
            val intent = intentStarter.createIntent(
                LoginByPhoneActivity::class.java
            )

            intent.putExtra(PARAM_STYLE, style)
            intent.putExtra(PARAM_LOGIN_ORIGIN, loginOrigin)
            intent.putExtra(PARAM_LOGIN_SUCCESS_DESTINATION, successDestination)
            intent.putExtra(PARAM_LOGIN_SKIP_DESTINATION, skipDestination)

            intentStarter.start(intent, requestCode, options)
        }

        /**
         * Used by the app navigator. The cast throws ClassCastException for any destination that
         * is not LoginByPhoneParams, and the token-refresh flag is always false on this path.
         */
        override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent {
            val params = appNavDestination as LoginByPhoneParams
            return createIntent(context, params.loginOrigin, params.style, params.successDestination, params.skipDestination, false)
        }

        /**
         * Create intent - when activity start by Intent.
         */
        fun createIntent(
            context: Context,
            loginOrigin: LoginOrigin,
            style: LoginByPhoneParams.Style,
            successDestination: LoginDestination?,
            skipDestination: LoginDestination?,
            isLoginAfterTokenRefreshError: Boolean
        ): Intent = Intent(
            context,
            LoginByPhoneActivity::class.java
        ).apply {
            putExtra(PARAM_STYLE, style)
            putExtra(PARAM_LOGIN_ORIGIN, loginOrigin)
            putExtra(PARAM_LOGIN_SUCCESS_DESTINATION, successDestination)
            putExtra(PARAM_LOGIN_SKIP_DESTINATION, skipDestination)
            // This is the only place the token-refresh flag can be set to true.
            putExtra(PARAM_LOGIN_TOKEN_REFRESH_ERROR, isLoginAfterTokenRefreshError)
        }
    }

    /**
     * Resolved lazily, at its first use in onCreate, when applicationContext is available. The
     * cast fails if the application does not implement TokenRefreshErrorHandlerProvider.
     */
    private val tokenRefreshErrorHandler: TokenRefreshErrorHandler by lazy {
        (applicationContext as TokenRefreshErrorHandlerProvider).tokenRefreshErrorHandler()
    }

    private fun getLoginOrigin(): LoginOrigin {
        // On API 33 and newer, the typed overload is called with Serializable as the class, so any
        // serializable value passes. The real type is checked with `is` afterwards, and the older
        // path is treated the same way.
        val origin: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                PARAM_LOGIN_ORIGIN,
                Serializable::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PARAM_LOGIN_ORIGIN)
        }

        // A missing extra, or one of another type, falls back to MENU. The other getters fall back
        // to null instead.
        return if (origin is LoginOrigin) {
            origin
        } else {
            LoginOrigin.MENU
        }
    }

    private fun getSkipDestination(): LoginDestination? {
        val origin: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                PARAM_LOGIN_SKIP_DESTINATION,
                Serializable::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PARAM_LOGIN_SKIP_DESTINATION)
        }

        return if (origin is LoginDestination) origin else null
    }

    private fun getStyle(): LoginByPhoneParams.Style? {
        val origin: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                PARAM_STYLE,
                Serializable::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PARAM_STYLE)
        }

        return if (origin is LoginByPhoneParams.Style) origin else null
    }

    private fun getSuccessDestination(): LoginDestination? {
        val origin: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                PARAM_LOGIN_SUCCESS_DESTINATION,
                Serializable::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PARAM_LOGIN_SUCCESS_DESTINATION)
        }

        return if (origin is LoginDestination) origin else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called on every onCreate, including recreation after a configuration change. The
        // matching onLoginCompleted in onDestroy runs for each destroyed instance, so the two
        // calls stay paired.
        tokenRefreshErrorHandler.onLoginStarted()

        binding.toolbar.tb.gone()

        val manager = supportFragmentManager
        // After recreation the fragment manager restores the existing fragment. Adding only when
        // the container is empty prevents a second, stacked copy.
        if (manager.findFragmentById(R.id.fragmentContainer) == null) {
            val transaction = manager.beginTransaction()
            transaction.add(
                R.id.fragmentContainer,
                LoginByPhoneFragment().apply {
                    // The fragment's arguments use the same keys as the intent extras. Style and
                    // both destinations may be null here, while the origin is never null because
                    // of the MENU fallback.
                    arguments = bundleOf(
                        PARAM_STYLE to getStyle(),
                        PARAM_LOGIN_ORIGIN to getLoginOrigin(),
                        PARAM_LOGIN_SUCCESS_DESTINATION to getSuccessDestination(),
                        PARAM_LOGIN_SKIP_DESTINATION to getSkipDestination(),
                        PARAM_LOGIN_TOKEN_REFRESH_ERROR to isLoginAfterTokenRefreshError
                    )
                }
            )
            transaction.commit()
        }
    }

    /**
     * Completion is reported before super.onDestroy, so it happens while the activity is still in
     * its destroy callback, whether or not login succeeded.
     */
    override fun onDestroy() {
        tokenRefreshErrorHandler.onLoginCompleted()
        super.onDestroy()
    }

    /**
     * Defaults to false when the extra is absent, for example with intents built by start.
     */
    private val isLoginAfterTokenRefreshError: Boolean
        get() = intent.getBooleanExtra(PARAM_LOGIN_TOKEN_REFRESH_ERROR, false)
}
