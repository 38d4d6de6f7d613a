/*
 * Inflates the outer layout and fills its two containers with the enter-data and success layouts.
 * The views and the view model are linked both ways: input and clicks call view model methods, and
 * its LiveData streams set the visible panel, title, errors, progress and exit. Field text is kept
 * in viewModel.data, so it survives recreation and is put back into the EditTexts in onCreate.
 */
package com.dorridex.sdek.v2.modules.auth.loginbypassword

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.auth.model.LoginOrigin
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenChromeTabsNavAction
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.utils.showIfNotEmpty
import com.dorridex.sdek.databinding.LoginByPasswordBinding
import com.dorridex.sdek.databinding.LoginByPasswordEnterDataBinding
import com.dorridex.sdek.databinding.LoginByPasswordSuccessBinding
import com.dorridex.sdek.feature.auth.login.v1.domain.interactors.LoginByUserNameAndPassword
import com.dorridex.sdek.feature.auth.login.v1.domain.usecase.LoginByPasswordUseCase_Factory
import com.dorridex.sdek.feature.auth.login.v1.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.auth.loginbypassword.model.ViewAction
import com.dorridex.sdek.v2.modules.auth.loginbypassword.viewmodel.LoginByPasswordViewModel

/**
 * The login by password: login and password, then success; the restore and register pages open
 * in a browser tab. Ends with RESULT_OK after a login.
 */
class LoginByPasswordActivity : BaseV2Activity() {

    /**
     * The factory runs only when the activity has no view model yet, so the use case and its
     * interactor are built once per screen, not on each recreation.
     */
    private val viewModel: LoginByPasswordViewModel by viewModels {
        val appComponent = (application as SdekApplication).appComponent
        viewModelFactory {
            initializer {
                // The SavedStateHandle comes from the initializer's CreationExtras.
                // LoginOrigin.MENU is fixed for every login from this screen.
                LoginByPasswordViewModel(
                    savedStateHandle = createSavedStateHandle(),
                    context = application,
                    useCase = LoginByPasswordUseCase_Factory.newInstance(
                        application,
                        LoginByUserNameAndPassword(api = appComponent.authApi(), checkSingleError = appComponent.checkSingleError()),
                        appComponent.errorsHelper(),
                        appComponent.loginAnalytics(),
                        LoginOrigin.MENU,
                        appComponent.authManager(),
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LoginByPasswordBinding.inflate(layoutInflater).root
        setContentView(root)
        // Each sub-layout is inflated straight into its container (attachToRoot true), so both
        // exist at the same time and only their visibility chooses which one shows.
        val enterData = LoginByPasswordEnterDataBinding.inflate(layoutInflater, root.requireViewById(R.id.passwordEnterData), true).root
        val success = LoginByPasswordSuccessBinding.inflate(layoutInflater, root.requireViewById(R.id.passwordSuccess), true).root
        // Back goes to the view model instead of finishing the activity; any exit then comes
        // through viewActions.
        onBackPressedDispatcher.addCallback(this) { viewModel.onBack() }

        val login = enterData.requireViewById<EditText>(R.id.passwordLoginField)
        val password = enterData.requireViewById<EditText>(R.id.passwordField)
        // The text is put back before the listeners are attached, so restoring it does not go
        // through doAfterTextChanged.
        login.setText(viewModel.data.login)
        password.setText(viewModel.data.password)
        login.doAfterTextChanged { viewModel.data.login = it.toString() }
        password.doAfterTextChanged { viewModel.data.password = it.toString() }
        enterData.requireViewById<View>(R.id.passwordConfirm).setOnClickListener { viewModel.onConfirmed() }
        enterData.requireViewById<View>(R.id.passwordRestore).setOnClickListener { viewModel.onRestorePassword() }
        enterData.requireViewById<View>(R.id.passwordRegister).setOnClickListener { viewModel.onRegister() }
        success.requireViewById<View>(R.id.passwordDone).setOnClickListener { viewModel.onExitSuccess() }

        val title = root.requireViewById<TextView>(R.id.passwordTitle)
        viewModel.isEnterDataViewVisible.observe(this) { visible ->
            enterData.visibility = if (visible) View.VISIBLE else View.GONE
            // The title follows the panel that just became visible; hiding a panel does not change
            // the title.
            if (visible) title.text = viewModel.firstScreenTitleData.title
        }
        viewModel.isShowSuccessViewVisible.observe(this) { visible ->
            success.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) title.text = viewModel.successScreenTitleData.title
        }
        viewModel.enterDataViewState.observe(this) { state ->
            enterData.requireViewById<ImageView>(R.id.passwordImage).setImageResource(state.imageId)
            enterData.requireViewById<TextView>(R.id.passwordError).showIfNotEmpty(state.errorMessage)
            enterData.requireViewById<View>(R.id.passwordProgress).visibility = if (state.isProgressVisible) View.VISIBLE else View.GONE
            enterData.requireViewById<View>(R.id.passwordConfirm).isEnabled = state.isConfirmButtonEnabled
        }
        // When getContentIfNotHandled gives null, the observer returns early and both field error
        // labels keep what they showed.
        viewModel.validationResult.observe(this) { event ->
            val errors = event.getContentIfNotHandled()?.fieldErrors ?: return@observe
            // Errors are keyed by UseCaseData field names; a field with no entry passes null.
            enterData.requireViewById<TextView>(R.id.passwordLoginError).showIfNotEmpty(errors[UseCaseData.FIELD_LOGIN])
            enterData.requireViewById<TextView>(R.id.passwordPasswordError).showIfNotEmpty(errors[UseCaseData.FIELD_PASSWORD])
        }
        viewModel.toastMessage.observe(this) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }
        viewModel.viewActions.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                // Uses the root view's window token. If getSystemService gives null, nothing
                // happens.
                ViewAction.HideKeyboard -> getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(root.windowToken, 0)
                ViewAction.RestorePassword -> openPage(R.string.login_by_password_restore_url)
                ViewAction.Register -> openPage(R.string.login_by_password_register_url)
                // RESULT_OK is set before finish so the caller gets it; LoginByPhoneFragment's
                // launcher checks for it.
                ViewAction.ExitSuccess -> setResult(RESULT_OK).also { finish() }
                // Both cancel actions use the same exitCanceled from the base activity.
                ViewAction.ExitCanceled, ViewAction.SkipEndExit -> exitCanceled()
                null -> Unit
            }
        }
    }

    /**
     * Turns the string resource into a URL and asks the app navigator to open it as a browser-tab
     * action.
     */
    private fun openPage(urlId: Int) =
        (application as SdekApplication).appComponent.appNavigator().executeAction(this, OpenChromeTabsNavAction(url = getString(urlId)))
}
