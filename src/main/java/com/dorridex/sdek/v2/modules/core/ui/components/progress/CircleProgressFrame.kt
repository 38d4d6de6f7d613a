/*
 * Frame that inflates the circular progress layout into itself and sets an optional message on its
 * text view.
 */
package com.dorridex.sdek.v2.modules.core.ui.components.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.utils.showIfNotEmpty

class CircleProgressFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Looked up on every access, so it throws unless the inflated child is present.
     */
    private val titleTextView: TextView
        get() = requireViewById<TextView>(R.id.progressMessage)

    init {
        // Adds the layout as children of this frame before any call reads the title view.
        View.inflate(context, R.layout.progress_circle_frame, this)
    }

    fun setProgressMessage(message: String?) {
        titleTextView.showIfNotEmpty(message)
    }
}
