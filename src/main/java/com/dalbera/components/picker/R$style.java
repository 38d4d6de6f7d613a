/*
 * Integer constants that identify two bottom-sheet dialog themes, one plain and one light.
 */
package com.dalbera.components.picker;

public final class R$style {
    public static final int Theme_Design_BottomSheetDialog = 2132017972;
    public static final int Theme_Design_Light_BottomSheetDialog = 2132017974;
}
