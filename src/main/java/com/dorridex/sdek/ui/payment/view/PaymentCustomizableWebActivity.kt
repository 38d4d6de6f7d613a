/*
 * Extends PaymentWebActivity with result dialogs whose icons and texts are set per launch, and
 * with a hand-off to external apps. createIntent packs a URL, a title and resource ids into
 * extras. setupUI installs a WebView client: a success callback with null shows the success
 * dialog, a non-null value is opened as a link in another app, and the failure callback shows the
 * fail dialog. Success sets RESULT_OK and a hand-off sets -2 before the activity finishes.
 */
package com.dorridex.sdek.ui.payment.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.IntentStarter
import com.dorridex.sdek.databinding.DialogConfirmBinding
import com.dorridex.sdek.ui.common.view.ToolbarType
import timber.log.Timber

class PaymentCustomizableWebActivity : PaymentWebActivity() {

    companion object {
        /**
         * All numeric arguments are resource ids that are read back with default 0, so a key
         * changed here must also change where it is read.
         */
        fun createIntent(
            intentStarter: IntentStarter,
            url: String,
            title: String?,
            successIcon: Int,
            successTitle: Int,
            successDescription: Int,
            failIcon: Int,
            failTitle: Int,
            failDescription: Int,
            button: Int
        ) = intentStarter.createIntent(PaymentCustomizableWebActivity::class.java).apply {
            putExtra("KEY_PAYMENT_URL", url)
            putExtra("KEY_PAYMENT_TITLE", title)
            putExtra("KEY_DIALOG_SUCCESS_ICON", successIcon)
            putExtra("KEY_DIALOG_SUCCESS_TITLE", successTitle)
            putExtra("KEY_DIALOG_SUCCESS_DESCRIPTION", successDescription)
            putExtra("KEY_DIALOG_FAIL_ICON", failIcon)
            putExtra("KEY_DIALOG_FAIL_TITLE", failTitle)
            putExtra("KEY_DIALOG_FAIL_DESCRIPTION", failDescription)
            putExtra("KEY_DIALOG_BUTTON", button)
        }

    }

    /**
     * Whatever the external app returns, this screen reports RESULT_OK and closes.
     */
    private val openBankApp =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(RESULT_OK)
            finish()
        }

    /**
     * A missing KEY_PAYMENT_TITLE extra yields null, which is passed to the toolbar title as is.
     */
    override val toolbarType: ToolbarType
        get() = super.toolbarType.apply {
            title.set(intent.getStringExtra("KEY_PAYMENT_TITLE"))
        }

    override fun setupUI() {
        super.setupUI()
        val analytics = appComponent.analyticsCenter
        // The first lambda treats a null argument as success and any other value as a URI to open;
        // the second handles failure.
        binding.webView.webViewClient = PaymentWebViewClient({
            if (it == null) {
                analytics.onCashOnDeliveryPayResult(true)
                setResult(RESULT_OK)
                showDialog(
                    icon = intent.getIntExtra("KEY_DIALOG_SUCCESS_ICON", 0),
                    title = intent.getIntExtra("KEY_DIALOG_SUCCESS_TITLE", 0),
                    description = intent.getIntExtra("KEY_DIALOG_SUCCESS_DESCRIPTION", 0)
                )
            } else {
                try {
                    // This local intent shadows the activity's intent inside this block only.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    openBankApp.launch(intent)
                    // Result code -2 marks a hand-off to an external app, as distinct from
                    // RESULT_OK; the screen stays until the app returns.
                    setResult(-2)
                } catch (e: ActivityNotFoundException) {
                    // If no app can handle the URI, the exception is logged and a snackbar shown;
                    // setResult(-2) is skipped, so the earlier result stands.
                    Timber.e(e)
                    showMessageSnackbar(R.string.error_app_not_found)
                }
            }
        }, {
            analytics.onCashOnDeliveryPayResult(false)
            showDialog(
                icon = intent.getIntExtra("KEY_DIALOG_FAIL_ICON", 0),
                title = intent.getIntExtra("KEY_DIALOG_FAIL_TITLE", 0),
                description = intent.getIntExtra("KEY_DIALOG_FAIL_DESCRIPTION", 0),
                attention = true
            )
        })
    }

    @SuppressLint("CheckResult")
    private fun showDialog(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes description: Int,
        attention: Boolean = false
    ) {
        // The success and fail dialogs share one button text id, taken from KEY_DIALOG_BUTTON.
        val binding = DialogConfirmBinding.inflate(layoutInflater).apply {
            this.icon = icon
            this.title = title
            this.titleColor = if (attention) R.color.red else R.color.colorPrimary
            this.description = description
            this.button = intent.getIntExtra("KEY_DIALOG_BUTTON", 0)
        }
        // Done finishes the activity, so whatever result was set earlier goes back to the caller.
        binding.btnDone.setOnClickListener { finish() }

        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            // A peek height far above any screen size makes the sheet open with its full content
            // shown rather than partly peeking.
            setPeekHeight(20000)
            customView(view = binding.root)
            cornerRadius(16f)
            // Binding the dialog to the activity's lifecycle dismisses it when the activity is
            // destroyed.
            lifecycleOwner(this@PaymentCustomizableWebActivity)
            show()
        }
    }

}
