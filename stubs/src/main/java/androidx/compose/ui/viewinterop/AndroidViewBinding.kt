/*
 * Stand-in for androidx.compose.ui:ui-viewbinding (AndroidViewBinding), which the registry does not
 * serve: the one function the app calls, written from its caller and the library's documentation,
 * over the served AndroidView.
 */
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * Composes the layout that [factory] inflates as a ViewBinding. [factory] runs once, with the
 * composition's context and a parent for the root's layout params (not attached to it); [update]
 * runs on the binding right after that and again whenever it is recomposed with another [update]
 * or a state that [update] read changes, so it may run more than once on the same binding.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    // The binding made by the factory, kept for the update block: the view alone does not carry it.
    val holder = remember { BindingHolder<T>() }
    AndroidView(
        factory = { context ->
            factory(LayoutInflater.from(context), FrameLayout(context), false).also { holder.binding = it }.root
        },
        modifier = modifier,
        update = { holder.binding?.update() },
    )
}

/** Holds the binding of one [AndroidViewBinding] across recompositions. */
private class BindingHolder<T : ViewBinding> {
    var binding: T? = null
}
