/*
 * Integer view IDs by which this module's code reaches views in its layouts, including a list, an
 * error block with a retry control, a flag image and two progress indicators.
 */
package com.dorridex.sdek.feature.location;

public final class R$id {
    public static final int bigProgressBarFrame = 2131361953;
    public static final int errorContainer = 2131362221;
    public static final int errorImageView = 2131362224;
    public static final int errorMessage = 2131362226;
    public static final int imageFlag = 2131362410;
    public static final int mainContentFrame = 2131362512;
    public static final int recyclerView = 2131362807;
    public static final int retry = 2131362821;
    public static final int toolbarBackground = 2131363064;
    public static final int topProgressBar = 2131363077;
}
