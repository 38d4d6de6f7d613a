/*
 * Runs the login flows end to end under Robolectric against the class's shared server. openLogin
 * clears the stored token, opens the root menu as a guest, taps "Log in" and launches the started
 * LoginByPhoneActivity as its own scenario; every scenario is closed, newest first, after each
 * test. Typing goes through the type extension, which settles the main looper so the screen's
 * reaction is visible before the next assertion. smsTo asks the server over HTTP for the code it
 * holds for a phone. The tests cover phone validation, a wrong then a right code, the e-mail
 * dialog, back navigation, and the password login with its field errors and restore link.
 */
package com.dorridex.sdek.v2.modules.auth.loginbyphone

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.v2.modules.auth.loginbypassword.LoginByPasswordActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The login by phone from the menu's "Log in", against the stand-in's codes, and the login by password from it. */
@RunWith(RobolectricTestRunner::class)
class LoginByPhoneTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<SdekApplication>()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScenarios() = scenarios.asReversed().forEach { it.close() }

    /** Opens the login from a guest's menu, as the user does. */
    private fun openLogin(): ActivityScenario<LoginByPhoneActivity> {
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().remove("auth_token").commit()
        // lateinit because the scenario is created inside the onActivity lambda and returned after
        // it.
        lateinit var login: ActivityScenario<LoginByPhoneActivity>
        ActivityScenario.launch(RootActivity::class.java).also { scenarios += it }.onActivity {
            it.binding.navigationView.selectedItemId = R.id.action_menu
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Log in").performClick()
            val started = shadowOf(it).nextStartedActivity
            assertEquals(LoginByPhoneActivity::class.java.name, started.component?.className)
            login = ActivityScenario.launch<LoginByPhoneActivity>(started).also { scenario -> scenarios += scenario }
        }
        return login
    }

    private fun Activity.type(id: Int, text: String) {
        requireViewById<EditText>(id).setText(text)
        // Setting the text fires the field's listeners. Settling runs the main-thread work they
        // post, so errors or an automatic code check are on screen before the next assertion.
        settleMainLooper()
    }

    /**
     * Gives null for a missing or non-visible view, so a hidden error reads the same as no error.
     */
    private fun Activity.textOf(id: Int): String? = findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun smsTo(phone: String): String =
        Regex("\"code\":\"(\\d+)\"").find(URL("${System.getProperty(SdekApplication.SERVER_ADDRESS_PROPERTY)}stand-in/sms?phone=${phone.replace("+", "%2B")}").readText())!!.groupValues[1]

    @Test
    fun `a new phone logs in with the code sent to it after a wrong code, and gives its e-mail`() {
        openLogin().onActivity { login ->
            login.type(R.id.loginPhoneField, "12345")
            login.requireViewById<View>(R.id.loginPhoneNext).performClick()
            settleMainLooper()
            assertEquals("Lp error no phone number", login.textOf(R.id.loginPhoneError))

            login.type(R.id.loginPhoneField, "+7 999 555-12-34")
            login.requireViewById<View>(R.id.loginPhoneNext).performClick()
            settleMainLooper()
            // An incomplete code is not sent; a wrong one is refused and the code may be sent again.
            login.type(R.id.otpField, "12")
            assertEquals(null, login.textOf(R.id.otpError))
            val code = smsTo("+79995551234")
            // Picks a code sure to differ from the real one: "1001" when the real code is "1000",
            // otherwise "1000".
            login.type(R.id.otpField, if (code == "1000") "1001" else "1000")
            // A debug build adds the error's details to the message.
            assertTrue(login.textOf(R.id.otpError)!!.startsWith("Wrong code"))
            assertTrue(login.requireViewById<View>(R.id.otpCodeAgain).visibility == View.VISIBLE)
            assertFalse(app.appComponent.authManager().isV2Authorized())

            // Asks the server again rather than reusing code. For a new phone the right code opens
            // the e-mail dialog, read here as the latest dialog.
            login.type(R.id.otpField, smsTo("+79995551234"))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.requireViewById<EditText>(R.id.emailField).setText("not an address")
            // The text is not an e-mail address, so the dialog stays open and shows its field
            // error.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settleMainLooper()
            assertEquals("Idx profile error email", dialog.findViewById<TextView>(R.id.emailError)?.text?.toString())
            dialog.requireViewById<EditText>(R.id.emailField).setText("new.user@example.org")
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settleMainLooper()
            // A valid address closes the dialog, and only then is the user authorized.
            assertFalse(dialog.isShowing)

            assertTrue(app.appComponent.authManager().isV2Authorized())
            login.requireViewById<View>(R.id.loginSuccessDone).performClick()
            assertTrue(login.isFinishing)
            // Done finishes the login and reports RESULT_OK to the caller.
            assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        }
    }

    @Test
    fun `a known user with an e-mail is not asked for one, and back returns from the code to the phone`() {
        openLogin().onActivity { login ->
            login.type(R.id.loginPhoneField, "+79990000001")
            login.requireViewById<View>(R.id.loginPhoneNext).performClick()
            settleMainLooper()
            // Back from the code step returns to the phone step, so the phone is entered and sent
            // again.
            login.onBackPressedDispatcher.onBackPressed()
            settleMainLooper()
            login.type(R.id.loginPhoneField, "+79990000001")
            login.requireViewById<View>(R.id.loginPhoneNext).performClick()
            settleMainLooper()
            login.type(R.id.otpField, smsTo("+79990000001"))
            // This user already has an e-mail, so no dialog appears and the success step shows its
            // default subtitle.
            assertEquals("Login by phone success subtitle default", login.textOf(R.id.loginSuccessSubtitle))
            // The stored access token is the one the server returns for this phone.
            assertEquals("token-fiz", app.appComponent.authManager().getAuthToken().accessToken)
        }
    }

    @Test
    fun `the login by password checks its entries, offers restore, and logs in`() {
        openLogin().onActivity { phoneLogin ->
            phoneLogin.requireViewById<View>(R.id.loginByPassword).performClick()
            val started = shadowOf(phoneLogin).nextStartedActivity
            assertEquals(LoginByPasswordActivity::class.java.name, started.component?.className)
            scenarios += ActivityScenario.launch<LoginByPasswordActivity>(started)
        }
        scenarios.last().onActivity { login ->
            settleMainLooper()
            // Confirming with both fields empty shows both field errors at once.
            login.requireViewById<View>(R.id.passwordConfirm).performClick()
            settleMainLooper()
            assertEquals("Enter your login", login.textOf(R.id.passwordLoginError))
            assertEquals("A password has at least 6 characters", login.textOf(R.id.passwordPasswordError))

            login.type(R.id.passwordLoginField, "ivan")
            // Seven characters pass the length rule, so the request goes out and the server
            // refuses the pair.
            login.type(R.id.passwordField, "wrong12")
            login.requireViewById<View>(R.id.passwordConfirm).performClick()
            settleMainLooper()
            assertTrue(login.textOf(R.id.passwordError)!!.startsWith("Wrong login or password"))

            login.requireViewById<View>(R.id.passwordRestore).performClick()
            settleMainLooper()
            // Restore starts a view intent on the restore-password page.
            assertEquals("https://www.delivery.example/ru/restore-password", shadowOf(login).nextStartedActivity.dataString)

            // Only the password changes; the login typed earlier stays.
            login.type(R.id.passwordField, "secret1")
            login.requireViewById<View>(R.id.passwordConfirm).performClick()
            settleMainLooper()
            assertEquals("token-fiz", app.appComponent.authManager().getAuthToken().accessToken)
            login.requireViewById<View>(R.id.passwordDone).performClick()
            settleMainLooper()
            assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
