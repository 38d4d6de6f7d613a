/*
 * Integer constants that identify the picker's drawables: three background shapes and five icons.
 * As static final ints, they are compile-time constants, so code that uses them gets the value
 * copied in.
 */
package com.dalbera.components.picker;

public final class R$drawable {
    /**
     * Background shapes: circle, rounded square and square, numbered one after another.
     */
    public static final int selvatec_picker_bg_circle = 2131231180;
    public static final int selvatec_picker_bg_rounded_square = 2131231181;
    public static final int selvatec_picker_bg_square = 2131231182;
    /**
     * Icon drawables continue the same consecutive numbering.
     */
    public static final int selvatec_picker_ic_camera = 2131231183;
    public static final int selvatec_picker_ic_file = 2131231184;
    public static final int selvatec_picker_ic_image = 2131231185;
    public static final int selvatec_picker_ic_video_library = 2131231186;
    public static final int selvatec_picker_ic_videocam = 2131231187;
}
