/*
 * Feeds a RecyclerView with a chat transcript: a list of MessageContainer objects, optionally
 * preceded by a history-loader row and followed by a typing-indicator row, so adapter positions
 * are list indexes shifted by one while the loader is on. New messages arrive through
 * updateMessage, older pages through addHistoryMessages, and operator join and leave notices
 * through joinedOperator and disconnectedOperator. The message paths recompute a per-message
 * avatar flag that groups consecutive messages, and they strip stale reply buttons.
 * getItemViewType packs sender side and sub-type into one int, which onCreateViewHolder decodes
 * into incoming or outgoing holders whose body is a MessageItem for text, image, file or typing
 * content. Button presses, file opens and retry taps go back out through MessageClickListener and
 * the owning ChatFragment.
 */
package com.selvatec.chatsdk.mvp.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.data.NativeChatApplicationDelegate;
import com.selvatec.chatsdk.data.model.Attachment;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;
import com.selvatec.chatsdk.data.model.Originator;
import com.selvatec.chatsdk.data.model.config.ColorConfig;
import com.selvatec.chatsdk.data.model.config.GeneralColors;
import com.selvatec.chatsdk.data.model.config.MessageButtonColors;
import com.selvatec.chatsdk.data.model.config.MessageColors;
import com.selvatec.chatsdk.databinding.ButtonsContainerBinding;
import com.selvatec.chatsdk.databinding.ItemChatButtonBinding;
import com.selvatec.chatsdk.databinding.ItemDisconnectedOperatorBinding;
import com.selvatec.chatsdk.databinding.ItemFileBinding;
import com.selvatec.chatsdk.databinding.ItemHistoryLoaderBinding;
import com.selvatec.chatsdk.databinding.ItemImageBinding;
import com.selvatec.chatsdk.databinding.ItemIncomingMessageBinding;
import com.selvatec.chatsdk.databinding.ItemIncomingTypingBinding;
import com.selvatec.chatsdk.databinding.ItemJoinedOperatorBinding;
import com.selvatec.chatsdk.databinding.ItemOutgoingMessageBinding;
import com.selvatec.chatsdk.databinding.ItemPressedButtonBinding;
import com.selvatec.chatsdk.databinding.ItemTextBinding;
import com.selvatec.chatsdk.databinding.ItemTypingBinding;
import com.selvatec.chatsdk.databinding.ToastBinding;
import com.selvatec.chatsdk.mvp.ChatFragment;
import com.selvatec.chatsdk.utils.FileUtils;
import com.selvatec.chatsdk.utils.TimeFormatter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

import javax.inject.Inject;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed view types for rows that have no message sub-type. They are positive, so
     * onCreateViewHolder must test them before isSelfMessage, which treats every positive type as
     * an own message. They must also differ from the ordinal-based values getViewType produces.
     */
    private static final int VIEW_TYPE_HISTORY_LOADER = 481516;
    private static final int VIEW_TYPE_TYPING = 48151623;
    private static final int VIEW_TYPE_JOINED_OPERATOR =  481516231;
    private static final int VIEW_TYPE_DISCONNECTED_OPERATOR =  481516232;

    /**
     * Supplies the context for opening and downloading files and shows error messages. It is
     * restarted when a pressed button's message can no longer be found in the list.
     */
    private final ChatFragment chatFragment;
    /**
     * Messages in display order. Adapter position p maps to index p - 1 while the loader row is
     * shown and to p otherwise, and every notify call below applies that same shift.
     */
    private List<MessageContainer> messageContainersList;
    /**
     * Receives reply-button, retry and image taps from the view holders.
     */
    private MessageClickListener messageClickListener;

    /**
     * Used for scrolling after history inserts, typing rows and delayed button restores.
     */
    private RecyclerView recyclerView;
    /**
     * Starts true, so a new adapter shows the loader row at position 0; setHistoryEnabled toggles
     * it.
     */
    private boolean haveHistoryMessages;
    /**
     * When true, one extra typing row follows the last message and getItemCount counts it.
     */
    private boolean hasIncomingTyping;
    /**
     * Bound to the main looper, so the delayed button restore and scroll in updateMessage and the
     * delayed click report in IncomingMessageViewHolder run on the UI thread.
     */
    private Handler handler;
    /**
     * Filled by the injection call in the constructor; every bind method reads its colours from
     * here.
     */
    @Inject
    ColorConfig colorConfig;
    private TreeMap<Integer, String> avatarsPosition = new TreeMap<>();
    /**
     * Maps a button view id, which is the hash code of the button name, to its ButtonInfo. All
     * incoming holders share this map and nothing removes from it; a later button whose name has
     * the same hash replaces the earlier entry.
     */
    private SparseArray<ButtonInfo> messageButtonNames = new SparseArray<>();

    public ChatAdapter(MessageClickListener messageClickListener,
                       RecyclerView recyclerView,
                       ChatFragment chatFragment) {

        // Injection runs before anything else, so colorConfig is set before any holder can bind.
        NativeChatApplicationDelegate.getAppComponent().inject(this);

        this.messageClickListener = messageClickListener;
        this.recyclerView = recyclerView;
        this.chatFragment = chatFragment;
        this.messageContainersList = new ArrayList<>();
        this.haveHistoryMessages = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /* This method adds to start of history list */
    public synchronized void addHistoryMessages(@NonNull List<MessageContainer> messageContainer) {
        if (messageContainer.isEmpty()) {
            return;
        }

        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list; UNKNOWN sub-types have no message item to show them.
        ListIterator<MessageContainer> iterator = messageContainer.listIterator();
        while (iterator.hasNext()) {
            MessageContainer elem = iterator.next();
            if (elem.getSubType() == MessageContainer.SubType.UNKNOWN) {
                iterator.remove();
            }
        }
        // The typing row is removed first, so the row count seen by the range insert below covers
        // only the loader and message rows.
        hideTypingMessage();

        // With an empty adapter this page holds the newest messages, so only the newest "outbound"
        // message with unpressed buttons keeps them. The walk runs from the end: the first match
        // sets the flag, and every older match loses its buttons. For example, the page [A with
        // buttons, B, C with buttons] keeps C's buttons and clears A's.
        if (messageContainersList.size() == 0) {
            boolean lastButtonSectionFound = false;
            for (int i = messageContainer.size() - 1; i >= 0; --i) {
                final MessageContainer currentMessage = messageContainer.get(i);
                List<ButtonInfo> buttonInfoList = currentMessage.getMessage().getButtonInfoList();
                if (currentMessage.getType().equals("outbound") && buttonInfoList != null && buttonInfoList.size() > 0 && !isButtonPressed(buttonInfoList)) {
                    if (lastButtonSectionFound) {
                        currentMessage.getMessage().setButtonInfoList(null);
                    } else {
                        lastButtonSectionFound = true;
                    }
                }
            }
        } else {
            // Messages already shown are newer than this page, so any unpressed buttons on its
            // "outbound" messages are stale and are cleared.
            for (int i = messageContainer.size() - 1; i >= 0; --i) {
                final MessageContainer currentMessage = messageContainer.get(i);
                List<ButtonInfo> buttonInfoList = currentMessage.getMessage().getButtonInfoList();
                if (currentMessage.getType().equals("outbound") && buttonInfoList != null && buttonInfoList.size() > 0 && !isButtonPressed(buttonInfoList)) {
                    currentMessage.getMessage().setButtonInfoList(null);
                }
            }
        }

        // Puts the whole page ahead of all current messages.
        messageContainersList.addAll(0, messageContainer);
        /*update avatar visibility for history messages*/
        if (messageContainersList.size() == 1 && messageContainersList.get(0).getType().equals("outbound")) {
            messageContainersList.get(0).setNeedToShowAvatar(true);
        } else {
            for(int i = 0; i < messageContainersList.size(); i++){
                MessageContainer prevMessage = i >= 1 ? messageContainersList.get(i - 1) : null;
                MessageContainer nextMessage = i < messageContainersList.size() - 1 ? messageContainersList.get(i + 1) : null;
                updateAvatarVisibility(prevMessage, messageContainersList.get(i), nextMessage);
                System.out.println();
            }
        }

        // Position 1 is the first row after the loader row, or position 0 without it.
        notifyItemRangeInserted(haveHistoryMessages ? 1 : 0, messageContainer.size());

        // All history messages may have been filtered out above
        if (messageContainer.isEmpty()) {
            return;
        }
        // Finds the newest message of the page and shifts it past the loader row to get its
        // adapter position. For example, a 3-message page prepended with the loader shown gives
        // index 2 and position 3, and that row is then scrolled into view.
        int key = messageContainersList.indexOf(messageContainer.get(messageContainer.size() - 1));

        if (haveHistoryMessages) {
            key++;
        }

        if (messageContainersList.size() == messageContainer.size()) {
            recyclerView.scrollToPosition(key);
        } else {
            recyclerView.scrollToPosition(key);
        }
    }

    /**
     * Returns true at the first pressed button; an empty list gives false, although callers check
     * the size first.
     */
    private boolean isButtonPressed(final List<ButtonInfo> buttonInfoList) {
        for (ButtonInfo button : buttonInfoList) {
            if (button.isPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method checks if previous message in chat and current message have alike avatars
     * and visibility of them and button section depend on this
     */
    private void updateAvatarAndButtonVisibility(@Nullable MessageContainer previousMessage, final MessageContainer currentMessage, final boolean deleteButtonsFromOldMessage, final int messagePosition) {
        // An "outbound" message ends its run, so it shows its avatar here. The previous "outbound"
        // message keeps its avatar only when isDifferentAvatar says the two differ; two bot
        // messages in a row leave the avatar only on the second.
        if (currentMessage.getType().equals("outbound")) {
            if (previousMessage != null && previousMessage.getType().equals("outbound")) {
                previousMessage.setNeedToShowAvatar(isDifferentAvatar(previousMessage, currentMessage));
            }
            currentMessage.setNeedToShowAvatar(true);
        } else {
            // A message of any other type breaks the run, so the previous "outbound" message
            // becomes the end of its group.
            if (previousMessage != null && previousMessage.getType().equals("outbound")) {
                previousMessage.setNeedToShowAvatar(true);
            }
        }

        // Only the nearest older "outbound" message still offering unpressed buttons is cleared,
        // then the loop stops. The row just before the new message is not notified here because
        // updateMessage calls notifyItemChanged on it right after this method returns.
        if(deleteButtonsFromOldMessage && previousMessage != null) {
            for (int i = messagePosition - 1; i >= 0; --i) {
                final MessageContainer currentMessageInLoop = messageContainersList.get(i);
                List<ButtonInfo> buttonInfoList = currentMessageInLoop.getMessage().getButtonInfoList();
                if (currentMessageInLoop.getType().equals("outbound") &&
                        buttonInfoList != null &&
                        buttonInfoList.size() > 0 &&
                        !isButtonPressed(buttonInfoList)) {
                    currentMessageInLoop.getMessage().setButtonInfoList(null);
                    if (i != (messagePosition - 1)) {
                        // Converts the list index to an adapter position by adding one for the
                        // loader row.
                        notifyItemChanged(haveHistoryMessages ? i + 1 : i);
                    }
                    break;
                }
            }
        }
    }

    /* This method checks if alike messages have same avatar and visibility of them depend on this */
    private void updateAvatarVisibility(@Nullable MessageContainer previousMessage, MessageContainer currentMessage, @Nullable MessageContainer nextMessage) {
        // No neighbours: a lone "outbound" message shows its avatar, and any other type is left as
        // it is.
        if (previousMessage == null && nextMessage == null) {
            if (currentMessage.getType().equals("outbound")) {
                currentMessage.setNeedToShowAvatar(true);
            }

            return;
        }

        // Last row: an "outbound" row shows its avatar and decides whether the previous "outbound"
        // row still needs one. For any other type, the previous "outbound" row becomes the end of
        // its group.
        if (nextMessage == null) {
            if (currentMessage.getType().equals("outbound")) {
                currentMessage.setNeedToShowAvatar(true);
                if (previousMessage.getType().equals("outbound")) {
                    previousMessage.setNeedToShowAvatar(isDifferentAvatar(previousMessage, currentMessage));
                }
            } else {
                if (previousMessage.getType().equals("outbound")) {
                    previousMessage.setNeedToShowAvatar(true);
                }
            }

            return;
        }

        // First row: an "outbound" next row is marked, and an "outbound" current row keeps its
        // avatar only if it differs from the next one. When the next row is not "outbound", the
        // current row's flag is set whatever its type, which for an "inbound" row makes its date
        // label visible.
        if (previousMessage == null) {
            if (nextMessage.getType().equals("outbound")) {
                nextMessage.setNeedToShowAvatar(true);
                if (currentMessage.getType().equals("outbound")) {
                    currentMessage.setNeedToShowAvatar(isDifferentAvatar(currentMessage, nextMessage));
                }
            } else {
                currentMessage.setNeedToShowAvatar(true);
            }

            return;
        }
        // Middle "outbound" row: the previous "outbound" row is settled against this one first. An
        // "inbound" next row means this row ends its run; for any other next type the next row is
        // marked, and this row keeps its avatar only if isDifferentAvatar says so.
        if (currentMessage.getType().equals("outbound")) {
            if (previousMessage.getType().equals("outbound")) {
                previousMessage.setNeedToShowAvatar(isDifferentAvatar(previousMessage, currentMessage));
            }

            if (nextMessage.getType().equals("inbound")) {
                currentMessage.setNeedToShowAvatar(true);
            } else {
                nextMessage.setNeedToShowAvatar(true);
                currentMessage.setNeedToShowAvatar(isDifferentAvatar(currentMessage, nextMessage));
            }
        } else {
            // A middle row of another type ends the run before it and marks an "outbound" row
            // after it.
            if (previousMessage.getType().equals("outbound")) {
                previousMessage.setNeedToShowAvatar(true);
            }
            if (nextMessage.getType().equals("outbound")) {
                nextMessage.setNeedToShowAvatar(true);
            }
        }
    }

    /**
     * This method determines if messages have different avatars depending on their originator types (bot or operator)
     * and avatar urls.
     */
    private boolean isDifferentAvatar(MessageContainer firstMessage, MessageContainer secondMessage) {
        // A missing message or originator counts as different, so the avatar is kept.
        if (firstMessage == null || secondMessage == null || firstMessage.getMessage().getOriginator() == null || secondMessage.getMessage().getOriginator() == null) {
            return true;
        }

        // Two bot messages share one avatar whatever their URLs are.
        if (firstMessage.getMessage().getOriginator().isBot() && secondMessage.getMessage().getOriginator().isBot()) {
            return false;
        }

        String firstUrl = firstMessage.getMessage().getOriginator().getAvatar();
        String secondUrl = secondMessage.getMessage().getOriginator().getAvatar();
        // From here at least one side is not a bot. Two null URLs count as equal, a non-empty URL
        // against null counts as different, and two URLs are compared ignoring case. For example,
        // "a.png" and "A.PNG" match, "a.png" and null differ, and "" with null falls through to
        // false.
        if (firstUrl == null && secondUrl == null) {
            return false;
        }

        if (((firstUrl != null) && (!firstUrl.isEmpty())) || ((secondUrl != null) && (!secondUrl.isEmpty()))) {
            if ((firstUrl == null) || (secondUrl == null)) {
                return true;
            } else {
                return !firstUrl.equalsIgnoreCase(secondUrl);
            }
        }

        return false;
    }

    /* This is main method for add and update messages. @return true if the message was added */
    public synchronized boolean updateMessage(MessageContainer messageContainer) {
        // UNKNOWN sub-types are dropped and reported as not added, because no message item exists
        // for them.
        if(messageContainer.getSubType() == MessageContainer.SubType.UNKNOWN){
            return false;
        }

        // Identity comes from MessageContainer.equals: an equal container already in the list is
        // treated as an update and replaces the stored one.
        boolean messageExist = messageContainersList.contains(messageContainer);

        if (!messageExist) {
            // A new message replaces the typing row, which is removed before any positions are
            // computed.
            hideTypingMessage();
            boolean hasPolls = false;
            List<ButtonInfo> messageInitialButtonInfoList = messageContainer.getMessage().getButtonInfoList();
            List<ButtonInfo> saveListButton = null;
            boolean addWithDelay = false;

            // The buttons are copied so they can be put back after being nulled. hasPolls marks a
            // message that brings buttons, which makes older unpressed buttons disappear.
            // addWithDelay is set only when the message also has non-empty text.
            if (messageInitialButtonInfoList != null) {
                saveListButton = new ArrayList<>(messageInitialButtonInfoList);
                hasPolls = saveListButton.size() > 0;
                if ((saveListButton.size() > 0) && (messageContainer.getMessage().getText() != null && !messageContainer.getMessage().getText().isEmpty())) {
                    addWithDelay = true;
                }
            }

            if (addWithDelay) {
                /* buttons of a message with text are shown after a short delay */
                messageContainer.getMessage().setButtonInfoList(null);
            }

            messageContainersList.add(messageContainer);

            /* Keep messages in sorted order */
            Collections.sort(messageContainersList);
            // indexOf after sorting finds where the message landed, so a message that sorts before
            // existing rows is inserted in the middle rather than at the end.
            int messagePosition = messageContainersList.indexOf(messageContainer);
            MessageContainer prevMess = null;
            // The first row has no predecessor; a size of 1 implies index 0, so both tests lead to
            // null.
            if (messageContainersList.size() == 1 || messagePosition == 0) {
                prevMess = null;
            } else {
                prevMess = messageContainersList.get(messagePosition - 1);
            }

            updateAvatarAndButtonVisibility(prevMess, messageContainer, hasPolls, messagePosition);

            // With the loader shown, list index messagePosition - 1 sits at adapter position
            // messagePosition. This call therefore refreshes the previous row, whose avatar flag
            // may have changed, and the new row is inserted one past its list index. For example,
            // index 4 with the loader refreshes position 4 and inserts at position 5.
            notifyItemChanged(haveHistoryMessages ? messagePosition : messagePosition - 1);
            notifyItemInserted(haveHistoryMessages ? messagePosition + 1 : messagePosition);
            // Puts the saved buttons back 900 ms later and rebinds the row through
            // updateExistMessage. After another 200 ms it scrolls to the last row so the revealed
            // buttons are in view. The runnables hold this container, and updateExistMessage needs
            // it to still be in the list when they run.
            if (addWithDelay) {
                final List<ButtonInfo> finalSaveListButton = saveListButton;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /* restore the saved buttons and scroll to the end */
                        messageContainer.getMessage().setButtonInfoList(finalSaveListButton);
                        updateExistMessage(messageContainer);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.scrollToPosition(getItemCount() - 1);
                            }
                        }, 200);
                    }
                }, 900);

            }

        } else {
            // An existing message is rebound in place; nothing is inserted and false is returned.
            updateExistMessage(messageContainer);
        }
        return !messageExist;
    }

    /**
     * Replaces the stored container with the given equal one and recomputes the avatar flags
     * around it. The container must be in the list; otherwise indexOf gives -1 and set throws
     * IndexOutOfBoundsException.
     */
    private void updateExistMessage(MessageContainer messageContainer) {
        int index = messageContainersList.indexOf(messageContainer);
        messageContainersList.set(index, messageContainer);
        MessageContainer prevMsessage = null;
        MessageContainer nextMessage = null;
        if (index >= 1) {
            prevMsessage = messageContainersList.get(index - 1);
        }
        if (index < messageContainersList.size() - 1) {
            nextMessage = messageContainersList.get(index + 1);
        }

        updateAvatarVisibility(prevMsessage, messageContainer, nextMessage);

        // Refreshes the row and both of its neighbours, since updateAvatarVisibility may change
        // their flags. For example, index 3 with the loader refreshes positions 4, 3 and 5.
        notifyItemChanged(haveHistoryMessages ? index + 1 : index);
        notifyItemChanged(haveHistoryMessages ? index : index - 1);
        notifyItemChanged(haveHistoryMessages ? index + 2 : index + 1);

        Log.d("mylog", "messageExist messageContainer.getId=" + messageContainer.getId() + " messageContainersList.size=" + messageContainersList.size() + " index=" + index);
    }

    /**
     * Reads the message list directly by index, not by adapter position, so callers must remove
     * the loader offset themselves. An empty list gives null, and any other out-of-range index
     * throws.
     */
    @Nullable
    public MessageContainer getItem(int position) {
        if (messageContainersList.isEmpty()) {
            return null;
        }

        return messageContainersList.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HISTORY_LOADER) {
            return new HistoryLoaderViewHolder(parent);
        }

        if (viewType == VIEW_TYPE_TYPING) {
            return new MessageTypingViewHolder(parent);
        }

        if (viewType == VIEW_TYPE_JOINED_OPERATOR) {
            return new OperatorJoinedViewHolder(ItemJoinedOperatorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        if (viewType == VIEW_TYPE_DISCONNECTED_OPERATOR) {
            return new OperatorDisconnectedViewHolder(ItemDisconnectedOperatorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        if (isSelfMessage(viewType)) {
            return new OutgoingMessageViewHolder(parent, getMessageType(viewType), ItemOutgoingMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        return new IncomingMessageViewHolder(parent, getMessageType(viewType), ItemIncomingMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Message holders include the typing holder. The position one past the last message is the
        // typing row, which is bound to a new empty MessageContainer because it has no entry in
        // the list.
        if (holder instanceof MessageViewHolder) {
            if (position == (haveHistoryMessages ? messageContainersList.size() + 1 : messageContainersList.size())) {
                ((MessageViewHolder) holder).bind(new MessageContainer());
            } else {
                ((MessageViewHolder) holder).bind(messageContainersList.get(haveHistoryMessages ? position - 1 : position));
            }
        }
        // Operator rows are bound separately. The index is clamped at 0 and checked against the
        // size, so the loader and typing rows, which are not operator holders, pass without
        // reading out of range.
        int length = messageContainersList.size();
        int pos = haveHistoryMessages ? position - 1 : position;
        if (pos < 0) {
            pos = 0;
        }

        if (length > 0 && pos < length) {
            MessageContainer container = messageContainersList.get(pos);
            if (holder instanceof OperatorJoinedViewHolder) {
                ((OperatorJoinedViewHolder) holder).bind(container);
            } else if (holder instanceof OperatorDisconnectedViewHolder) {
                ((OperatorDisconnectedViewHolder) holder).bind(container);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Add 1 to message container list size because of history messages
        int itemCount = haveHistoryMessages ? messageContainersList.size() + 1 : messageContainersList.size();
        // For example, 4 messages with the loader and the typing row give 6 rows.
        return hasIncomingTyping ? itemCount + 1 : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (haveHistoryMessages && position == 0) {
            return VIEW_TYPE_HISTORY_LOADER;
        }

        // Add 1 to message container list size because of history messages
        int itemCount = haveHistoryMessages ? messageContainersList.size() + 1 : messageContainersList.size();

        // The typing row sits just past the last message; 4 messages with the loader put it at
        // position 5.
        if (hasIncomingTyping && position == itemCount) {
            return VIEW_TYPE_TYPING;
        }

        MessageContainer container = messageContainersList.get(haveHistoryMessages ? position - 1 : position);
        // Operator notices get fixed types. Every other container is encoded by getViewType, where
        // "inbound" counts as the user's own message and everything else, "outbound" included,
        // counts as incoming.
        switch (container.getType()){
            case "joined_operator": return VIEW_TYPE_JOINED_OPERATOR;
            case "disconnected_operator": return VIEW_TYPE_DISCONNECTED_OPERATOR;
            default:
            boolean isSelfMessage = container.getType().equals("inbound");
            return getViewType(container.getSubType(), isSelfMessage);
        }
    }

    public void deleteMessage(MessageContainer messageContainer) {
        // The position is read before removal. A container that is not in the list gives -1, and
        // then nothing is removed or notified.
        int position = messageContainersList.indexOf(messageContainer);
        messageContainersList.remove(messageContainer);
        if (position != -1) {
            notifyItemRemoved(haveHistoryMessages ? position + 1 : position);
        }
    }

    private int getViewType(MessageContainer.SubType messageType, boolean isSelfMessage) {
        // Packs side and sub-type into one int: own messages get ordinal + 1 and others its
        // negation, so ordinal 0 still yields a signed non-zero value, 1 or -1.
        return isSelfMessage ? messageType.ordinal() + 1 : -messageType.ordinal() - 1;
    }

    private boolean isSelfMessage(int viewType) {
        // getViewType never returns zero, so the sign alone gives the side once the fixed types
        // have been filtered out.
        return viewType > 0;
    }

    private MessageContainer.SubType getMessageType(int viewType) {
        // Reverses getViewType: both -3 and 3 give ordinal 2.
        int ordinal = Math.abs(viewType) - 1;
        MessageContainer.SubType[] messageTypes = MessageContainer.SubType.values();
        return messageTypes[ordinal];
    }

    public void setHistoryEnabled(boolean enabled) {
        // Repeating the current state does nothing, so the same insert or remove is not reported
        // twice. The flag changes before the notify call, so getItemCount already matches the new
        // row count.
        if (haveHistoryMessages == enabled) {
            return;
        }

        haveHistoryMessages = enabled;

        if (enabled) {
            notifyItemInserted(0);
        } else {
            notifyItemRemoved(0);
        }
    }

    public void showTypingMessage() {
        if (hasIncomingTyping) {
            return;
        }
        // The flag is set before the notify call so getItemCount includes the new last row, which
        // is then reported as inserted and scrolled to.
        hasIncomingTyping = true;
        notifyItemInserted(getItemCount() - 1);
        recyclerView.smoothScrollToPosition(getItemCount() - 1);
    }

    public void hideTypingMessage() {
        if (!hasIncomingTyping) {
            return;
        }
        // Notifies before clearing the flag, so getItemCount - 1 still points at the typing row
        // being removed.
        notifyItemRemoved(getItemCount() - 1);
        hasIncomingTyping = false;
    }

    private void notifyAddLastMessage() {
        // Must run after the container is appended: the last message sits at index size - 1, which
        // is adapter position size while the loader is shown. With the typing row shown, the new
        // row lands just before it.
        notifyItemInserted(haveHistoryMessages ? messageContainersList.size() : messageContainersList.size() - 1);
        recyclerView.smoothScrollToPosition(getItemCount() - 1);
    }

    public void joinedOperator(String name, String title, String avatarUrl, String date) {
        // The info list holds the name, title and avatar URL in the order that
        // OperatorJoinedViewHolder.bind reads them by index. Unlike updateMessage, the notice is
        // appended without sorting and without recomputing avatars.
        MessageContainer joinedOperatorMessage = new MessageContainer("joined_operator", Arrays.asList(name, title, avatarUrl), date);
        messageContainersList.add(joinedOperatorMessage);
        notifyAddLastMessage();
    }

    public void disconnectedOperator(String name, String date) {
        // A one-element info list holding the name, which OperatorDisconnectedViewHolder reads at
        // index 0.
        MessageContainer disonnectedOperatorMessage = new MessageContainer("disconnected_operator", Collections.singletonList(name), date);
        messageContainersList.add(disonnectedOperatorMessage);
        notifyAddLastMessage();
    }

    private synchronized void updateLoadingMessagesCount(int step) {
    }

    /**
     * Callbacks raised by the view holders: reply-button presses (for non-url buttons, after the
     * press animation), retry taps on undelivered own messages, and taps on a loaded image.
     */
    public interface MessageClickListener {
        void onUserMessageButtonClicked(ButtonInfo buttonInfo);

        void onMessageErrorButtonClicked(MessageContainer messageContainer);

        void onImageClicked(Attachment attachment);
    }

    /**
     * Base holder for bubble rows. Each constructor takes its binding, keeps the bubble container
     * and builds one MessageItem for the sub-type fixed at creation, and the whole row is the
     * click target handled by the subclass onClick. createMessageItem calls isIncoming from the
     * constructor, before subclass fields are set, so overrides must not read subclass state.
     */
    public abstract class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected MessageContainer messageContainer;
        /**
         * Stays null for the typing layout, which has no date label.
         */
        @Nullable
        private TextView dateTextView = null;
        private LinearLayout containerLinearLayout;
        protected MessageItem messageItem;

        public MessageViewHolder (ViewGroup parentViewGroup, MessageContainer.SubType subType, ItemIncomingTypingBinding itemTypingBinding) {
            super(itemTypingBinding.getRoot());
            containerLinearLayout = itemTypingBinding.linearlayoutContainer;
            messageItem = createMessageItem(containerLinearLayout, subType);
            itemView.setOnClickListener(this);
        }

        public MessageViewHolder(ViewGroup parentViewGroup, MessageContainer.SubType subType, ItemOutgoingMessageBinding itemOutgoingMessageBinding) {
            super(itemOutgoingMessageBinding.getRoot());
            dateTextView = itemOutgoingMessageBinding.textviewDate;
            containerLinearLayout = itemOutgoingMessageBinding.linearlayoutContainer;
            messageItem = createMessageItem(containerLinearLayout, subType);
            itemView.setOnClickListener(this);
        }

        public MessageViewHolder(ViewGroup parentViewGroup, MessageContainer.SubType subType, ItemIncomingMessageBinding itemIncomingMessageBinding) {
            super(itemIncomingMessageBinding.getRoot());

            dateTextView = itemIncomingMessageBinding.textviewDate;
            containerLinearLayout = itemIncomingMessageBinding.linearlayoutContainer;
            messageItem = createMessageItem(containerLinearLayout, subType);
            itemView.setOnClickListener(this);
        }

        public void bind(MessageContainer message) {
            this.messageContainer = message;
            MessageColors messageColors = colorConfig.getMessageColors();

            // The date label follows the avatar flag, so only rows marked as the end of a group
            // show a time.
            if (dateTextView != null) {
                dateTextView.setVisibility((message.isNeedToShowAvatar() ? View.VISIBLE : View.GONE));
                dateTextView.setTextColor(messageColors.getMessageDateColor());
                dateTextView.setText(TimeFormatter.asSimpleTime(itemView.getContext(), message.getDate()));
            }

            // Tints the bubble background with the in or out colour through an SRC_ATOP colour
            // filter.
            containerLinearLayout.getBackground().setColorFilter(
                    isIncoming()
                            ? messageColors.getInMessageBackgroundColor()
                            : messageColors.getOutMessageBackgroundColor(),
                    PorterDuff.Mode.SRC_ATOP);

            messageItem.bind(message);
        }

        private MessageItem createMessageItem(ViewGroup linearLayoutContainer, MessageContainer.SubType subType) {
            MessageItem messageItem;
            // Sub-types other than the four handled here give a null item; updateMessage and
            // addHistoryMessages keep UNKNOWN containers out of the list.
            switch (subType) {
                case TEXT:
                    messageItem = new TextMessageItem(linearLayoutContainer, isIncoming());
                    break;
                case IMAGE:
                    messageItem = new ImageMessageItem(linearLayoutContainer, isIncoming());
                    break;
                case FILE:
                    messageItem = new FileMessageItem(linearLayoutContainer, isIncoming());
                    break;
                case TYPING:
                    messageItem = new TypingMessageItem(linearLayoutContainer);
                    break;
                default:
                    messageItem = null;
                    break;
            }
            return messageItem;
        }

        protected void openFile(@NonNull Uri uri) {
            try {

                Log.d("openFile", "openFile uri=" + uri);
                // Lets the user pick an app to view the URI and grants it read access. Any
                // exception thrown while building or starting the intent is caught and reported
                // through the fragment.
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooserIntent = Intent.createChooser(intent, chatFragment.getContext().getResources().getString(R.string.selvatec_chat_select_app_open_file));
                chatFragment.getContext().startActivity(chooserIntent);
            } catch (Exception e) {
                e.printStackTrace();
                chatFragment.showError(R.string.selvatec_chat_error_occurred_while_opening_file);
            }
        }

        /**
         * A constant for each subclass; it also chooses the in or out text colour in the message
         * items.
         */
        protected abstract boolean isIncoming();
    }

    public class HistoryLoaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The loader row at position 0; it binds no data.
         */
        public HistoryLoaderViewHolder(ViewGroup parent) {
            super(ItemHistoryLoaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        }
    }

    public class OperatorJoinedViewHolder extends RecyclerView.ViewHolder {
        private final ItemJoinedOperatorBinding itemJoinedOperatorBinding;

        public OperatorJoinedViewHolder(@NonNull ItemJoinedOperatorBinding itemJoinedOperatorBinding) {
            super(itemJoinedOperatorBinding.getRoot());
            this.itemJoinedOperatorBinding = itemJoinedOperatorBinding;
        }

        public void bind(MessageContainer message) {
            // Reads the name, title and avatar URL by position from the info list built in
            // joinedOperator. A null URL falls back to the bundled operator drawable.
            String operatorName = (String) message.getMessage().getInfoList().get(0);
            String operatorTitle = (String) message.getMessage().getInfoList().get(1);
            String operatorAvatar = (String) message.getMessage().getInfoList().get(2);

            MessageColors messageColors = colorConfig.getMessageColors();
            itemJoinedOperatorBinding.operatorName.setTextColor(messageColors.getInMessageTextColor());
            itemJoinedOperatorBinding.operatorName.setText(operatorName);
            itemJoinedOperatorBinding.operatorTitle.setTextColor(messageColors.getInMessageTextColor());
            itemJoinedOperatorBinding.operatorTitle.setText(operatorTitle);

            if (operatorAvatar != null) {
                Picasso.get()
                        .load(operatorAvatar)
                        .into(itemJoinedOperatorBinding.operatorAvatar);
            } else {
                Picasso.get()
                        .load(R.drawable.selvatec_chat_ic_operator)
                        .into(itemJoinedOperatorBinding.operatorAvatar);
            }
        }
    }

    public class OperatorDisconnectedViewHolder extends RecyclerView.ViewHolder {
        private final ItemDisconnectedOperatorBinding itemDisconnectedOperatorBinding;

        public OperatorDisconnectedViewHolder(@NonNull ItemDisconnectedOperatorBinding itemDisconnectedOperatorBinding) {
            super(itemDisconnectedOperatorBinding.getRoot());
            this.itemDisconnectedOperatorBinding = itemDisconnectedOperatorBinding;
        }

        public void bind(MessageContainer message) {
            String operatorName = (String) message.getMessage().getInfoList().get(0);

            GeneralColors generalColors = colorConfig.getGeneralColors();
            // Drops the alpha byte and prints six hex digits for the font colour in the markup;
            // for example, 0xFF3366CC becomes #3366CC.
            String hexColorValue = String.format("#%06X", (0xFFFFFF & colorConfig.getGeneralColors().getSendButtonColor()));
            // The name is escaped before it is put into the HTML markup
            String escapedName = operatorName == null ? null : TextUtils.htmlEncode(operatorName);
            String boldValue = "<b><font color=" + '"' + hexColorValue + '"' + ">" + escapedName + "</font></b>";

            // The localized string is used as a format with the bold markup as its argument, and
            // Html.fromHtml turns the result into styled text.
            String operatorDisconnectedMessage = String.format(itemView.getContext().getString(R.string.selvatec_chat_operator_disconnected), boldValue);

            itemDisconnectedOperatorBinding.operatorName.setTextColor(generalColors.getInputHintColor());
            itemDisconnectedOperatorBinding.operatorName.setText (Html.fromHtml(operatorDisconnectedMessage));
        }
    }

    public class IncomingMessageViewHolder extends MessageViewHolder {
        /**
         * The button section built by the latest bind; onClick fades it out after a press.
         */
        FlexboxLayout buttonsContainerLayout;
        /**
         * Index of the message that owns the pressed button, or -1 when none was found.
         */
        int variablePosition = -1;

        private final ItemIncomingMessageBinding itemIncomingMessageBinding;

        public IncomingMessageViewHolder(ViewGroup parentViewGroup, MessageContainer.SubType subType, ItemIncomingMessageBinding itemIncomingMessageBinding) {
            super(parentViewGroup, subType, itemIncomingMessageBinding);
            this.itemIncomingMessageBinding = itemIncomingMessageBinding;
        }

        @Override
        public void bind(MessageContainer message) {
            super.bind(message);
            bindMessageButtons();
            bindAvatar();
        }

        @Override
        public void onClick(View view) {
            // A click on a registered reply button carries its id. Any other click, such as on the
            // row itself, is treated as a request to open the attachment.
            ButtonInfo buttonInfo = messageButtonNames.get(view.getId());
            if (buttonInfo == null) {
                loadFile(view);
                return;
            }
            // Url buttons go straight to the listener without being marked pressed.
            if (buttonInfo.getType().equals("url")) {
                messageClickListener.onUserMessageButtonClicked(buttonInfo);
            } else {
                // Finds the owning message by message id. If none is found, the fragment is
                // restarted instead of handling the press.
                variablePosition = -1;

                for (MessageContainer message : messageContainersList) {
                    if (message.getMessage().getMessageId().equals(buttonInfo.getMessageId())) {
                        variablePosition = messageContainersList.indexOf(message);
                        break;
                    }
                }

                if (variablePosition == -1) {
                    chatFragment.reStart();
                    return;
                }

                // Marks the button pressed and fades the section out over 200 ms. It then rebinds
                // the row, so bindMessageButtons shows only the pressed caption, and reports the
                // press 300 ms later.
                buttonInfo.setPressed(true);
                view.setSelected(true);

                buttonsContainerLayout.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        updateExistMessage(messageContainer);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                messageClickListener.onUserMessageButtonClicked(buttonInfo);
                            }
                        }, 300);
                    }
                });
            }
        }

        private void loadFile(View view) {
            // Only FILE rows react, using the first attachment's remote URL. Each tap toggles the
            // progress bar and starts a worker thread that downloads the file, then switches back
            // to the UI thread to show an error or open the file.
            List<Attachment> attachmentList = messageContainer.getMessage().getAttachmentList();
            if (messageContainer.getMessage().getAttachmentList() == null || messageContainer.getMessage().getAttachmentList().isEmpty()) {
                return;
            }

            String linkUrl = attachmentList.get(0).getUrl();
            if (linkUrl == null) {
                return;
            }

            if (messageContainer.getSubType() == MessageContainer.SubType.FILE) {
                FileMessageItem fileMessageItem = ((FileMessageItem) this.messageItem);

                ProgressBar progressBar = fileMessageItem.itemFileBinding.progressFile;

                int visible = progressBar.getVisibility();
                if (visible == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }


                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the UI thread because it fetches from the server. The activity
                        // is checked afterwards because the fragment may have been detached during
                        // the download.
                        File file = FileUtils.writeFileFromServer(chatFragment.getContext(), linkUrl);

                        android.app.Activity activity = chatFragment.getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                // A null or zero-length file counts as a failed download.
                                if ((file == null) || (file.length() == 0)) {
                                    chatFragment.showError(R.string.selvatec_chat_error_occurred_while_downloading_file_from_server);
                                } else {
                                    // The size is stored on the attachment and shown in megabytes
                                    // rounded up to two decimals: 1,000,000 bytes is 0.9537 MB,
                                    // and ceil(95.37) / 100 gives 0.96.
                                    double sizeMb = file.length() / 1024f / 1024f;
                                    messageContainer.getMessage().getAttachmentList().get(0).setSize(file.length());
                                    double value = Math.ceil(sizeMb * 100) / 100;
                                    fileMessageItem.itemFileBinding.textviewFilesize.setText(String.format(
                                            chatFragment.getContext().getString(R.string.selvatec_chat_format_filesize), value));
                                    // The FileProvider authority is the package name plus a fixed
                                    // suffix and must match the provider declared in the app
                                    // manifest.
                                    openFile(FileProvider.getUriForFile(chatFragment.getContext(), chatFragment.getContext().getPackageName() + ".selvatec.chatsdk.fileprovider", file));
                                }
                            }
                        });
                    }
                }).start();
            }

        }

        private void bindAvatar() {
            messageContainersList.indexOf(messageContainer);
            Originator originator = messageContainer.getMessage().getOriginator();
            // The fallback is the bot icon when there is no originator or the originator is a bot,
            // and the operator icon otherwise.
            int defaultAvatar = (originator == null || originator.isBot()) ? R.drawable.selvatec_chat_ic_bot : R.drawable.selvatec_chat_ic_operator;
            String avatarUrl = null;
            if (originator != null) {
                avatarUrl = originator.getAvatar();
            }

            // The avatar area follows the avatar flag, and the image is loaded only when the area
            // is visible.
            itemIncomingMessageBinding.linearlayoutAvatar.setVisibility(messageContainer.isNeedToShowAvatar() ? View.VISIBLE : View.GONE);
            if (messageContainer.isNeedToShowAvatar()) {
                if (avatarUrl != null && !avatarUrl.isEmpty()) {
                    Picasso.get()
                            .load(avatarUrl)
                            .into(itemIncomingMessageBinding.imageviewAvatar);
                } else {
                    Picasso.get()
                            .load(defaultAvatar)
                            .into(itemIncomingMessageBinding.imageviewAvatar);
                }
            }
        }

        @Override
        protected boolean isIncoming() {
            return true;
        }

        private void bindMessageButtons() {
            List<ButtonInfo> buttonList = messageContainer.getMessage().getButtonInfoList();

            // Both containers are cleared first because a recycled holder still has the views of
            // the message it showed before.
            itemIncomingMessageBinding.linearlayoutButtonsContainer.removeAllViews();
            itemIncomingMessageBinding.pressedButtonsContainer.removeAllViews();
            if (buttonList == null || buttonList.size() == 0) {
                return;
            }

            /*Create base layout (button section) and add it in container*/
            buttonsContainerLayout = ButtonsContainerBinding.inflate(LayoutInflater.from(itemView.getContext()), itemIncomingMessageBinding.linearlayoutButtonsContainer, false).getRoot();

            // Check if any button pressed
            for(ButtonInfo pressedInfoButton: buttonList){
                // Once any button is pressed, only its caption is shown and the button section is
                // never attached.
                if(pressedInfoButton.isPressed()){
                    itemIncomingMessageBinding.pressedButtonsContainer.addView(getLinearLayout(pressedInfoButton));
                    return;
                }
            }

            // Otherwise every button is inflated into the flexbox section, which is attached after
            // the loop.
            for (ButtonInfo buttonInfo : buttonList) {
                ItemChatButtonBinding itemChatButtonBinding = ItemChatButtonBinding.inflate(LayoutInflater.from(itemView.getContext()), buttonsContainerLayout, false);
                /*Here we call method for init and add view button for base layout*/
                initButton(buttonInfo, itemChatButtonBinding.buttonAction);
                buttonsContainerLayout.addView(itemChatButtonBinding.getRoot());
            }

            itemIncomingMessageBinding.linearlayoutButtonsContainer.addView(buttonsContainerLayout);
        }

        private LinearLayout getLinearLayout(ButtonInfo pressedButton){
            // Builds the read-only caption view that takes the place of the buttons after a press.
            ItemPressedButtonBinding itemPressedButtonBinding = ItemPressedButtonBinding
                    .inflate(LayoutInflater.from(itemView.getContext()),
                            itemIncomingMessageBinding.linearlayoutButtonsContainer,
                            false);
            itemPressedButtonBinding.textviewButton.setText(pressedButton.getCaption());
            return itemPressedButtonBinding.getRoot();
        }

        private void initButton(ButtonInfo buttonInfo, MaterialButton materialButton) {
            /*For many behavior button we use this way with set id button and after
            handle it to onClick method
            Only with this approach we can get more informative data about special button in click
             */
            String name = buttonInfo.getName();
            // The name's hash code is both the view id and the key in messageButtonNames, which
            // onClick uses to find this ButtonInfo again.
            materialButton.setId(name.hashCode());
            messageButtonNames.put(name.hashCode(), buttonInfo);

            MessageButtonColors messageButtonColors = colorConfig.getMessageButtonColors();

            // Each colour list is built by ColorConfig from the normal and pressed colours in the
            // message button settings. Selection is taken from isPressed, so a rebind keeps the
            // pressed look.
            ColorStateList buttonBackgroundColor = ColorConfig.createColorStateList(messageButtonColors.getMessageButtonBackgroundColor(), messageButtonColors.getMessageButtonPressedBackgroundColor(), messageButtonColors.getMessageButtonPressedBackgroundColor());
            ColorStateList buttonStrokeColor = ColorConfig.createColorStateList(messageButtonColors.getMessageButtonPressedBackgroundColor(), ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            ColorStateList buttonTextColor = ColorConfig.createColorStateList(messageButtonColors.getMessageButtonTextColor(), messageButtonColors.getMessageButtonPressedTextColor(), messageButtonColors.getMessageButtonPressedTextColor());

            materialButton.setBackgroundTintList(buttonBackgroundColor);
            materialButton.setStrokeColor(buttonStrokeColor);
            materialButton.setTextColor(buttonTextColor);
            // Line breaks in the caption are removed before it is displayed.
            materialButton.setText(buttonInfo.getCaption().replace("\n", ""));
            materialButton.setSelected(buttonInfo.isPressed());
            materialButton.setEnabled(true);
            materialButton.setOnClickListener(this);
        }

    }

    /**
     * The user's own rows add a retry button for undelivered messages, and a tap on the row opens
     * an attached file.
     */
    public class OutgoingMessageViewHolder extends MessageViewHolder {
        private final ItemOutgoingMessageBinding itemOutgoingMessageBinding;

        public OutgoingMessageViewHolder(ViewGroup parentViewGroup, MessageContainer.SubType subType, ItemOutgoingMessageBinding itemOutgoingMessageBinding) {
            super(parentViewGroup, subType, itemOutgoingMessageBinding);

            this.itemOutgoingMessageBinding = itemOutgoingMessageBinding;

        }

        @Override
        public void bind(MessageContainer message) {
            super.bind(message);
            bindErrorButton();
        }

        @Override
        protected boolean isIncoming() {
            return false;
        }

        @Override
        public void onClick(View view) {
            handleErrorButtonClick(view);
        }

        private void handleErrorButtonClick(View v) {
            // The retry button reports the container to the listener. Any other click comes from
            // the row and opens the file whose URI FileMessageItem.bind stored as the tag of its
            // file view; rows without that view or tag ignore the tap.
            if (v == itemOutgoingMessageBinding.buttonError) {
                messageClickListener.onMessageErrorButtonClicked(messageContainer);
            } else {
                View linearlayout_container = v.findViewById(R.id.linearlayout_container);

                View linearFile = linearlayout_container.findViewById(R.id.linear_file);
                if (linearFile == null) {
                    return;
                }

                String uri = (String) linearFile.getTag();
                if (uri == null) {
                    return;
                }

                openFile(Uri.parse(uri));
            }
        }

        private void bindErrorButton() {
            // The retry button is shown only for NOT_DELIVERED messages.
            if (messageContainer.getDeliveryStatus() == MessageContainer.DeliveryStatus.NOT_DELIVERED) {
                itemOutgoingMessageBinding.buttonError.setVisibility(View.VISIBLE);
            } else {
                itemOutgoingMessageBinding.buttonError.setVisibility(View.GONE);
            }

            itemOutgoingMessageBinding.buttonError.setOnClickListener(this);
        }
    }

    public class MessageTypingViewHolder extends MessageViewHolder {
        /**
         * Built for the typing row with the TYPING sub-type; its layout has no date label, and
         * taps do nothing.
         */
        public MessageTypingViewHolder(ViewGroup parentViewGroup) {
            super(parentViewGroup, MessageContainer.SubType.TYPING, ItemIncomingTypingBinding.inflate(LayoutInflater.from(parentViewGroup.getContext()), parentViewGroup, false));
        }

        @Override
        protected boolean isIncoming() {
            return true;
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Content shown inside a bubble. Every bind override must call this base bind so that
     * messageContainer refers to the current message.
     */
    public abstract class MessageItem implements View.OnClickListener {

        protected MessageContainer messageContainer;
        protected Context context;

        public MessageItem(Context context) {
            this.context = context;
        }

        @CallSuper
        public void bind(MessageContainer message) {
            this.messageContainer = message;
        }
    }

    /**
     * Text body used on its own and as the base of the image and file items, which therefore
     * contain a text view as well.
     */
    public class TextMessageItem extends MessageItem {
        ItemTextBinding itemTextBinding;
        protected boolean isIncomingMessage;

        public TextMessageItem(ViewGroup root, boolean isIncomingMessage) {
            super(root.getContext());

            // Inflated with attachToRoot true, so the view joins the bubble container at once;
            // subclasses inflate after super and their views follow it in the container.
            itemTextBinding = ItemTextBinding.inflate(LayoutInflater.from(root.getContext()), root, true);
            this.isIncomingMessage = isIncomingMessage;

            // A long press copies the text to the clipboard and shows a centred custom toast.
            // Returning false leaves the long click unconsumed.
            itemTextBinding.textviewMessage.setOnLongClickListener(view -> {
                String text = (String) itemTextBinding.textviewMessage.getText();
                ClipboardManager clipboard = (ClipboardManager) root.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", text);
                clipboard.setPrimaryClip(clip);

                ToastBinding toastBinding = ToastBinding.inflate(LayoutInflater.from(root.getContext()), root, false);
                toastBinding.text.setText(R.string.selvatec_chat_text_copied_clipboard);

                Toast toast = new Toast(root.getContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastBinding.getRoot());
                toast.show();

                return false;
            });
        }

        @Override
        public void bind(MessageContainer message) {
            super.bind(message);
            MessageColors messageColors = colorConfig.getMessageColors();

            // A null text hides the view, while an empty string keeps it visible.
            itemTextBinding.textviewMessage.setVisibility(message.getMessage().getText() == null ? View.GONE : View.VISIBLE);
            itemTextBinding.textviewMessage.setTextColor(isIncomingMessage ? messageColors.getInMessageTextColor() : messageColors.getOutMessageTextColor());
            itemTextBinding.textviewMessage.setText(message.getMessage().getText());

            updateLoadingMessagesCount(-1);
        }

        @Override
        public void onClick(View view) {

        }
    }
    /**
     * Shows the first attachment as an image after the text part; the attachment list must be
     * non-empty.
     */
    public class ImageMessageItem extends TextMessageItem {
        ItemImageBinding itemImageBinding;
        public ImageMessageItem(ViewGroup root, boolean isIncomingMessage) {
            super(root, isIncomingMessage);
            itemImageBinding = ItemImageBinding.inflate(LayoutInflater.from(root.getContext()), root, true);
        }

        @Override
        public void onClick(View view) {
            // Only taps on the image itself are reported, passing the first attachment.
            if(view == itemImageBinding.imageviewImage) {
                messageClickListener.onImageClicked(messageContainer.getMessage().getAttachmentList().get(0));
            }
        }

        @Override
        public void bind(MessageContainer message) {
            super.bind(message);

            List<Attachment> attachmentList = message.getMessage().getAttachmentList();
            /* Only the first attachment of a message is shown */
                Uri imageUri;
                String localURI = attachmentList.get(0).getLocalUrl();
                String remoteUri = attachmentList.get(0).getUrl();
                // A local file path, when one is set, is loaded instead of the remote URL.
                if (localURI == null) {
                    imageUri = Uri.parse(remoteUri);
                } else {
                    imageUri = Uri.fromFile(new File(localURI));
                }

                // Picasso shrinks large images to fit within 800 by 800 without enlarging small
                // ones and crops to the centre. The tap handler is attached once a load succeeds.
                Picasso.get()
                    .load(imageUri)
                    .placeholder(R.drawable.selvatec_chat_ic_image_placeholder)
                    .resize(800, 800).onlyScaleDown()
                    .centerCrop()
                      .into(itemImageBinding.imageviewImage,
                            new Callback() {
                                @Override
                                public void onSuccess() {
                                    itemImageBinding.imageviewImage.setVisibility(View.VISIBLE);
                                    itemImageBinding.imageviewImage.setOnClickListener(ImageMessageItem.this);

                                    updateLoadingMessagesCount(-1);
                                }

                                @Override
                                public void onError(Exception e) {

                                    updateLoadingMessagesCount(-1);
                                }
                            });


        }
    }

    /**
     * Shows the name and size of the first attachment and stores its URI as the tag that
     * OutgoingMessageViewHolder opens on a tap.
     */
    public class FileMessageItem extends TextMessageItem {
        ItemFileBinding itemFileBinding;
        /**
         * Holds the same value as the inherited flag of the same name.
         */
        boolean isIncomingMessage;

        public FileMessageItem(ViewGroup root, boolean isIncomingMessage) {
            super(root, isIncomingMessage);
            itemFileBinding = ItemFileBinding.inflate(LayoutInflater.from(root.getContext()), root, true);
            this.isIncomingMessage = isIncomingMessage;
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void bind(MessageContainer message) {
            super.bind(message);
            MessageColors messageColors = colorConfig.getMessageColors();

            Attachment attachment = message.getMessage().getAttachmentList().get(0);
            // URI priority for the tag is getLocalURI first, then getLocalUrl, then the remote
            // URL.
            String localURI = attachment.getLocalURI();
            String remoteUri = (attachment.getLocalUrl() == null) ? attachment.getUrl() : attachment.getLocalUrl();
            String attachmentUri = (localURI == null) ? remoteUri : localURI;
            itemFileBinding.linearFile.setTag(attachmentUri);

            itemFileBinding.textviewFilename.setTextColor(isIncomingMessage ? messageColors.getInMessageTextColor() : messageColors.getOutMessageTextColor());

            Log.d("openFile", "bind uri=" + Uri.decode(remoteUri)
                    + " FileUtils.getFileName= " + FileUtils.getFileName(Uri.decode(remoteUri))
                    + " messageContainer.getType() " + messageContainer.getType()
                    + " messageContainer.getSubType() " + messageContainer.getSubType()
                    + " isIncomingMessage= " + isIncomingMessage
                    + "");

            // Incoming files show the attachment's file name; own files derive it from remoteUri,
            // which is the local URL when one is set.
            if (isIncomingMessage) {
                itemFileBinding.textviewFilename.setText(message.getMessage().getAttachmentList().get(0).getFilename());
            } else {
                itemFileBinding.textviewFilename.setText(FileUtils.getFileName(remoteUri));
            }

            // Uses the same megabyte rounding as loadFile: a size of 0 gives 0.0, and 2,621,440
            // bytes gives 2.5.
            double sizeMB = attachment.getSize() / 1024f / 1024f;
            sizeMB = Math.ceil(sizeMB * 100) / 100;
            itemFileBinding.textviewFilesize.setText(String.format(context.getString(R.string.selvatec_chat_format_filesize), sizeMB));
            updateLoadingMessagesCount(-1);
        }
    }

    /**
     * Inflates the typing indicator into the bubble; it carries no per-message data.
     */
    public class TypingMessageItem extends MessageItem {
        ItemTypingBinding itemTypingBinding;

        public TypingMessageItem(ViewGroup root) {
            super(root.getContext());
            itemTypingBinding = ItemTypingBinding.inflate(LayoutInflater.from(root.getContext()), root, true);
        }

        @Override
        public void bind(MessageContainer message) {
            super.bind(message);

            colorConfig.getMessageColors();
        }

        @Override
        public void onClick(View v) {

        }
    }
}
