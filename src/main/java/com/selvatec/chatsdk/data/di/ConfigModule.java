package com.selvatec.chatsdk.data.di;

import com.selvatec.chatsdk.data.model.config.ColorConfig;
import com.selvatec.chatsdk.data.model.config.Config;

/**
 * Provides the Config the chat was started with, and its colours.
 */
public class ConfigModule {

    private final Config config;

    public ConfigModule(Config config) {
        this.config = config;
    }

    Config getConfig() {
        return config;
    }

    ColorConfig getColorConfig(Config config) {
        return config.getColorConfig();
    }
}
