/*
 * Integer constants that identify the picker's five string resources.
 */
package com.dalbera.components.picker;

public final class R$string {
    /**
     * The string identifiers are consecutive, one for each named string.
     */
    public static final int selvatec_picker_file = 2131952066;
    public static final int selvatec_picker_gallery = 2131952067;
    public static final int selvatec_picker_photo = 2131952068;
    public static final int selvatec_picker_vgallery = 2131952069;
    public static final int selvatec_picker_video = 2131952070;
}
