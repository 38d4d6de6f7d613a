/*
 * Resource IDs of the two layouts that DataBinderMapperImpl translates to local numbers 1 and 2
 * and maps to their binding classes.
 */
package com.dorridex.sdek.feature.location;

public final class R$layout {
    public static final int item_country_adapter = 2131558551;
    public static final int select_country_activity = 2131558730;
}
