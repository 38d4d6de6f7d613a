/*
 * Android resource ID constants for office kind names, a payment URL error and the from, to and
 * from-to value labels.
 */
package com.dorridex.sdek.core.model;

public final class R$string {
    public static final int office_postomate = 2131952425;
    public static final int office_pvz = 2131952426;
    public static final int order_payment_wrong_url = 2131952590;
    public static final int value_from = 2131953143;
    public static final int value_from_to = 2131953144;
    public static final int value_to = 2131953146;
    public R$string() { }
}
