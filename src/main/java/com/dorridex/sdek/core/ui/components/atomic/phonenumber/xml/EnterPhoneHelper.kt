/*
 * Drives a phone-number field with a country picker and flag icon. The Compose adapter builds an
 * EnterPhoneHelper from an inflated binding, and the helper's init block wires the field right
 * away. Typed text goes through onPhoneNumberChanged into the base helper's doSetPhoneNumber and
 * comes back through doShowPhoneNumber. That method stores the digits, looks up a country once the
 * countries cache is filled, and passes the formatted number to the output. The phoneNumber field
 * holds the last stored digits, so a repeated edit is ignored.
 */
package com.dorridex.sdek.core.ui.components.atomic.phonenumber.xml

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.textfield.TextInputEditText
import com.dorridex.sdek.core.glide.GlideApp
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.BaseEnterPhoneHelper
import com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml.EnterPhoneNumberContracts
import com.dorridex.sdek.core.ui.common.utils.getInputMethodManager
import com.dorridex.sdek.core.ui.common.utils.textwatcher.FormatTextWatcher
import com.dorridex.sdek.core.ui.components.R
import com.dorridex.sdek.core.ui.components.databinding.PhoneValidationViewBinding
import com.dorridex.sdek.core.utils.orZero

class EnterPhoneHelper(
    context: Context,
    private val filterMode: FilterMode,
    output: EnterPhoneNumberContracts.Output,
    dataSource: EnterPhoneNumberContracts.DataSource,
    private val binding: PhoneValidationViewBinding
) : BaseEnterPhoneHelper(context, dataSource, output) {

    /**
     * Sets up the field and returns the phone EditText; init calls it, so one helper must be made
     * per binding.
     */
    fun initView(initialPrefix: String): TextInputEditText = with(binding) {
        // Russia is the starting country until the loaded countries or typed digits pick another.
        output.setCountry(Country.RUSSIA)
        setFlagForCountry(Country.RUSSIA)

        loadCountries(filterMode, dataSource)

        phoneEditText.inputType = InputType.TYPE_CLASS_PHONE

        // Clears any tint on the country field's background.
        countryTextInputEditText.background.clearColorFilter()
        countryTextInputEditText.setOnClickListener {
            output.startCountrySelect(this@EnterPhoneHelper.filterMode)
        }

        val number = phoneEditText.text?.toString()
        // Existing text is kept, so the prefix is only put into an empty field.
        if (number.isNullOrBlank()) {
            phoneEditText.setText("+$initialPrefix")
        }
        phoneEditText.run {
            setSelection(text.toString().length)
        }

        phoneEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // A one-character text, such as a bare "+", counts as empty; the selection
                    // start is then moved past that character so an edit cannot delete it.
                    isCurrentPhoneNumberEmpty = s.toString().length == 1

                    if (isCurrentPhoneNumberEmpty) {
                        phoneEditText.setSelection(1, phoneEditText.selectionEnd)
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, typed or set in code, goes through onPhoneNumberChanged; its digit
                // check drops the echo of text that doShowPhoneNumber sets itself.
                onPhoneNumberChanged(phoneEditText.text.toString())
            }
        })

        phoneEditText.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            output.onPhoneNumberFieldFocused()
        }
        // The shared phone formatter is applied to the field as the user types.
        FormatTextWatcher.watch(phoneEditText) { phone ->
            formatPhoneNumber(phone)
        }
        return@with phoneEditText
    }

    /**
     * Shows the loading drawable while the flag loads and if loading fails, centred with corners
     * rounded by 8 px.
     */
    override fun setFlagIcon(flagEntity: Any) {
        GlideApp.with(context)
            .load(flagEntity)
            .error(R.drawable.ic_flag_loading)
            .transform(CenterInside(), RoundedCorners(8))
            .placeholder(
                R.drawable.ic_flag_loading
            )
            .into(binding.flagImageView)
    }

    /**
     * Clears the error both on the layout and in the output.
     */
    fun hideError() {
        binding.phoneTextInputLayout.error = null
        output.clearPhoneFieldErrors()
    }

    /**
     * A null country only clears errors; otherwise the country's phone code is pushed into the
     * field.
     */
    override fun onCountryChanged(phoneCountry: Country?) {
        hideError()
        phoneCountry?.let {
            setCurrentCountry(it)
            doSetPhoneNumber(it.phoneCode, true)
        }
    }

    /**
     * Null leaves the current error shown; use hideError to clear it.
     */
    override fun showError(error: String?) {
        error?.let {
            binding.phoneTextInputLayout.error = it
        }
    }

    override fun onPhoneNumberChanged(phone: String) {
        // Compares digits only. If "+7 900" is stored as "7900" and the field now reads "+7900",
        // both give the same digits, so nothing happens.
        if (phoneNumber == phone.onlyDigitsPhone()) {
            return
        }

        hideError()
        doSetPhoneNumber(phone)
    }

    override fun doShowPhoneNumber(phoneNumber: String, isFromKeyboardInput: Boolean) {

        // The digits are stored before setText, so the afterTextChanged call that setText fires
        // finds the same digits and returns early.
        this.phoneNumber = phoneNumber.onlyDigitsPhone()
        // No country lookup is made until the countries cache has been filled.
        countriesCache?.let {
            searchAndSetCountryForPhoneNumber(phoneNumber)
        }

        // Keyboard input is already in the field, so the text is rewritten only when it was set in
        // code, with the cursor moved to the end.
        if (!isFromKeyboardInput) {
            binding.phoneEditText.apply {
                setText(phoneNumber)
                setSelection(text.toString().length)
            }
        }

        output.setPhoneNumber(formatPhoneNumber(binding.phoneEditText.text.toString()))
    }

    override fun requestFocus() {
        // Posted so that focus is taken after the view is attached; the keyboard is then requested
        // 300 ms later.
        binding.phoneEditText.post {
            binding.phoneEditText.requestFocus()
            // If the text is null, orZero puts the cursor at 0.
            binding.phoneEditText.setSelection(binding.phoneEditText.text?.length.orZero())

            handler.postDelayed(
                {
                    context.getInputMethodManager().showSoftInput(binding.phoneEditText, InputMethodManager.SHOW_IMPLICIT)
                },
                300L
            )
        }
    }
    init {
        initView(
            initialPrefix = initialPrefix
        )
    }
}
