/*
 * Bundles the color config, the file upload settings and two flags for the chat screen. The
 * constructor fills every field.
 */
package com.selvatec.chatsdk.data.model.config;

public class Config {

    private ColorConfig colorConfig;
    private boolean hasChatBackgroundPattern;
    private boolean pushDisable;
    public FileUploadSettings fileUploadSettings;

    public Config(ColorConfig colorConfig, FileUploadSettings fileUploadSettings, boolean hasChatBackgroundPattern) {
        this.colorConfig = colorConfig;
        this.hasChatBackgroundPattern = hasChatBackgroundPattern;
        this.fileUploadSettings = fileUploadSettings;
        // No constructor parameter covers this flag, so it starts as false.
        this.pushDisable = false;
    }

    public ColorConfig getColorConfig() {
        return colorConfig;
    }

    public boolean hasChatBackgroundPattern() {
        return hasChatBackgroundPattern;
    }

    public boolean isPushDisable() {
        return pushDisable;
    }
}
