/*
 * Integer keys that data binding uses to identify bindable variables for this module's layouts.
 */
package com.dorridex.sdek.feature.location;

public class BR {
    public static final int _all = 0;
    public static final int item = 23;
}
