/*
 * Drives the chat screen: it turns user actions, connection changes and server events into calls
 * on the view state, and asks the data source for messages, uploads and ratings. The constructor
 * injects the data source and config, registers this presenter as a listener, starts the data
 * source, and subscribes to setup, the latest history page and message updates. Reactive work runs
 * on the io scheduler and results come back on the main thread. Those subscriptions stay open
 * until onDestroy, which disposes them and shuts the data source down. The typing-indicator timer
 * and the history-page request each keep their own disposable, used to block a second start while
 * one is running.
 */
package com.selvatec.chatsdk.mvp;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.arellomobile.mvp.MvpPresenter;
import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.data.ChatHandler;
import com.selvatec.chatsdk.data.DataSource;
import com.selvatec.chatsdk.data.DisposableManager;
import com.selvatec.chatsdk.data.NativeChatApplicationDelegate;
import com.selvatec.chatsdk.data.model.AgentConnectedEvent;
import com.selvatec.chatsdk.data.model.AgentDisconnectedEvent;
import com.selvatec.chatsdk.data.model.Attachment;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;
import com.selvatec.chatsdk.data.model.MessageDeliveredEvent;
import com.selvatec.chatsdk.data.model.RateEvent;
import com.selvatec.chatsdk.data.model.TypingEvent;
import com.selvatec.chatsdk.data.model.config.Config;
import com.selvatec.chatsdk.mvp.adapter.ChatAdapter;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChatPresenter extends MvpPresenter<ChatView> implements ChatAdapter.MessageClickListener, DataSource.ConnectionStateListener, ChatHandler.EventListener {

    @Inject DataSource dataSource;
    @Inject Config config;

    /**
     * Latest input text from onTextChanged; null after a send, so a second send with no new typing
     * sends nothing.
     */
    private String text;
    private DisposableManager disposableManager;
    /**
     * Non-null while the typing indicator is shown; it blocks a new timer until the current one
     * ends.
     */
    private Disposable typingDisposable;
    /**
     * Non-null while an older-history page is loading; loadPreviousMessages ignores calls until it
     * is cleared.
     */
    private Disposable messageHistoryDisposable;

    public ChatPresenter() {
        // Injection must run first, because config and dataSource are used straight away below.
        NativeChatApplicationDelegate.getAppComponent().inject(this);
        disposableManager = new DisposableManager();
        getViewState().initColors(config);
        // Listeners are registered before init so state changes and events raised during start-up
        // reach this presenter.
        dataSource.addConnectionStateListener(this);
        dataSource.addEventListener(this);
        dataSource.init();
        disposableManager.addDisposable(dataSource.getSetup().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(setup -> {
                    List<ButtonInfo> attachButtons = new ArrayList<ButtonInfo>(){{add(new ButtonInfo("attach","",""));}};
                    List<ButtonInfo> menuButtons = setup.getMenuButtons();
                    // The attach button is appended only if a menu exists, file sending is
                    // enabled, and the list does not already hold an equal attach button.
                    if(menuButtons != null && !config.fileUploadSettings.disableSendingFiles && !menuButtons.containsAll(attachButtons)) {
                        menuButtons.addAll(attachButtons);
                    }
                    getViewState().setActionButtons(menuButtons, config);
                    getViewState().setRateButtonAvailability(setup.isRateEnabled());
                }, Throwable::printStackTrace));

        disposableManager.addDisposable(getLastMessages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                messageContainers -> {
                    // Pages hold 10 messages, so a shorter page means no older history remains;
                    // for example, 7 messages disables the loader.
                    if (messageContainers.size() < 10) {
                        getViewState().disableHistoryLoader();
                    }
                    // Reverses the list in place before the view receives it.
                    Collections.reverse(messageContainers);
                    getViewState().addHistoryMessages(messageContainers);
                },
                Throwable::printStackTrace)
        );

        disposableManager.addDisposable(dataSource.getUpdatedMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                container -> getViewState().updateMessage(container),
                Throwable::printStackTrace));
    }

    public void onResume() {
        getViewState().setNotificationsVisibility(false);
    }

    public void onPause() {
        getViewState().setNotificationsVisibility(true);
    }

    /**
     * Empty or cleared input reaches here as null and sends nothing, but the field is still
     * cleared.
     */
    public void onSendButtonClick() {
        if(text != null)
            dataSource.sendMessage(text, null);
        text = null;
        getViewState().clearText();
    }

    /**
     * Disconnects, then swaps this fragment for a new ChatFragment in the same parent container;
     * the fragment needs an activity and a view whose parent has an id.
     */
    public void reStart(Fragment fragment){
        dataSource.socketDisconnect();

        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        int parentId = ((View) fragment.getView().getParent()).getId();
        transaction.remove(fragment);
        transaction.add(parentId,new ChatFragment()).commit();
    }


    @Override
    public void onDestroy() {
        // Tears down in order: listener, subscriptions, pending typing timer, then the data source
        // itself.
        super.onDestroy();
        dataSource.removeConnectionStateListener(this);
        disposableManager.dispose();
        if (typingDisposable != null) {
            typingDisposable.dispose();
            typingDisposable = null;
        }
        dataSource.destroy();
        // Clears the shared component, so a later ChatPresenter constructor cannot inject until it
        // is set again.
        NativeChatApplicationDelegate.setAppComponent(null);
    }

    @Override
    public void onUserMessageButtonClicked(ButtonInfo info) {
        dataSource.onMessageButtonClicked(info);
        // Every button is reported to the data source first; only "url" buttons also open the
        // browser.
        if (info.getType().equals("url")) {
            ChatFragment.isNeedReboot = true; // mark the chat for restart once the browser has been opened
            getViewState().showBrowser(info.getName());
        }
    }

    @Override
    public void onMessageErrorButtonClicked(MessageContainer container) {
        getViewState().showMessageActionDialog(container);
    }

    public void onRepeatActionClicked(MessageContainer container) {
        // Deletion is asynchronous, but the resend is issued at once with the same text and
        // attachments, so it does not wait for the delete to finish.
        onDeleteActionClicked(container);
        dataSource.sendMessage(container.getMessage().getText(), container.getMessage().getAttachmentList());
    }

    public void onDeleteActionClicked(MessageContainer container) {
        // On success the message is removed from the view as well; a failed delete leaves the view
        // unchanged.
        disposableManager.addDisposable(dataSource.deleteMessage(container)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            getViewState().deleteMessage(container);
                            System.out.println();
                        },
                        throwable -> System.out.println()));
    }

    public void onFileSendButtonClick() {
        getViewState().showFileChooser();
    }

    public void onRateButtonClick(String originator) {
        int currentRate = dataSource.getChatRating();
        // A null originator, as from the rate button, falls back to the data source's current
        // originator.
        String nameRate = originator == null? dataSource.getCurrentOriginator() : originator;
        getViewState().showRateDialog(currentRate,nameRate);
    }

    public void onFileUploadReady(File file, int type,Uri uri) {
        // A file over the size limit gives no upload (the data source has shown its message).
        Single<Attachment> upload = dataSource.uploadFile(type, uri, file);
        if (upload == null) return;
        disposableManager.addDisposable(upload
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attachment -> {
                    // A finished upload is sent as its own message with no text and a single
                    // attachment.
                    dataSource.sendMessage(null, Collections.singletonList(attachment));
                }, throwable -> {
                    // A missing error message is passed on as an empty string.
                    String errorMsg = throwable.getMessage() == null ? "" : throwable.getMessage();
                    getViewState().showError(R.string.selvatec_chat_upload_error, errorMsg);
                }));
    }

    @Override
    public void onImageClicked(Attachment attachment) {

        // A local copy is preferred over the remote url when one exists.
        String url =  attachment.getLocalUrl() == null? attachment.getUrl() : attachment.getLocalUrl();
        getViewState().showImageScreen(url);
    }

    @Override
    public void onConnectionStateChanged(DataSource.ConnectionState connectionState) {
        // Only these three states change the banner; any other state leaves it as it is.
        switch (connectionState) {
            case STATE_NO_INTERNET:
                getViewState().showConnectionError(R.string.selvatec_chat_waiting_for_internet);
                break;
            case STATE_NOT_CONNECTED:
                getViewState().showConnectionError(R.string.selvatec_chat_waiting_for_server);
                break;
            case NONE:
                getViewState().hideConnectionError();
                break;
        }
    }

    @Override
    public void destroyView(ChatView view) {
        super.destroyView(view);
        // The presenter's own subscriptions outlive the view (they end in onDestroy); only the
        // history request, which feeds the view's list, ends with it.
        if (messageHistoryDisposable != null) {
            messageHistoryDisposable.dispose();
            messageHistoryDisposable = null;
        }
    }

    private Single<List<MessageContainer>> loadPreviousMessages(String date) {
        return dataSource.getPreviousMessages(date, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Single<List<MessageContainer>> getLastMessages() {
        return dataSource.getLastMessages(10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void loadPreviousMessages(MessageContainer container) {
        // Loads the page older than the given container's date; calls made while a page is loading
        // are ignored.
        if(messageHistoryDisposable == null) {
            messageHistoryDisposable = loadPreviousMessages(container.getDate()).subscribe(messageContainers -> {
                if (messageContainers.size() < 10) {
                    getViewState().disableHistoryLoader();
                }
                Collections.reverse(messageContainers);
                getViewState().addHistoryMessages(messageContainers);
                // Clearing the disposable on success or failure lets the next scroll start a new
                // request.
                messageHistoryDisposable.dispose();
                messageHistoryDisposable = null;
            },throwable -> {
                messageHistoryDisposable.dispose();
                messageHistoryDisposable = null;
            });
        }
    }

    public void onActionButtonClick(ButtonInfo info) {
        // "url" and "template" buttons follow the message-button path, "attach" opens the file
        // chooser, and other types do nothing.
        switch (info.getType()) {
            case "url": case "template":
                onUserMessageButtonClicked(info);
                break;
            case "attach":
                getViewState().showFileChooser();break;
        }
    }

    public void onChatRate(int rate) {
        dataSource.setChatRating(rate);
    }

    @Override
    public void onRateEventReceived(RateEvent event) {
        // A server rate request opens the same dialog as the button, naming the event's
        // originator.
        onRateButtonClick(event.getOriginator());
    }

    @Override
    public void onTypingEventReceived(TypingEvent typingEvent) {
        if(typingDisposable != null)
            return;
        // The action shows the indicator on subscribe, and the delayed completion hides it 5
        // seconds later; typing events in that window are ignored rather than extending it.
        typingDisposable = Completable.fromAction(() -> getViewState().showTypingMessage())
                .delay(5,TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    getViewState().hideTypingMessage();
                    // Clearing the disposable allows the next typing event to show the indicator
                    // again.
                    typingDisposable.dispose();
                    typingDisposable = null;
                });
    }

    @Override
    public void onAgentConnectedEventReceived(AgentConnectedEvent event) {
        getViewState().onAgentConnected(event.getName(),event.getTitle(),event.getAvatarUrl(),event.getDate());
    }

    @Override
    public void onAgentDisconnectedEventReceived(AgentDisconnectedEvent event) {
        getViewState().onAgentDisconnected(event.getName(),event.getDate());
    }

    @Override
    public void onMessageDeliveredEventReceived(MessageDeliveredEvent messageDeliveredEvent) {
        // Only the message id is passed on; the data source updates the message's delivery state.
        dataSource.onMessageDelivered(messageDeliveredEvent.getMessageId());
    }

    public void onTextChanged(String text) {
        this.text = text;
    }
}
