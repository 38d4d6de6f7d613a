/*
 * Connects the chat socket handler, the local message database and the upload API, and republishes
 * message changes and the first setup through replay subjects that views subscribe to. Outgoing
 * messages are saved with their attachments, published and then sent. A five-second timer marks
 * each one NOT_DELIVERED unless onMessageDelivered cancels it first. Received messages are routed
 * by type, saved with their buttons and attachments without duplicating them, and published.
 * Connection state is a list of active states whose last entry is shown to listeners, and internet
 * availability is polled every five seconds only while at least one listener is registered.
 */
package com.selvatec.chatsdk.data;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.data.api.SelvatecApi;
import com.selvatec.chatsdk.data.db.ChatDatabase;
import com.selvatec.chatsdk.data.db.MessageContainerWrapper;
import com.selvatec.chatsdk.data.db.MessageDao;
import com.selvatec.chatsdk.data.model.Attachment;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;
import com.selvatec.chatsdk.data.model.Postback;
import com.selvatec.chatsdk.data.model.Setup;
import com.selvatec.chatsdk.data.model.SocketInit;
import com.selvatec.chatsdk.mvp.service.FirebasePush;
import com.selvatec.chatsdk.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.threeten.bp.Instant;

/**
 * Registered through ChatHandler.connect as the message listener, so socket callbacks for messages
 * and setup arrive here; database chains run on the io scheduler and publish message updates on
 * the main thread.
 */
public class DataSource implements ChatHandler.MessageListener {

    private final ChatDatabase chatDatabase;
    private final ChatHandler chatHandler;
    private final SystemManager systemManager;
    private final SelvatecApi selvatecApi;
    private final SharedPreferences preferences;
    private final SocketInit socketInit;

    /**
     * Emits at most one Setup and then completes; being a ReplaySubject, it hands that setup and
     * the completion to subscribers that arrive later.
     */
    private ReplaySubject<Setup> setupSingleSubject;

    public enum ConnectionState {
        STATE_NOT_CONNECTED,
        STATE_NO_INTERNET,
        NONE
    }

    /**
     * Each listener gets the current state when it registers and again on every notification;
     * whether this list is empty decides whether polling runs.
     */
    private List<ConnectionStateListener> connectionStateListenerList;

    // list of active connection states, the last value shows the current state
    private List<ConnectionState> activeConnectionStates;

    /**
     * Non-null only while the polling timer runs, so it doubles as the "is polling" flag for
     * addConnectionStateListener and stopInternetConnectionListening.
     */
    private Disposable internetListenerDisposable;

    /**
     * Unbounded ReplaySubject carrying every saved, sent, delivered or failed message, so a new
     * subscriber also receives all earlier updates.
     */
    private ReplaySubject<MessageContainer> messageUpdateSubject;

    // pending timeouts that mark sent messages as not delivered
    private Map<String, Disposable> messageDeliveryHandlers = new HashMap<>();

    public interface ConnectionStateListener {
        void onConnectionStateChanged(ConnectionState state);
    }

    /**
     * Holds every background subscription started here so destroy() can cancel them together.
     */
    private final DisposableManager disposableManager;

    public DataSource(ChatDatabase chatDatabase,
                      ChatHandler chatHandler,
                      SystemManager systemManager,
                      SelvatecApi selvatecApi,
                      SharedPreferences preferences,
                      SocketInit socketInit) {

        this.chatDatabase = chatDatabase;
        this.chatHandler = chatHandler;
        this.systemManager = systemManager;
        this.selvatecApi = selvatecApi;
        this.preferences = preferences;
        this.socketInit = socketInit;
        this.setupSingleSubject = ReplaySubject.create();
        this.messageUpdateSubject = ReplaySubject.create();
        this.disposableManager = new DisposableManager();
        this.connectionStateListenerList = new ArrayList<>();
        // Seeded with NONE, which no shown code removes, so the list is never empty and size() - 1
        // is always a valid index for the current state.
        this.activeConnectionStates = new ArrayList<ConnectionState>() {
            {
                add(ConnectionState.NONE);
            }
        };
    }

    public void init() {
        // Listeners are registered only when ChatHandler.init accepts the socket settings;
        // otherwise the socket is never connected and the failure is only logged.
        if (chatHandler.init(socketInit)) {
            // Connecting waits for the socket-init callback and passes this object, so received
            // messages and setup come back to onMessageReceived and onSetupReceived.
            chatHandler.addSocketInitListener(() -> chatHandler.connect(DataSource.this));
            chatHandler.addSocketStateListener(new ChatHandler.SocketStateListener() {
                @Override
                public void onSocketConnected() {
                    // Removing an absent state does nothing, so listeners are still notified with
                    // the unchanged current state.
                    activeConnectionStates.remove(ConnectionState.STATE_NOT_CONNECTED);
                    notifyConnectionStateChanged();
                }
            });

        } else {
            Log.d("FirebaseMsg", "DataSource init(),   chatHandler.init() = false!");
        }
    }

    private void listenInternetConnectionState() {
        // Ticks every five seconds and checks connectivity on the main thread, where the listener
        // list is also read.
        internetListenerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    updateConnectionState(systemManager.hasInternetConnection());
                });
    }


    /**
     * Offline, STATE_NO_INTERNET is added once and listeners are told; later offline ticks return
     * early without notifying. Online, it is removed and listeners are notified on every tick.
     * Example: [NONE] offline becomes [NONE, STATE_NO_INTERNET] and listeners get
     * STATE_NO_INTERNET; back online it returns to [NONE] and they get NONE.
     */
    private void updateConnectionState(boolean hasInternetConnection) {
        ConnectionState state = ConnectionState.STATE_NO_INTERNET;

        if (hasInternetConnection) activeConnectionStates.remove(state);
        else {
            if (activeConnectionStates.contains(state)) return;
            activeConnectionStates.add(state);
        }

        notifyConnectionStateChanged();
    }

    private void stopInternetConnectionListening() {
        // Nulling the field lets a later addConnectionStateListener start a new timer.
        if (internetListenerDisposable != null) {
            internetListenerDisposable.dispose();
            internetListenerDisposable = null;
        }
    }

    public void addConnectionStateListener(ConnectionStateListener connectionStateListener) {
        // A listener already in the list is ignored and gets no second initial callback.
        if (!connectionStateListenerList.contains(connectionStateListener)) {
            connectionStateListenerList.add(connectionStateListener);

            // Pushes the current state at once so the new listener need not wait for the next
            // tick.
            connectionStateListener.onConnectionStateChanged(activeConnectionStates.get(activeConnectionStates.size() - 1));

            // start connection listening if it is not running yet
            if (internetListenerDisposable == null) {
                listenInternetConnectionState();
            }
        }
    }

    public void removeConnectionStateListener(ConnectionStateListener connectionStateListener) {
        connectionStateListenerList.remove(connectionStateListener);

        // if there are no more listeners then stop listening the connection state
        if (connectionStateListenerList.isEmpty()) {
            stopInternetConnectionListening();
        }
    }

    public void addEventListener(ChatHandler.EventListener eventListener) {
        chatHandler.addEventListener(eventListener);
    }

    public void notifyConnectionStateChanged() {
        // Each listener receives only the last entry of activeConnectionStates, not the whole
        // list.
        for (ConnectionStateListener listener : connectionStateListenerList)
            listener.onConnectionStateChanged(activeConnectionStates.get(activeConnectionStates.size() - 1));
    }

    public void socketDisconnect() {
        chatHandler.disconnect();
    }

    /**
     * Saves the new message, publishes it and only then hands it to the socket, while a delivery
     * timeout runs in parallel.
     */
    public void sendMessage(String text, List<Attachment> attachmentList) {
        MessageContainer messageContainer = chatHandler.createMessage(text, attachmentList);

        // Only ' ' is stripped, so "   " returns early but a tab or newline counts as content;
        // null text goes on to the null-container check.
        if (text != null && text.replaceAll(" ", "").isEmpty()) return;
        if (messageContainer == null) return;

        MessageDao messageDao = chatDatabase.messageDao();
        // Delivery timeout: if onMessageDelivered has not cancelled this within 5 seconds, the
        // stored copy is reloaded with its attachments and buttons, marked NOT_DELIVERED,
        // published and saved. It runs on the timer's scheduler; the update is published on the
        // main thread.
        Disposable disposable = Observable.timer(5, TimeUnit.SECONDS)
                .flatMapCompletable(time -> messageDao.getMessage(messageContainer.getMessage().getMessageId()).map(messageContainerWrapper -> {
                    MessageContainer storedContainer = messageContainerWrapper.getMessageContainer();
                    storedContainer.getMessage().setAttachmentList(messageContainerWrapper.getAttachments());
                    storedContainer.getMessage().setButtonInfoList(messageContainerWrapper.getButtons());
                    return storedContainer;
                }).flatMapCompletable(container -> {
                    container.setDeliveryStatus(MessageContainer.DeliveryStatus.NOT_DELIVERED);
                    AndroidSchedulers.mainThread().scheduleDirect(() -> messageUpdateSubject.onNext(container));
                    return messageDao.updateMessageContainer(container);
                })).subscribe(() -> {
                            System.out.println();
                        }, Throwable::printStackTrace
                );
        disposableManager.addDisposable(disposable);
        // Keyed by message id so onMessageDelivered can cancel this timeout; the timer starts
        // before the insert below finishes, so its five seconds include the save time.
        messageDeliveryHandlers.put(messageContainer.getMessage().getMessageId(), disposable);

        // When attachmentList is null the filter leaves the chain empty, flatMapCompletable
        // completes at once and only the message is inserted; otherwise the attachments get the
        // message id and are inserted before the message row.
        disposableManager.addDisposable(Observable.just(1)
                .filter(integer -> attachmentList != null)
                .flatMapCompletable(integer -> attachAttachmentsToMessage(messageContainer, attachmentList)
                        .andThen(messageDao.insertAttachments(attachmentList))
                )
                .andThen(messageDao.insertMessages(Collections.singletonList(messageContainer)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                            // Sending comes after the insert, so the stored row exists by the time
                            // onMessageDelivered looks it up by id.
                            messageUpdateSubject.onNext(messageContainer);
                            chatHandler.sendMessage(messageContainer);

                        }, Throwable::printStackTrace
                )
        );
    }

    /**
     * Routes by type string: "inbound" goes to processOutgoingMessage and "outbound" to
     * processIncomingMessage; any other type is dropped.
     */
    @Override
    public void onMessageReceived(MessageContainer messageContainer) {
        // messages with a postback are not stored
        if (messageContainer.getMessage().getPostback() != null) return;

        // messages without a date are ignored
        if (messageContainer.getDate() == null || messageContainer.getDate().isEmpty()) {
            return;
        } else if (messageContainer.getType().equals("inbound")) {
            processOutgoingMessage(messageContainer);
        } else if (messageContainer.getType().equals("outbound")) {
            processIncomingMessage(messageContainer);
        }
    }

    /**
     * The hasComplete check runs under the lock, so concurrent callbacks emit only the first setup
     * and every later setup is ignored.
     */
    @Override
    public synchronized void onSetupReceived(Setup setup) {

        if (setupSingleSubject.hasComplete()) return;

        setupSingleSubject.onNext(setup);
        setupSingleSubject.onComplete();
    }

    /**
     * Handles "outbound" messages: it may raise a notification, stores the originator's service as
     * the current originator, then saves and publishes the message.
     */
    private void processIncomingMessage(MessageContainer messageContainer) {

        // The preference defaults to true, so notifications show until false is stored; a message
        // with null or empty text never notifies.
        if (preferences.getBoolean("needToShowNotification", true)) {
            Log.d("FirebaseMsg", "DataSource onMessageReceived() counter of unread messages ChatFragment.isChatVisible= false");
            String messageText = messageContainer.getMessage().getText();
            if (messageText != null && !messageText.isEmpty()) {
                String title = chatHandler.getContext().getString(R.string.selvatec_chat_you_received_new_message);
                FirebasePush.sendNotification(chatHandler.getContext(),preferences,null,title,messageText);
            }
        }
        // save the message to local db
        List<ButtonInfo> buttonInfoList = messageContainer.getMessage().getButtonInfoList();
        List<Attachment> attachmentList = messageContainer.getMessage().getAttachmentList();
        MessageDao messageDao = chatDatabase.messageDao();

        // A message without an originator leaves the stored currentOriginator unchanged.
        if (messageContainer.getMessage().getOriginator() != null)
            saveCurrentOriginator(messageContainer.getMessage().getOriginator().getService());

        // Buttons and attachments are inserted only when none are stored yet under this message id
        // and the incoming list is non-empty, so a message received twice does not duplicate them;
        // the message row is inserted in both cases. Example: a first arrival with two buttons
        // stores both, and a repeat finds two stored and skips that insert.
        disposableManager.addDisposable(
            messageDao.getButtons(messageContainer.getMessage().getMessageId())
                    .filter(buttonInfoList1 -> buttonInfoList1.isEmpty() && buttonInfoList != null && !buttonInfoList.isEmpty())
                    .flatMapCompletable(buttonInfos -> attachButtonsToMessage(messageContainer, buttonInfoList)
                            .andThen(messageDao.insertButtons(buttonInfoList))
                    )
                    .andThen(messageDao.getAttachments(messageContainer.getMessage().getMessageId())
                            .filter(attachments -> attachments.isEmpty() && attachmentList != null && !attachmentList.isEmpty())
                            .flatMapCompletable(attachments -> attachAttachmentsToMessage(messageContainer, attachmentList)
                                    .andThen(messageDao.insertAttachments(attachmentList))
                            )
                    )
                    .andThen(
                            messageDao.insertMessages(Collections.singletonList(messageContainer))
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(() -> messageUpdateSubject.onNext(messageContainer), throwable -> {
                        System.out.println();
                    })
        );

    }

    /**
     * Loads stored rows using the DAO's time cursor and limit, then copies each row's buttons and
     * attachments into its message.
     */
    public Single<List<MessageContainer>> getPreviousMessages(String time, int limit) {
        return chatDatabase.messageDao().getPreviousMessages(time, limit)
                .map(this::convertList);
    }

    private List<MessageContainer> convertList(List<MessageContainerWrapper> messageWithButtons) {
        List<MessageContainer> messages = new ArrayList<>(messageWithButtons.size());
        for (MessageContainerWrapper messageWithButton : messageWithButtons) {
            messages.add(convert(messageWithButton));
        }
        return messages;
    }

    /**
     * Puts the relation lists back onto the stored container and returns that same container,
     * changed in place.
     */
    private MessageContainer convert(MessageContainerWrapper messageWithButton) {
        List<ButtonInfo> buttons = messageWithButton.getButtons();
        List<Attachment> attachments = messageWithButton.getAttachments();

        MessageContainer messageContainer = messageWithButton.getMessageContainer();
        messageContainer.getMessage().setButtonInfoList(buttons);
        messageContainer.getMessage().setAttachmentList(attachments);
        return messageContainer;
    }

    /**
     * Deferred with fromAction, so the ids are written when the chain subscribes, on its io
     * thread, just before the buttons are inserted; the message id is what links each button row
     * to its message.
     */
    private Completable attachButtonsToMessage(MessageContainer messageContainer, List<ButtonInfo> buttonInfoList) {
        return Completable.fromAction(() -> {
            for (ButtonInfo buttonInfo : buttonInfoList) {
                buttonInfo.setMessageId(messageContainer.getMessage().getMessageId());
            }
        });
    }

    /**
     * Works like attachButtonsToMessage; the ids must be set before insertAttachments so the rows
     * point at their message.
     */
    private Completable attachAttachmentsToMessage(MessageContainer messageContainer, List<Attachment> attachmentList) {
        return Completable.fromAction(() -> {
            for (Attachment attachment : attachmentList) {
                attachment.setMessageId(messageContainer.getMessage().getMessageId());
            }
        });
    }

    /**
     * Handles "inbound" messages; attachments are inserted only when none are stored for this id,
     * then the message row is inserted and published.
     */
    private void processOutgoingMessage(MessageContainer messageContainer) {
        Postback postback = messageContainer.getMessage().getPostback();
        List<ButtonInfo> buttonInfoList = messageContainer.getMessage().getButtonInfoList();
        // save to local db only messages without a postback and without buttons
        if (postback != null || (buttonInfoList != null && !buttonInfoList.isEmpty()))
            return;

        String messageId = messageContainer.getMessage().getMessageId();
        List<Attachment> attachmentList = messageContainer.getMessage().getAttachmentList();
        MessageDao messageDao = chatDatabase.messageDao();
        disposableManager.addDisposable(messageDao.getAttachments(messageId)
                .filter(attachments -> attachments.isEmpty() && attachmentList != null && !attachmentList.isEmpty())
                .flatMapCompletable(attachments -> attachAttachmentsToMessage(messageContainer, attachmentList)
                        .andThen(messageDao.insertAttachments(attachmentList))
                )
                .andThen(messageDao.insertMessages(Collections.singletonList(messageContainer)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Log.d("DB",messageContainer.getType());
                    messageUpdateSubject.onNext(messageContainer);
                }, throwable -> {
                    System.out.println();
                })
        );
    }

    /**
     * Marks the stored message DELIVERED and cancels its pending NOT_DELIVERED timeout. The update
     * is published on the main thread, as the timeout's is.
     */
    public void onMessageDelivered(String messageId) {
        MessageDao messageDao = chatDatabase.messageDao();
        // Rebuilds the full container from the stored row so the published update carries its
        // buttons and attachments; the timeout is cancelled only after the database update
        // completes.
        disposableManager.addDisposable(messageDao.getMessage(messageId)
                .map(messageContainerWrapper -> {
                    MessageContainer messageContainer = messageContainerWrapper.getMessageContainer();
                    messageContainer.getMessage().setAttachmentList(messageContainerWrapper.getAttachments());
                    messageContainer.getMessage().setButtonInfoList(messageContainerWrapper.getButtons());
                    return messageContainer;
                }).map(messageContainer -> {
                    messageContainer.setDeliveryStatus(MessageContainer.DeliveryStatus.DELIVERED);
                    AndroidSchedulers.mainThread().scheduleDirect(() -> messageUpdateSubject.onNext(messageContainer));
                    return messageContainer;
                })
                .flatMapCompletable(messageContainer -> messageDao.updateMessageContainer(messageContainer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The check covers ids that sendMessage on this instance never registered.
                    if (messageDeliveryHandlers.containsKey(messageId)) {
                        Disposable disposable = messageDeliveryHandlers.remove(messageId);
                        disposable.dispose();
                    }

                })
        );
    }

    /**
     * Afterwards DisposableManager disposes each new subscription as soon as it is added, so
     * database work started later through this instance is cancelled.
     */
    public void destroy() {
        chatHandler.disconnect();
        disposableManager.dispose();
    }

    /**
     * Buttons whose type is not "url" are sent to the chat by name; every clicked button, url or
     * not, is then written back to the database as passed in.
     */
    public void onMessageButtonClicked(ButtonInfo buttonInfo) {
        if (!buttonInfo.getType().equals("url"))
            chatHandler.onMessageButtonClick(buttonInfo.getName());

        disposableManager.addDisposable(chatDatabase.messageDao().updateButtons(Collections.singletonList(buttonInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                    System.out.println();
                })
        );

    }

    public Completable deleteMessage(MessageContainer messageContainer) {
        return chatDatabase.messageDao().deleteMessage(messageContainer);
    }

    /**
     * Returns null instead of a Single, after showing a toast, when the file is over the size
     * limit. File types 10 and 11 go through FileUtils.reduceFile with 800 and 800; other types
     * are resolved with FileUtils.getFile.
     */
    public Single<Attachment> uploadFile(int fileType, Uri uri, File sourceFile) {

        File file;
        if (fileType == 10 || fileType == 11) {
            file = FileUtils.reduceFile(uri, sourceFile, chatHandler.getContext(), 800, 800);
        } else {
            file = FileUtils.getFile(uri, chatHandler.getContext());

            Log.d("ShowNow", "ChatFragment initFilePicker() FileSize = " + (file.length() / 1024) + " Kb");
        }

        // Whole megabytes by integer division, so only files of 6 MiB or more are rejected:
        // 6,291,455 bytes gives 5 and passes, while 6,291,456 gives 6 and fails.
        long fileSizeMb = file.length() / (1024 * 1024);
        if (fileSizeMb > 5) {
            Toast.makeText(chatHandler.getContext(), String.format(chatHandler.getContext().getString(R.string.selvatec_chat_too_large_file), String.valueOf(5)), Toast.LENGTH_LONG).show();
            return null;
        }

        String mime = FileUtils.getMimeType(uri, chatHandler.getContext());
        RequestBody requestBody = RequestBody.create(MediaType.parse(mime), file);
        // The request carries a form field holding the literal "file" next to the file part, also
        // named "file", which uses the local file's name.
        RequestBody fileTypeRequest = RequestBody.create(MultipartBody.FORM, "file");
        final MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The Attachment joins the server's file URL with the local path, the original URI string
        // and the byte size, and takes its type from the MIME type.
        return selvatecApi.upload(fileTypeRequest, fileBody).map(upLoadedFile -> new Attachment(FileUtils.getAttachmentTypeByMime(mime), upLoadedFile.getFileUrl(), file.getAbsolutePath(), uri.toString(), file.length()));

    }

    public Single<List<MessageContainer>> getLastMessages(int perPage) {
        return chatDatabase.messageDao().getLastMessages(perPage).map(this::convertList);
    }

    public String getCurrentOriginator() {
        // Stays "user" until an incoming message with an originator stores its service.
        return preferences.getString("currentOriginator", "user");
    }

    private void saveCurrentOriginator(String userType) {
        preferences.edit().putString("currentOriginator", userType).apply();
    }

    /**
     * A rating expires 0.05 hour (180,000 ms) after it was stored, and is then reset to 0 with a
     * new timestamp. Example: stored 200,000 ms ago gives 200000 / 3600000 ≈ 0.056 > 0.05, so 0 is
     * returned. With no timestamp stored the default is now, the age is 0, and the stored rating
     * or 0 is returned.
     */
    public int getChatRating() {
        long now = Instant.now().toEpochMilli();
        // This key string, leading space included, must match the one written in setChatRating and
        // in the reset branch below.
        long ratingTimestamp = preferences.getLong(" chatRatingTimestamp", now);
        if (((now - ratingTimestamp) / (1000 * 60 * 60f)) > 0.05f) {
            // rating is older than 0.05 hour, reset it
            preferences.edit()
                    .putInt("chatRating", 0)
                    .putLong(" chatRatingTimestamp", now)
                    .apply();
            return 0;
        }
        return preferences.getInt("chatRating", 0);
    }

    /**
     * The new timestamp keeps this rating for three minutes in getChatRating; it is then sent with
     * the current originator.
     */
    public void setChatRating(int rating) {
        long now = Instant.now().toEpochMilli();
        preferences.edit()
                .putInt("chatRating", rating)
                .putLong(" chatRatingTimestamp", now)
                .apply();
        chatHandler.sendChatRating(rating, getCurrentOriginator());
    }

    public ChatHandler getChatHandler() {
        return chatHandler;
    }

    /**
     * Subscribers get the first setup and the completion however late they subscribe.
     */
    public Observable<Setup> getSetup() {
        return setupSingleSubject;
    }

    public Observable<MessageContainer> getUpdatedMessage() {
        return messageUpdateSubject;
    }
}
