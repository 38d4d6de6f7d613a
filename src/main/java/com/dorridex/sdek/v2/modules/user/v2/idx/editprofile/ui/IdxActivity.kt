/*
 * Hosts the ID form: builds IdxViewModel from the app component, draws IdxProfile in Compose, and
 * turns the view model's one-shot openLink and close events into a browser action through the app
 * navigator or finish(). A tap on the form's unit-code field sets isUnitCodeAsked, which adds
 * UnitCodeDialog to the composition. The dialog keeps its own draft of the code and hands it to
 * the view model only on OK. The companion lets the navigator open this screen for any
 * destination.
 */
package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenBrowserAppNavAction
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.features.api.applinks.processors.main.CdekIdInfoDestination
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.data.IdxApi
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.IdxProfileValidator
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.MaskVisualTransformation
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxEvent
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.compose.IdxProfile
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.ui.viewmodel.IdxViewModel

/**
 * The user's ID screen ([IdxProfile]), opened from the menu or by the ID info link; the passport's
 * issuing unit code is asked in a dialog.
 */
class IdxActivity : BaseV2Activity() {

    /**
     * The factory runs only when the activity's ViewModelStore holds no IdxViewModel yet, so a
     * recreated activity gets the same instance, and its init does not load the profile again.
     */
    private val viewModel: IdxViewModel by viewModels {
        val appComponent = (application as SdekApplication).appComponent
        viewModelFactory {
            initializer {
                IdxViewModel(
                    api = appComponent.retrofit().create(IdxApi::class.java),
                    validator = IdxProfileValidator(string = application::getString),
                    errorsHelper = appComponent.errorsHelper(),
                    checkSingleError = appComponent.checkSingleError(),
                    string = application::getString,
                )
            }
        }
    }

    /**
     * Owned by the activity, not the view model: reading it in setContent recomposes the screen
     * when it flips, and a recreated activity starts with the dialog closed.
     */
    private val isUnitCodeAsked = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appNavigator = (application as SdekApplication).appComponent.appNavigator()
        // Observed with this activity as lifecycle owner, so a link is handled only while the
        // screen is started; a null from getContentIfNotHandled opens nothing.
        viewModel.openLink.observe(this) { event ->
            event.getContentIfNotHandled()?.let { url -> appNavigator.executeAction(this) { OpenBrowserAppNavAction(OpenBrowserParams(url = url)) } }
        }
        viewModel.close.observe(this) { event -> event.getContentIfNotHandled()?.let { finish() } }
        setContent {
            AppTheme {
                // navigateAction only sets the flag, and the dialog appears on the next
                // composition.
                IdxProfile(viewModel = viewModel, navigateAction = { isUnitCodeAsked.value = true })
                if (isUnitCodeAsked.value) UnitCodeDialog()
            }
        }
    }

    /** Asks the unit code (6 digits); the view model then looks the unit's name up. */
    @Composable
    private fun UnitCodeDialog() {
        // The draft starts from the profile's current code each time the dialog enters the
        // composition. Typing changes only this draft, so dismissing the dialog leaves the profile
        // as it was.
        val code = remember { mutableStateOf(viewModel.viewState.value.profile.passportIssueUnitCode) }
        // Input longer than 6 characters is refused, and the mask shows "123456" as "123-456"
        // while the draft keeps no dash. On OK the raw code goes out as EnterValue for
        // PASSPORT_UNIT_CODE; the view model stores it and looks the unit's name up once the code
        // passes its validator.
        AlertDialog(
            onDismissRequest = { isUnitCodeAsked.value = false },
            title = { Text(text = stringResource(R.string.idx_unit_code_title)) },
            text = {
                OutlinedTextField(
                    value = code.value,
                    onValueChange = { if (it.length <= 6) code.value = it },
                    label = { Text(text = stringResource(R.string.idx_passport_department_code)) },
                    visualTransformation = MaskVisualTransformation("###-###"),
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    isUnitCodeAsked.value = false
                    viewModel.onEvent(IdxEvent.EnterValue(IdxProfileValidator.PASSPORT_UNIT_CODE, code.value))
                }) { Text(text = stringResource(R.string.action_ok)) }
            },
        )
    }

    /** Opens the ID screen for the navigator's [CdekIdInfoDestination]. */
    companion object : AppNavDestinationIntentFactory {
        /**
         * Takes no extras; the navigator override below returns this same intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, IdxActivity::class.java)

        /** Every ID info link opens the same screen; the link's origin is not shown. */
        override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent = createIntent(context)
    }
}
