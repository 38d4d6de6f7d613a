/*
 * Android resource ID constant for the snackbar text view.
 */
package com.dorridex.sdek.core.common;

public final class R$id {
    public static final int snackbar_text = 2131362933;
    public R$id() { }
}
