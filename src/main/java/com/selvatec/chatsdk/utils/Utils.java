package com.selvatec.chatsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.data.model.ButtonInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Utils {

    /**
     * Sets the localized caption of "attach" buttons.
     *
     * @param buttonData buttonData.
     * @return buttonData.
     */
    public static List<ButtonInfo> fillSystemButtonNames(Context context, List<ButtonInfo> buttonData) {
        // Other buttons keep their server caption; the list is changed in place and returned.
        for (ButtonInfo buttonInfo : buttonData) {
            if (buttonInfo.getType().equals("attach")) {
                buttonInfo.setCaption(context.getString(R.string.selvatec_chat_send_file));
            }
        }
        return buttonData;
    }

    /**
     * Set number of unread message to 0 and notify callback listener.
     */
    public static void clearUnreadListener(@NonNull SharedPreferences preferences, @NonNull Context context) {
        int numberOfUnread = preferences.getInt("number_of_unread_messages", 0);
        // clear number only if not cleared yet
        if (numberOfUnread != 0) {
            numberOfUnread = 0;
            preferences.edit().putInt("number_of_unread_messages", numberOfUnread).apply();
            runUnreadCallback(context, preferences, numberOfUnread);
        }
    }

    /**
     * Increase number of unread message and notify callback listener.
     */
    public static void updateUnreadListener(@NonNull SharedPreferences preferences, @NonNull Context context) {
        int numberOfUnread = preferences.getInt("number_of_unread_messages", 0);
        // apply() writes to disk later, but the in-memory value changes at once, so the next read
        // sees the new count.
        preferences.edit().putInt("number_of_unread_messages", ++numberOfUnread).apply();
        runUnreadCallback(context, preferences, numberOfUnread);
    }

    /**
     * Run method 'onChangeNumberUnreadMessages' of the chat activity class stored in preferences. <br>
     * Method is called only if nameChatActivityClass is not null.
     */
    private static void runUnreadCallback(@NonNull Context context, @NonNull SharedPreferences preferences, Integer number) {
        // Must name a class with a public static onChangeNumberUnreadMessages(int): the caller may
        // be a service, not the chat activity.
        String nameChatActivityClass = preferences.getString("nameChatActivityClass", null);
        if (nameChatActivityClass == null) {
            return;
        }
        try {
            @SuppressWarnings("rawtypes")
            Class clazz = Class.forName(nameChatActivityClass);
            Method method = clazz.getMethod("onChangeNumberUnreadMessages", int.class);
            // Missing classes or methods, and exceptions thrown inside the callback, only print a
            // stack trace.
            method.invoke(null, number);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
