/*
 * Integer resource IDs through which this module's code looks up its drawables. Each is a
 * compile-time int constant, so the value is copied into every class that uses it.
 */
package com.dorridex.sdek.feature.location;

public final class R$drawable {
    public static final int ic_box_midjourney_10 = 2131231228;
    public static final int ic_flag_loading = 2131231303;
    public static final int ic_tabler_building_skyscraper = 2131231454;
    public static final int ic_tabler_pencil = 2131231494;
    public static final int ic_tabler_subway = 2131231514;
    public static final int ic_tabler_x = 2131231527;
}
