/*
 * Integer constants that identify the picker's views: icon, label, items and title.
 */
package com.dalbera.components.picker;

public final class R$id {
    public static final int icon = 2131362393;
    public static final int label = 2131362460;
    public static final int pickerItems = 2131362738;
    public static final int pickerTitle = 2131362739;
}
