/*
 * Static setters that write each dependency straight into the matching package-private field of
 * NativeChatApplicationDelegate, one setter per field, with no null check.
 */
package com.selvatec.chatsdk.data;

public final class NativeChatApplicationDelegate_MembersInjector {

    public static void injectChatHandler(NativeChatApplicationDelegate instance, ChatHandler chatHandler) {
        instance.chatHandler = chatHandler;
    }

    public static void injectSystemManager(NativeChatApplicationDelegate instance, SystemManager systemManager) {
        instance.systemManager = systemManager;
    }

    public static void injectDataSource(NativeChatApplicationDelegate instance, DataSource dataSource) {
        instance.dataSource = dataSource;
    }
}
