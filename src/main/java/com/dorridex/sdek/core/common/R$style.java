/*
 * Android resource ID constants for two snackbar themes, an error one and a plain one.
 */
package com.dorridex.sdek.core.common;

public final class R$style {
    public static final int SnackbarErrorTheme = 2132017711;
    public static final int SnackbarPlainTheme = 2132017713;
    public R$style() { }
}
