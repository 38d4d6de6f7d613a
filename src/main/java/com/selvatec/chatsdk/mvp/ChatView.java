/*
 * Lists the screen operations a chat presenter can request from its view. Every method returns
 * void, and each one has a matching command in the queued view state that can record it and replay
 * it.
 */
package com.selvatec.chatsdk.mvp;

import androidx.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;
import com.selvatec.chatsdk.data.model.config.Config;

import java.util.List;

public interface ChatView extends MvpView {

    void setNotificationsVisibility(boolean visibility);

    void clearText();

    void initColors(Config config);

    void updateMessage(MessageContainer messageContainer);

    void addHistoryMessages(List<MessageContainer> messages);

    void showConnectionError(@StringRes int text);

    void hideConnectionError();

    void showMessageActionDialog(MessageContainer messageContainer);

    void deleteMessage(MessageContainer messageContainer);

    void showImageScreen(String url);

    void showBrowser(String url);

    void showFileChooser();

    void showError(int errorFormatRes, String details);

    void disableHistoryLoader();

    void showRateDialog(int previousRating, String originator);

    void setActionButtons(List<ButtonInfo> menuButtons, Config config);

    void setRateButtonAvailability(boolean isRateEnabled);

    void showTypingMessage();

    void hideTypingMessage();

    void onAgentConnected(String name, String title, String avatarUrl, String date);

    void onAgentDisconnected(String name, String date);

}
