package com.dorridex.sdek.core.ui.common.utils.textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Rewrites a field's text in the form [format] gives it after each change, keeping the cursor at
 * the end; its own rewrite does not start another round.
 */
class FormatTextWatcher private constructor(
    private val editText: EditText,
    private val format: (String) -> String,
) : TextWatcher {

    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting || s == null) return
        val formatted = format(s.toString())
        if (formatted == s.toString()) return
        isFormatting = true
        s.replace(0, s.length, formatted)
        editText.setSelection(s.length)
        isFormatting = false
    }

    companion object {
        /** Formats [editText]'s text with [format] from now on. */
        fun watch(editText: EditText, format: (String) -> String): FormatTextWatcher =
            FormatTextWatcher(editText, format).also { editText.addTextChangedListener(it) }
    }
}
