/*
 * Keeps one socket.io chat connection for the app, turns incoming socket payloads into model
 * objects and passes them to registered listeners, and sends outgoing chat messages, button
 * postbacks and ratings. A caller must run init first. Init builds the socket from connection
 * parameters and attaches the handlers, and connect then opens it, while connect before init
 * throws SocketNotInitializedException. Received messages, synthetic event dates and locally
 * created messages all read and advance one timestamp stored in SharedPreferences, so they sort in
 * a single order. The next init sends that stored timestamp to the server in the handshake query.
 */
package com.selvatec.chatsdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selvatec.chatsdk.data.api.RestClient;
import com.selvatec.chatsdk.data.error.SocketNotInitializedException;
import com.selvatec.chatsdk.data.model.AgentConnectedEvent;
import com.selvatec.chatsdk.data.model.AgentDisconnectedEvent;
import com.selvatec.chatsdk.data.model.Attachment;
import com.selvatec.chatsdk.data.model.Event;
import com.selvatec.chatsdk.data.model.Message;
import com.selvatec.chatsdk.data.model.MessageContainer;
import com.selvatec.chatsdk.data.model.MessageDeliveredEvent;
import com.selvatec.chatsdk.data.model.RateAction;
import com.selvatec.chatsdk.data.model.RateEvent;
import com.selvatec.chatsdk.data.model.Setup;
import com.selvatec.chatsdk.data.model.SocketInit;
import com.selvatec.chatsdk.data.model.TypingEvent;
import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.Instant;

public class ChatHandler {

    private Socket socket;
    /**
     * Copy-on-write lists let a listener be added while a socket handler is iterating the same
     * list, with no ConcurrentModificationException.
     */
    private List<MessageListener> messageListenerList = new CopyOnWriteArrayList<>();
    /**
     * Drained in MessageContainer's natural ordering on each connect, because PriorityQueue polls
     * its smallest element first.
     */
    private Queue<MessageContainer> messageQueue = new PriorityQueue<>();
    private List<SocketInitListener> socketInitListenerList = new ArrayList<>();
    private List<SocketStateListener> socketStateListenerList = new CopyOnWriteArrayList<>();
    private List<EventListener> eventListenerList = new CopyOnWriteArrayList<>();
    private Gson gson;

    private String companyId;
    private String userId;
    private String domainPrefix;
    private String appId;
    /**
     * Never null after init, because a missing push token is stored as an empty string.
     */
    public String pushToken;
    public boolean isRunFromActivity;


    private SharedPreferences preferences;
    private Context context;

    public ChatHandler(SharedPreferences preferences, Context context, Gson gson) {
        this.gson = gson;
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Returns false only when the URL can't be parsed, and then the previous socket stays in place
     * untouched. Init listeners fire on every successful call, not only the first.
     */
    public boolean init(SocketInit params) {
        isRunFromActivity = params.isRunFromActivity;
        companyId = params.companyId;
        userId = params.userId;
        appId = params.appId;
        domainPrefix = params.domainPrefix;
        pushToken = params.pushToken==null? "": params.pushToken;
        String visitorAttributes = params.visitorAttributes;
        IO.Options options = createOptions(pushToken, visitorAttributes);


        try {
            // The host setting, if present, replaces the default pattern. Its %s takes
            // domainPrefix, and a pattern without %s just ignores the extra argument.
            String url = String.format(System.getProperty(RestClient.HOST_PROPERTY, "https://link.%s.selvatec.com/"), domainPrefix);
            Socket newSocket = IO.socket(url, options);
            // The old socket's handlers come off before it disconnects, so its disconnect handler
            // doesn't log or act for a socket that has already been replaced.
            if (socket != null) {
                clearSocketListeners();
                socket.disconnect();
            }
            socket = newSocket;
            Log.d("FirebaseMsg", "ChatHandler init, url = " + url + " companyId = " + companyId + " userId = " + userId + " appId = " + appId + " domainPrefix = " + domainPrefix + "  pushToken = " + pushToken + "  visitorAttributes = " + visitorAttributes);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
            setupSocketListeners();
        for (SocketInitListener listener : socketInitListenerList) {
            listener.onSocketInit();
        }

        return true;
    }
    private void setupSocketListeners() {
        // Обработчики событий сокета
        socket.on("message", os -> {
            Log.d("Socket", os[0].toString());
            MessageContainer messageContainer = convertData(os[0], MessageContainer.class);
            if (messageContainer.getDate() != null && !messageContainer.getDate().isEmpty()) // dateless messages are dropped later
                setLatestMessageTimestamp(Instant.parse(messageContainer.getDate()).toEpochMilli()); //принятые сообщения
            notifyMessageReceived(messageContainer);
        });
        socket.on("setup", os -> {
            Log.d("Socket", os[0].toString());
            Setup setup = convertData(os[0], Setup.class);
            notifySetupReceived(setup);
        });
        socket.on("event", os -> {
            Event event = convertEvent(os[0]);
            Log.d("Socket", "Входящее:" + os[0].toString());

            // для определения порядка сообщений нам надо смещать время статусов +1 ms
            long timestamp;
            // Locks the same monitor as the synchronized getter and setter, so the read, increment
            // and write run as one step against createMessage. Example: stored 1000 gives this
            // event 1001, and 1001 is stored.
            synchronized (ChatHandler.this) {
                timestamp = getLatestMessageTimestamp() + 1L;
                setLatestMessageTimestamp(timestamp);
            }
            // Only agent join and leave events get the synthetic date. Other event types still
            // advance the stored timestamp.
            if(event instanceof AgentConnectedEvent){
                ((AgentConnectedEvent) event).setDate(Instant.ofEpochMilli(timestamp).toString());
            }
            if(event instanceof AgentDisconnectedEvent){
                ((AgentDisconnectedEvent) event).setDate(Instant.ofEpochMilli(timestamp).toString());
            }
            notifyEventReceived(event);
        });
        socket.on(Socket.EVENT_CONNECT, os -> {
            notifySocketConnected();
            // Anything queued goes out only after the connect listeners have run.
            emitQueuedMessages();
                Log.d("FirebaseMsg", "ChatHandler Socket.EVENT_CONNECT= connect" + " socket.id= " + socket.id());
        });
        socket.on("reconnecting", os -> {
            Log.d("FirebaseMsg", "reconnecting");
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, os -> {
            Log.d("FirebaseMsg", "connect_error");
            System.out.println(os[0]);
        });
        socket.on(Socket.EVENT_DISCONNECT, os -> {
            System.out.println(os[0]);
            Log.d("FirebaseMsg", "ChatHandler Socket.EVENT_DISCONNECT= disconnect" + " socket.id= " + socket.id());

        });
    }
    private void clearSocketListeners() {
        // очищаем все хендлеры сокета
        socket.off();
    }

    /**
     * Besides building the options, this replaces the process-wide OkHttp defaults in IO, which
     * affects any other socket created without its own factories.
     */
    private IO.Options createOptions(String pushToken,String visitorAttributes) {
        // Настройка клиента HTTP
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // TLS for https hosts; cleartext only serves a plain-http host that the host setting names.
        builder.connectionSpecs(Arrays.asList(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .allEnabledCipherSuites()
                .build(), ConnectionSpec.CLEARTEXT));
        builder.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
        IO.setDefaultOkHttpCallFactory(okHttpClient);
        IO.Options options = new IO.Options();
        options.callFactory = okHttpClient;
        options.webSocketFactory = okHttpClient;

        options.path = "/chat";
        // Values are URL encoded before joining. A null visitorAttributes appears as the text
        // null.
        options.query = "wId="+encodeQueryValue(companyId)+
                "&userHash="+encodeQueryValue(companyId)+"@"+encodeQueryValue(userId)+
                "&appId="+encodeQueryValue(appId)+
                "&pushToken="+encodeQueryValue(pushToken)+
                "&visitorAttributes="+encodeQueryValue(visitorAttributes)+
                "&channel=mobile";

        // Nothing stored reads back as the default 1, which passes this check, so the handshake
        // carries timestamp=1 until a real value is saved.
        if(getLatestMessageTimestamp() > 0 ) {
            options.query += "&timestamp=" + getLatestMessageTimestamp();
        }

        options.reconnectionAttempts = 1000;
        options.reconnectionDelay = 2000;
        // Only the websocket transport is allowed, so there is no HTTP long-polling fallback.
        options.transports = new String[]{"websocket"};

        return options;
    }

    /**
     * URLEncoder writes spaces as +, and a literal + in the input is already %2B by then, so the
     * replace changes only spaces. For example, a b+c becomes a+b%2Bc and then a%20b%2Bc. A null
     * value is encoded as the text null.
     */
    private static String encodeQueryValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Cannot be reached in practice, since every Java platform supports UTF-8.
            throw new IllegalStateException(e);
        }
    }



    /**
     * Emits until poll returns null. A container that fails JSON conversion is logged and dropped,
     * not put back.
     */
    private void emitQueuedMessages() {
        MessageContainer messageContainer = messageQueue.poll();
        while (messageContainer != null) {
            try {
                socket.emit("message", new JSONObject(gson.toJson(messageContainer)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            messageContainer = messageQueue.poll();
        }
    }

    /**
     * Events whose class matches none of these branches, such as base Event objects for unknown
     * types, reach no listener.
     */
    private void notifyEventReceived(Event event) {
        if (event instanceof RateEvent) {
            notifyRateEventReceived((RateEvent) event);
        } else if (event instanceof TypingEvent) {
            notifyTypingEventReceived((TypingEvent) event);
        } else if (event instanceof AgentConnectedEvent) {
            notifyAgentConnectedEventReceived((AgentConnectedEvent) event);
        } else if (event instanceof AgentDisconnectedEvent) {
            notifyAgentDisconnectedEventReceived((AgentDisconnectedEvent) event);
        } else if (event instanceof MessageDeliveredEvent) {
            notifyMessageDeliveredEventReceived((MessageDeliveredEvent) event);
        }
    }

    /**
     * Parses the payload twice. First a plain Event is read to get its type, then the payload is
     * read again as the matching subclass. The typing case instead wraps the already parsed base
     * event.
     */
    private Event convertEvent(Object data) {
        Event anyEvent = convertData(data, Event.class);
        switch (anyEvent.getType()) {
            case "rate":
                return convertData(data, RateEvent.class);
            case "typing":
                return new TypingEvent(anyEvent);
            case "agent-joined":
                return convertData(data, AgentConnectedEvent.class);
            case "agent-disconnected":
                return convertData(data, AgentDisconnectedEvent.class);
            case "message-accepted":
                return convertData(data, MessageDeliveredEvent.class);
            default:
                return anyEvent;
        }
    }

    /**
     * Goes through the payload's text form, so any object whose toString is JSON can be parsed.
     */
    private <T> T convertData(Object data, Class<T> classOfT) {
        String json = data.toString();
        return gson.fromJson(json, classOfT);
    }

    private void notifySocketConnected() {
        for (SocketStateListener listener :
                socketStateListenerList) {
            listener.onSocketConnected();
        }
    }

    /**
     * Runs on the socket's callback thread, and so do all the notify methods below. Listeners must
     * switch threads themselves for UI work.
     */
    private void notifyMessageReceived(MessageContainer messageContainer) {
        Log.d("WSS", messageContainer.getType()+ " " + messageContainer.getMessage().getText() + " " + messageContainer.getDeliveryStatus());
        for (MessageListener listener :
                messageListenerList) {
            listener.onMessageReceived(messageContainer);
        }
    }

    private void notifySetupReceived(Setup setup) {
        for (MessageListener listener :
                messageListenerList) {
            listener.onSetupReceived(setup);
        }
    }

    private void notifyRateEventReceived(RateEvent rateEvent) {
        for (EventListener listener :
                eventListenerList) {
            listener.onRateEventReceived(rateEvent);
        }
    }

    private void notifyTypingEventReceived(TypingEvent typingEvent) {
        for (EventListener listener :
                eventListenerList) {
            listener.onTypingEventReceived(typingEvent);
        }
    }

    private void notifyAgentConnectedEventReceived(AgentConnectedEvent agentConnectedEvent) {
        for (EventListener listener :
                eventListenerList) {
            listener.onAgentConnectedEventReceived(agentConnectedEvent);
        }
    }

    private void notifyAgentDisconnectedEventReceived(AgentDisconnectedEvent agentDisconnectedEvent) {
        for (EventListener listener :
                eventListenerList) {
            listener.onAgentDisconnectedEventReceived(agentDisconnectedEvent);
        }
    }

    private void notifyMessageDeliveredEventReceived(MessageDeliveredEvent messageDeliveredEvent) {
        for (EventListener listener : eventListenerList) {
            listener.onMessageDeliveredEventReceived(messageDeliveredEvent);
        }
    }

    /**
     * A listener added after init is called at once, so it never misses the init it came too late
     * for. A listener that is already registered is ignored and not called again.
     */
    public void addSocketInitListener(SocketInitListener socketInitListener) {
        if (!socketInitListenerList.contains(socketInitListener)) {
            socketInitListenerList.add(socketInitListener);
            if (isSocketInitialized()) {
                socketInitListener.onSocketInit();
            }
        }
    }

    public void addSocketStateListener(SocketStateListener socketStateListener) {
        if (!socketStateListenerList.contains(socketStateListener)) {
            socketStateListenerList.add(socketStateListener);
        }
    }

    /**
     * Checks the socket for null first, because connected() would throw on a socket that init
     * never created.
     */
    public boolean isConnected() {
        Log.d("FirebaseMsg", "ChatHandler isConnected()= " + (isSocketInitialized() && socket.connected()) + " socket= " + (socket==null? "null":socket.id()));
        return isSocketInitialized() && socket.connected();
    }

    /**
     * The message listener is registered only when a connection is actually started. If the socket
     * is already connected, the argument is not added.
     */
    public synchronized void connect(MessageListener messageListener) {
        if (socket == null) {
            Log.d("FirebaseMsg", "ChatHandler connect() SocketNotInitializedException");

            throw new SocketNotInitializedException();
        }
        if (!socket.connected()) {
            // A disconnect took the handlers off; they go back on before connecting again.
            if (!socket.hasListeners("message")) setupSocketListeners();
            socket.connect();
            addMessageListener(messageListener);

            Log.d("FirebaseMsg", "ChatHandler socket start connect, socket.id= " +  socket.id());

        } else {
            Log.d("FirebaseMsg", "ChatHandler socket already connected, socket.id= " +  socket.id());
        }
    }

    /**
     * Does nothing when there is no socket or it is already disconnected. Listener lists are kept,
     * so listeners registered earlier receive events again after a reconnect.
     */
    public synchronized void disconnect() throws SocketNotInitializedException {
        if (isSocketInitialized() && socket.connected()) {
            // Every handler goes before disconnecting. A new init or connect attaches them again.
            clearSocketListeners();
            socket.disconnect();
            Log.d("FirebaseMsg", "ChatHandler disconnect() true" + " socket.id= " + socket.id());
        } else {
            Log.d("FirebaseMsg", "ChatHandler disconnect() false" + " socket.id= " + (socket==null? "null":socket.id()));
        }
    }

    /**
     * Emits straight to the socket without using the queue. Before init the call returns silently
     * after logging, and the message is lost.
     */
    public void sendMessage(MessageContainer messageContainer) {
        String jsonMessageContainer = gson.toJson(messageContainer);
        Log.d("Socket", "Исходящее: " + jsonMessageContainer);
        if (!isSocketInitialized()) {
            return;
        }
        try {
            socket.emit("message", new JSONObject(jsonMessageContainer));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances the shared timestamp before dating the message, so the new message sorts after
     * everything seen so far. Example: stored 1000 dates the message 1970-01-01T00:00:01.001Z and
     * stores 1001.
     */
    public MessageContainer createMessage(String text, List<Attachment> attachments) {
        long timestamp;
        synchronized (this) {
            timestamp = getLatestMessageTimestamp();
            setLatestMessageTimestamp(++timestamp);
        }

        // The message and its container each get their own random UUID.
        Message message = new Message(UUID.randomUUID().toString(), text, null, null, attachments, null, null);

        MessageContainer messageContainer = new MessageContainer(message, Instant.ofEpochMilli(timestamp).toString(), "inbound", UUID.randomUUID().toString());
        Log.d("Socket", "SEND_DATE: " + messageContainer.getDate());
        return messageContainer;
    }

    public void addMessageListener(MessageListener listener) {
        if (!messageListenerList.contains(listener)) {
            messageListenerList.add(listener);
        }
    }

    public void addEventListener(EventListener listener) {
        if (!eventListenerList.contains(listener)) {
            eventListenerList.add(listener);
        }
    }

    /**
     * Sends the raw button id as the postback payload. Before init the click is ignored.
     */
    public void onMessageButtonClick(String buttonId) {
        if (isSocketInitialized()) {
            socket.emit("postback", buttonId);
        }
    }

    /**
     * The rating is serialized before the init check, so a Gson failure surfaces even when there
     * is no socket.
     */
    public void sendChatRating(int score, String originator) {
        String rateAction = gson.toJson(new RateAction(score, originator));
        if (!isSocketInitialized()) {
            return;
        }
        try {
            socket.emit("event", new JSONObject(rateAction));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so
     * the next getLong sees the new value straight away.
     */
    private synchronized void setLatestMessageTimestamp(long timestamp) {
        preferences.edit().putLong("lastMessageTimestamp", timestamp).apply();
    }

    private synchronized long getLatestMessageTimestamp() {
        // Falls back to 1 when no timestamp has been stored, so the first createMessage or event
        // gets 2.
        return preferences.getLong("lastMessageTimestamp", 1L);
    }

    public Context getContext() {
        return context;
    }

    public boolean isSocketInitialized() {
        return socket != null;
    }

    /**
     * Gets the server's setup payload and each incoming chat message.
     */
    public interface MessageListener {

        void onSetupReceived(Setup setup);

        void onMessageReceived(MessageContainer messageContainer);

    }

    /**
     * Gets one callback per event type that convertEvent maps to a subclass.
     */
    public interface EventListener {

        void onRateEventReceived(RateEvent rateEvent);

        void onTypingEventReceived(TypingEvent typingEvent);

        void onAgentConnectedEventReceived(AgentConnectedEvent agentConnectedEvent);

        void onAgentDisconnectedEventReceived(AgentDisconnectedEvent agentDisconnectedEvent);

        void onMessageDeliveredEventReceived(MessageDeliveredEvent messageDeliveredEvent);

    }

    /**
     * Called after each successful init, and once on registration if a socket already exists.
     */
    public interface SocketInitListener {

        void onSocketInit();

    }

    /**
     * Called on every socket connect, reconnects included.
     */
    public interface SocketStateListener {

        void onSocketConnected();
    }
}
