/*
 * Runs the phone-login steps from the view model's LiveData. Each ViewState clears the container,
 * inflates one step layout into it and binds its views, while a separate dialog state shows or
 * dismisses the e-mail dialog. viewActions hide the keyboard, store the code length for the next
 * step, or end the activity through exit, which may first start a destination read from the
 * arguments. The container and the dialog belong to the current view and are cleared in
 * onDestroyView.
 */
package com.dorridex.sdek.v2.modules.auth.loginbyphone

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.auth.model.LoginOrigin
import com.dorridex.sdek.core.ui.base.BaseV2Fragment
import com.dorridex.sdek.core.utils.gone
import com.dorridex.sdek.core.utils.show
import com.dorridex.sdek.core.utils.showIfNotEmpty
import com.dorridex.sdek.databinding.LoginByPhone1EnterPhoneBinding
import com.dorridex.sdek.databinding.LoginByPhone2EnterOtpBinding
import com.dorridex.sdek.databinding.LoginByPhoneBinding
import com.dorridex.sdek.databinding.LoginByPhoneEnterEmailDialogBinding
import com.dorridex.sdek.databinding.LoginByPhoneSuccessBinding
import com.dorridex.sdek.feature.auth.login.v2.domain.interactors.LoginByPhone
import com.dorridex.sdek.feature.auth.login.v2.domain.interactors.RequestConfirmationCode
import com.dorridex.sdek.feature.auth.login.v2.domain.usecase.LoginByPhoneUseCase_Factory
import com.dorridex.sdek.features.api.auth.domain.model.common.LoginByPhoneParams
import com.dorridex.sdek.features.api.auth.domain.model.common.LoginDestination
import com.dorridex.sdek.v2.modules.auth.loginbypassword.LoginByPasswordActivity
import com.dorridex.sdek.v2.modules.auth.loginbyphone.model.ViewAction
import com.dorridex.sdek.v2.modules.auth.loginbyphone.model.ViewState
import com.dorridex.sdek.v2.modules.auth.loginbyphone.viewmodel.LoginByPhoneViewModel
import dagger.Lazy

/**
 * The login by phone in [LoginByPhoneActivity]: the phone, the code sent to it, the e-mail where
 * the profile has none, then success. Its arguments are the activity's extras under their keys.
 */
class LoginByPhoneFragment : BaseV2Fragment() {

    /**
     * Read from the arguments on every access; a missing or wrongly typed value falls back to
     * DEFAULT.
     */
    private val style: LoginByPhoneParams.Style
        get() = argument(LoginByPhoneActivity.PARAM_STYLE, LoginByPhoneParams.Style::class.java) ?: LoginByPhoneParams.Style.DEFAULT

    /**
     * The factory runs once per fragment ViewModelStore. Each interactor is wrapped in a dagger
     * Lazy whose lambda builds a new instance every time get() is called.
     */
    private val viewModel: LoginByPhoneViewModel by viewModels {
        val app = requireActivity().application as SdekApplication
        val appComponent = app.appComponent
        viewModelFactory {
            initializer {
                LoginByPhoneViewModel(
                    context = app,
                    style = style,
                    useCase = LoginByPhoneUseCase_Factory.newInstance(
                        app,
                        Lazy { RequestConfirmationCode(api = appComponent.authApi(), checkSingleError = appComponent.checkSingleError()) },
                        Lazy { LoginByPhone(api = appComponent.authApi(), checkSingleError = appComponent.checkSingleError()) },
                        appComponent.phoneTokenManager(),
                        appComponent.errorsHelper(),
                        appComponent.loginAnalytics(),
                        appComponent.userProfileManager(),
                        argument(LoginByPhoneActivity.PARAM_LOGIN_ORIGIN, LoginOrigin::class.java) ?: LoginOrigin.MENU,
                        appComponent.authManager(),
                    )
                )
            }
        }
    }

    /** A login by password ends this login too. */
    private val loginByPassword = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) exit(Activity.RESULT_OK, LoginByPhoneActivity.PARAM_LOGIN_SUCCESS_DESTINATION)
    }

    /**
     * The fragment's root view, cast to ViewGroup. Steps are inflated into it, and it is set to
     * null in onDestroyView so the old view is not kept.
     */
    private var container: ViewGroup? = null
    private var emailDialog: AlertDialog? = null
    /**
     * Stays zero until a StartOtpListener action arrives; zero means the code field has no length
     * limit.
     */
    private var otpCodeLength = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoginByPhoneBinding.inflate(inflater, container, false).root.also { this.container = it as ViewGroup }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again for the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBack() }
        // Observing again after recreation delivers the current state, so the current step is
        // rebuilt on the new view.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ViewState.EnterPhone -> showEnterPhone()
                ViewState.EnterConfirmationCode -> showEnterCode()
                ViewState.ShowSuccess -> showSuccess()
            }
        }
        // A visible state shows the dialog or updates it; a hidden state dismisses it if one was
        // created.
        viewModel.emailDialogState.observe(viewLifecycleOwner) { state ->
            if (state.isDialogVisible) showEmailDialog(state.emailErrorMessage) else emailDialog?.dismiss()
        }
        viewModel.viewActions.observe(viewLifecycleOwner) { event ->
            when (val action = event.getContentIfNotHandled()) {
                ViewAction.HideKeyboard -> requireContext().getSystemService(InputMethodManager::class.java)!!
                    .hideSoftInputFromWindow(view.windowToken, 0)
                // No SMS reader runs here: the code field waits for a code of that length.
                is ViewAction.StartOtpListener -> otpCodeLength = action.otpCodeLength
                // Success and skip differ in result code and in which argument key names the
                // destination to open; cancel opens nothing.
                ViewAction.ExitSuccess -> exit(Activity.RESULT_OK, LoginByPhoneActivity.PARAM_LOGIN_SUCCESS_DESTINATION)
                ViewAction.SkipEndExit -> exit(Activity.RESULT_CANCELED, LoginByPhoneActivity.PARAM_LOGIN_SKIP_DESTINATION)
                ViewAction.ExitCanceled -> exit(Activity.RESULT_CANCELED, null)
                null -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving its view, and setting it to null makes
        // the next view build a new one.
        emailDialog?.dismiss()
        emailDialog = null
        container = null
        super.onDestroyView()
    }

    private fun showEnterPhone() {
        // step() empties the container first, so only one step's views exist at a time.
        val root = LoginByPhone1EnterPhoneBinding.inflate(layoutInflater, step(), true).root
        root.requireViewById<TextView>(R.id.loginTitle).text = viewModel.title
        root.requireViewById<TextView>(R.id.loginSubtitle).text = viewModel.subtitle
        val phone = root.requireViewById<EditText>(R.id.loginPhoneField)
        val next = root.requireViewById<TextView>(R.id.loginPhoneNext)
        // The phone text is read when the button is clicked and passed as typed.
        next.setOnClickListener { viewModel.onPhoneEntered(phone.text.toString()) }
        root.requireViewById<View>(R.id.loginByPassword).setOnClickListener {
            loginByPassword.launch(Intent(requireContext(), LoginByPasswordActivity::class.java))
        }
        // Each call inflates new views, so earlier observers are removed first. removeObservers
        // drops every observer of this LiveData tied to viewLifecycleOwner, so views that were
        // taken out of the container stop getting updates.
        viewModel.enterPhoneViewStateData.removeObservers(viewLifecycleOwner)
        viewModel.enterPhoneViewStateData.observe(viewLifecycleOwner) { data ->
            root.requireViewById<TextView>(R.id.loginPhoneError).showIfNotEmpty(data.phoneNumberFieldError)
            next.isEnabled = data.isGoNextButtonEnabled
            root.requireViewById<View>(R.id.loginProgress).visibility = if (data.isProgressPanelVisible) View.VISIBLE else View.GONE
        }
    }

    private fun showEnterCode() {
        val root = LoginByPhone2EnterOtpBinding.inflate(layoutInflater, step(), true).root
        val code = root.requireViewById<EditText>(R.id.otpField)
        // The limit is set only if StartOtpListener arrived before this step was shown; for
        // example, a length of 6 stops input at six characters.
        if (otpCodeLength > 0) code.filters = arrayOf(InputFilter.LengthFilter(otpCodeLength))
        // Every edit, partial codes included, is sent to the view model.
        code.doAfterTextChanged { viewModel.onCodeChanged(it.toString()) }
        code.requestFocus()
        root.requireViewById<View>(R.id.otpCodeAgain).setOnClickListener { viewModel.onRequestCodeAgain() }
        viewModel.enterCodeViewStateData.removeObservers(viewLifecycleOwner)
        viewModel.enterCodeViewStateData.observe(viewLifecycleOwner) { data ->
            root.requireViewById<ImageView>(R.id.otpImage).setImageResource(data.imageId)
            // The field error comes first; without it, the error action's message is shown, if
            // there is one.
            root.requireViewById<TextView>(R.id.otpError).showIfNotEmpty(data.otpFieldError ?: data.errorActionData?.message)
            root.requireViewById<View>(R.id.loginProgress).visibility = if (data.isProgressPanelVisible) View.VISIBLE else View.GONE
            val again = root.requireViewById<View>(R.id.otpCodeAgain)
            // The "code again" button shows only while the state reports an error.
            if (data.hasError) again.show() else again.gone()
        }
    }

    private fun showSuccess() {
        val root = LoginByPhoneSuccessBinding.inflate(layoutInflater, step(), true).root
        // The subtitle is read once, when the step is inflated.
        root.requireViewById<TextView>(R.id.loginSuccessSubtitle).text = viewModel.successSubtitle
        root.requireViewById<View>(R.id.loginSuccessDone).setOnClickListener { viewModel.onExitSuccess() }
    }

    private fun showEmailDialog(errorMessage: String?) {
        // The dialog is built once and reused, so later states only update its error text.
        val dialog = emailDialog ?: run {
            val view = LoginByPhoneEnterEmailDialogBinding.inflate(layoutInflater).root
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.login_by_phone_email_title)
                .setView(view)
                .setPositiveButton(R.string.login_by_phone_email_save, null)
                .setNegativeButton(R.string.login_by_phone_email_skip) { _, _ -> viewModel.onEmailSkipped() }
                .setCancelable(false)
                .create().also { dialog ->
                    dialog.setOnShowListener {
                        // The dialog stays until the use case accepts the address.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                            // The e-mail is read from the dialog's own view when the button is
                            // clicked; the view model answers through emailDialogState.
                            viewModel.onEmailEntered(view.requireViewById<EditText>(R.id.emailField).text.toString())
                        }
                    }
                    emailDialog = dialog
                }
        }
        // Shown only if it is not already showing, because every dialog state update calls this
        // method again.
        if (!dialog.isShowing) dialog.show()
        // Looked up after show, once the content view exists; the error text is updated on every
        // state, null included.
        dialog.findViewById<TextView>(R.id.emailError)?.showIfNotEmpty(errorMessage)
    }

    /** The step's container, emptied for the next step. */
    private fun step(): ViewGroup = container!!.apply { removeAllViews() }

    /**
     * The destination is the argument stored under destinationKey. If it is present, it is opened
     * through the app navigator before the result is set and the activity finishes. With a null
     * key or no such argument, the activity only finishes.
     */
    private fun exit(resultCode: Int, destinationKey: String?) {
        val activity = requireActivity()
        destinationKey?.let { argument(it, LoginDestination::class.java) }?.let { destination ->
            val appNavigator = (activity.application as SdekApplication).appComponent.appNavigator()
            startActivity(appNavigator.createIntent(activity, destination))
        }
        activity.setResult(resultCode)
        activity.finish()
    }

    /**
     * Reads a typed Serializable through BundleCompat. It gives null when there are no arguments,
     * the key is missing or the value has another type.
     */
    private fun <T : java.io.Serializable> argument(key: String, type: Class<T>): T? =
        arguments?.let { BundleCompat.getSerializable(it, key, type) }
}
