/*
 * Integer constants that identify the picker's accent and dark color resources.
 */
package com.dalbera.components.picker;

public final class R$color {
    public static final int selvatec_picker_colorAccent = 2131099817;
    public static final int selvatec_picker_colorDark = 2131099818;
}
