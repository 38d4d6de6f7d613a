/*
 * Android resource ID constant for one drawable, referenced by name.
 */
package com.dorridex.sdek.core.common;

public final class R$drawable {
    public static final int ic_box_error_default = 2131231222;
    public R$drawable() { }
}
