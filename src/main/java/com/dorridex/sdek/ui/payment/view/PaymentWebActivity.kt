package com.dorridex.sdek.ui.payment.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.dagger.common.BrandAppComponent
import com.dorridex.sdek.databinding.ActivityPaymentWebBinding
import com.dorridex.sdek.ui.common.view.ToolbarType
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the payment page of the `KEY_PAYMENT_URL` extra in a web view. A page that ends the
 * payment closes the screen, with RESULT_OK when it was paid; subclasses set their own client in
 * [setupUI].
 */
open class PaymentWebActivity : AppCompatActivity() {

    lateinit var binding: ActivityPaymentWebBinding
        private set

    val appComponent: BrandAppComponent
        get() = (application as SdekApplication).appComponent

    /** The toolbar: green, with a back icon and the payment title. */
    open val toolbarType: ToolbarType
        get() = ToolbarType.Builder(this).setGreenBackground().setWhiteTitleColor().setWhiteIconColor()
            .setBackIcon().setTitle(R.string.payment).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_web)
        binding.lifecycleOwner = this
        binding.toolbarType = toolbarType
        setupUI()
        binding.webView.loadUrl(intent.getStringExtra("KEY_PAYMENT_URL").orEmpty())
    }

    /** Sets up the web view: scripts on, as payment pages need them, and the payment client. */
    @SuppressLint("SetJavaScriptEnabled")
    open fun setupUI() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = PaymentWebViewClient({
            // A paid page closes the screen with RESULT_OK; a bank app's link opens that app, and
            // the page stays for the payer's return.
            if (it == null) {
                setResult(RESULT_OK)
                finish()
            } else try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: ActivityNotFoundException) {
                showMessageSnackbar(R.string.error_app_not_found)
            }
        }, ::finish)
    }

    fun showMessageSnackbar(@StringRes message: Int) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }
}
