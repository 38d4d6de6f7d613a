/*
 * Integer constants that identify the picker's layouts: one dialog layout and two item layouts,
 * grid and list.
 */
package com.dalbera.components.picker;

public final class R$layout {
    public static final int selvatec_picker_dialog_picker = 2131558508;
    public static final int selvatec_picker_item_picker_grid = 2131558509;
    public static final int selvatec_picker_item_picker_list = 2131558510;
}
