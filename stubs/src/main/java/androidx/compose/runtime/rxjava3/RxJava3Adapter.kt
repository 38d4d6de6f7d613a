/*
 * Stand-in for androidx.compose.runtime:runtime-rxjava3, which the registry does not serve: the
 * function the app calls, written from its caller.
 */
package androidx.compose.runtime.rxjava3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.rxjava3.core.Observable

/** Subscribes to this Observable while in the composition; its latest item is the State's value. */
@Composable
fun <T : Any> Observable<T>.subscribeAsState(initial: T): State<T> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
