/*
 * Implements ChatView by turning each call into a command object and passing it both to a command
 * queue and to every attached view, so views that attach later can be brought up to date. Each
 * public method builds its command, hands it to mViewCommands.beforeApply, returns early if no
 * view is attached, otherwise calls the same method on each view in mViews, and finally calls
 * afterApply. The strategy class given to each command decides what the queue keeps.
 * AddToEndStrategy appends every call. AddToEndSingleStrategy keeps only the newest command with
 * the same tag string. SkipStrategy keeps nothing, so such calls reach only the views attached at
 * that moment.
 */
package com.selvatec.chatsdk.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;
import com.selvatec.chatsdk.data.model.config.Config;

import java.util.List;

public class ChatView$$State extends MvpViewState<ChatView> implements ChatView {

    /** True while no view is attached (moxy 1.5.5's MvpViewState has no such helper). */
    private boolean hasNotView() {
        // A null list and an empty list both count as detached, so the null check must come first
        // to keep isEmpty from being called on null.
        return mViews == null || mViews.isEmpty();
    }
    /**
     * Uses SkipStrategy, so a visibility change made while no view is attached is lost rather than
     * replayed to a view that attaches later.
     */
    public class SetNotificationsVisibilityCommand extends ViewCommand<ChatView> {
        public final boolean visibility;
        
        SetNotificationsVisibilityCommand(boolean visibility) {
            super("setNotificationsVisibility", SkipStrategy.class);
            
            this.visibility = visibility;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.setNotificationsVisibility(visibility);
        }
    }
    
    @Override
    public void setNotificationsVisibility(boolean visibility) {
        SetNotificationsVisibilityCommand command = new SetNotificationsVisibilityCommand(visibility);
        // beforeApply runs before the attachment check so the queue is updated even while
        // detached; this is the only way an AddToEnd command reaches a view that attaches later.
        mViewCommands.beforeApply(command);
        
        // The early return also skips afterApply, so for a detached state only beforeApply has
        // touched the queue.
        if (hasNotView()) {
            return;
        }
        
        // Every attached view gets the call directly, in list order; the command object itself is
        // only used for the queue.
        for (ChatView v : mViews) {
            v.setNotificationsVisibility(visibility);
        }
        
        // afterApply runs only after all attached views have received the call, letting the
        // strategy adjust the queue after delivery.
        mViewCommands.afterApply(command);
    }
    
    /**
     * The tag "clearText" with AddToEndSingleStrategy means at most one clear is queued: repeated
     * calls replace the earlier one, so a view attaching later clears its text once.
     */
    public class ClearTextCommand extends ViewCommand<ChatView> {
        
        ClearTextCommand() {
            super("clearText", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.clearText();
        }
    }
    
    @Override
    public void clearText() {
        ClearTextCommand command = new ClearTextCommand();
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.clearText();
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * Because of AddToEndSingleStrategy, calling initColors(a) and then initColors(b) leaves only
     * the command holding b in the queue, so a later view is coloured with b alone.
     */
    public class InitColorsCommand extends ViewCommand<ChatView> {
        public final Config config;
        
        InitColorsCommand(Config config) {
            super("initColors", AddToEndSingleStrategy.class);
            
            this.config = config;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.initColors(config);
        }
    }
    
    @Override
    public void initColors(Config config) {
        InitColorsCommand command = new InitColorsCommand(config);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.initColors(config);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * AddToEndStrategy keeps every update in call order, so three updates made while detached are
     * replayed as three calls; the queue grows with each call.
     */
    public class UpdateMessageCommand extends ViewCommand<ChatView> {
        public final MessageContainer messageContainer;
        
        UpdateMessageCommand(MessageContainer messageContainer) {
            super("updateMessage", AddToEndStrategy.class);
            
            this.messageContainer = messageContainer;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.updateMessage(messageContainer);
        }
    }
    
    @Override
    public void updateMessage(MessageContainer messageContainer) {
        UpdateMessageCommand command = new UpdateMessageCommand(messageContainer);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.updateMessage(messageContainer);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * The command keeps the caller's list reference, so any change made to that list before a
     * replay is seen by the replayed call.
     */
    public class AddHistoryMessagesCommand extends ViewCommand<ChatView> {
        public final List<MessageContainer> messages;
        
        AddHistoryMessagesCommand(List<MessageContainer> messages) {
            super("addHistoryMessages", AddToEndStrategy.class);
            
            this.messages = messages;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.addHistoryMessages(messages);
        }
    }
    
    @Override
    public void addHistoryMessages(List<MessageContainer> messages) {
        AddHistoryMessagesCommand command = new AddHistoryMessagesCommand(messages);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.addHistoryMessages(messages);
        }
        
        mViewCommands.afterApply(command);
    }
    
    public class ShowConnectionErrorCommand extends ViewCommand<ChatView> {
        public final int text;
        
        ShowConnectionErrorCommand(int text) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            
            this.text = text;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.showConnectionError(text);
        }
    }
    
    @Override
    public void showConnectionError(int text) {
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(text);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.showConnectionError(text);
        }
        
        mViewCommands.afterApply(command);
    }
    
    public class HideConnectionErrorCommand extends ViewCommand<ChatView> {
        
        HideConnectionErrorCommand() {
            super("hideConnectionError", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.hideConnectionError();
        }
    }
    
    @Override
    public void hideConnectionError() {
        HideConnectionErrorCommand command = new HideConnectionErrorCommand();
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.hideConnectionError();
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * AddToEndStrategy keeps the dialog request in the queue, so each view that attaches
     * afterwards receives the request again during replay.
     */
    public class ShowMessageActionDialogCommand extends ViewCommand<ChatView> {
        public final MessageContainer messageContainer;
        
        ShowMessageActionDialogCommand(MessageContainer messageContainer) {
            super("showMessageActionDialog", AddToEndStrategy.class);
            
            this.messageContainer = messageContainer;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.showMessageActionDialog(messageContainer);
        }
    }
    
    @Override
    public void showMessageActionDialog(MessageContainer messageContainer) {
        ShowMessageActionDialogCommand command = new ShowMessageActionDialogCommand(messageContainer);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.showMessageActionDialog(messageContainer);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * Deletes share the single queue with updateMessage, so a replay repeats updates and deletes
     * in the order they were first called.
     */
    public class DeleteMessageCommand extends ViewCommand<ChatView> {
        public final MessageContainer messageContainer;
        
        DeleteMessageCommand(MessageContainer messageContainer) {
            super("deleteMessage", AddToEndStrategy.class);
            
            this.messageContainer = messageContainer;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.deleteMessage(messageContainer);
        }
    }
    
    @Override
    public void deleteMessage(MessageContainer messageContainer) {
        DeleteMessageCommand command = new DeleteMessageCommand(messageContainer);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.deleteMessage(messageContainer);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * Kept with AddToEndStrategy, so the image screen request is replayed to views that attach
     * later, like the message dialog.
     */
    public class ShowImageScreenCommand extends ViewCommand<ChatView> {
        public final String url;
        
        ShowImageScreenCommand(String url) {
            super("showImageScreen", AddToEndStrategy.class);
            
            this.url = url;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.showImageScreen(url);
        }
    }
    
    @Override
    public void showImageScreen(String url) {
        ShowImageScreenCommand command = new ShowImageScreenCommand(url);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.showImageScreen(url);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * SkipStrategy: opening a browser is delivered only to the views attached at the moment of the
     * call and is never replayed.
     */
    public class ShowBrowserCommand extends ViewCommand<ChatView> {
        public final String url;
        
        ShowBrowserCommand(String url) {
            super("showBrowser", SkipStrategy.class);
            
            this.url = url;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.showBrowser(url);
        }
    }
    
    @Override
    public void showBrowser(String url) {
        ShowBrowserCommand command = new ShowBrowserCommand(url);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.showBrowser(url);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * SkipStrategy with no arguments; a request made while detached opens no file chooser at all.
     */
    public class ShowFileChooserCommand extends ViewCommand<ChatView> {
        
        ShowFileChooserCommand() {
            super("showFileChooser", SkipStrategy.class);
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.showFileChooser();
        }
    }
    
    @Override
    public void showFileChooser() {
        ShowFileChooserCommand command = new ShowFileChooserCommand();
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.showFileChooser();
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * The tag is "showError", the interface method name, even though the class name carries a
     * numeric suffix. SkipStrategy means the error reaches only the currently attached views.
     */
    public class ShowError1Command extends ViewCommand<ChatView> {
        public final int errorFormatRes;
        public final String details;
        
        ShowError1Command(int errorFormatRes, String details) {
            super("showError", SkipStrategy.class);
            
            this.errorFormatRes = errorFormatRes;
            this.details = details;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.showError(errorFormatRes, details);
        }
    }
    
    @Override
    public void showError(int errorFormatRes, String details) {
        ShowError1Command command = new ShowError1Command(errorFormatRes, details);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.showError(errorFormatRes, details);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * AddToEndSingleStrategy keeps one instance queued, so a later view also ends up with the
     * history loader disabled, however many times this was called.
     */
    public class DisableHistoryLoaderCommand extends ViewCommand<ChatView> {
        
        DisableHistoryLoaderCommand() {
            super("disableHistoryLoader", AddToEndSingleStrategy.class);
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.disableHistoryLoader();
        }
    }
    
    @Override
    public void disableHistoryLoader() {
        DisableHistoryLoaderCommand command = new DisableHistoryLoaderCommand();
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.disableHistoryLoader();
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * SkipStrategy, so the rating dialog with its previous rating and originator is shown only to
     * views attached when it is requested.
     */
    public class ShowRateDialogCommand extends ViewCommand<ChatView> {
        public final int previousRating;
        public final String originator;
        
        ShowRateDialogCommand(int previousRating, String originator) {
            super("showRateDialog", SkipStrategy.class);
            
            this.previousRating = previousRating;
            this.originator = originator;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.showRateDialog(previousRating, originator);
        }
    }
    
    @Override
    public void showRateDialog(int previousRating, String originator) {
        ShowRateDialogCommand command = new ShowRateDialogCommand(previousRating, originator);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.showRateDialog(previousRating, originator);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * The button list and config travel in one command, so a replay always applies them as a pair;
     * only the newest pair is kept under the "setActionButtons" tag.
     */
    public class SetActionButtonsCommand extends ViewCommand<ChatView> {
        public final List<ButtonInfo> menuButtons;
        public final Config config;
        
        SetActionButtonsCommand(List<ButtonInfo> menuButtons, Config config) {
            super("setActionButtons", AddToEndSingleStrategy.class);
            
            this.menuButtons = menuButtons;
            this.config = config;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.setActionButtons(menuButtons, config);
        }
    }
    
    @Override
    public void setActionButtons(List<ButtonInfo> menuButtons, Config config) {
        SetActionButtonsCommand command = new SetActionButtonsCommand(menuButtons, config);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.setActionButtons(menuButtons, config);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * Only the latest enabled flag is queued, so a view attaching later gets the current
     * availability, not the sequence of changes.
     */
    public class SetRateButtonAvailabilityCommand extends ViewCommand<ChatView> {
        public final boolean isRateEnabled;
        
        SetRateButtonAvailabilityCommand(boolean isRateEnabled) {
            super("setRateButtonAvailability", AddToEndSingleStrategy.class);
            
            this.isRateEnabled = isRateEnabled;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.setRateButtonAvailability(isRateEnabled);
        }
    }
    
    @Override
    public void setRateButtonAvailability(boolean isRateEnabled) {
        SetRateButtonAvailabilityCommand command = new SetRateButtonAvailabilityCommand(isRateEnabled);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.setRateButtonAvailability(isRateEnabled);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * Typing indicators use SkipStrategy; a view attaching later receives neither the show nor the
     * matching hide.
     */
    public class ShowTypingMessageCommand extends ViewCommand<ChatView> {
        
        ShowTypingMessageCommand() {
            super("showTypingMessage", SkipStrategy.class);
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.showTypingMessage();
        }
    }
    
    @Override
    public void showTypingMessage() {
        ShowTypingMessageCommand command = new ShowTypingMessageCommand();
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.showTypingMessage();
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * Because show and hide are both skipped, a hide sent while detached cannot cancel anything in
     * the queue; it is simply dropped.
     */
    public class HideTypingMessageCommand extends ViewCommand<ChatView> {
        
        HideTypingMessageCommand() {
            super("hideTypingMessage", SkipStrategy.class);
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.hideTypingMessage();
        }
    }
    
    @Override
    public void hideTypingMessage() {
        HideTypingMessageCommand command = new HideTypingMessageCommand();
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.hideTypingMessage();
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * Connected and disconnected have separate tags, so each keeps its newest command. Connecting
     * A, disconnecting A, then connecting B leaves [disconnect A, connect B], and a replay ends
     * with B shown as connected.
     */
    public class OnAgentConnectedCommand extends ViewCommand<ChatView> {
        public final String name;
        public final String title;
        public final String avatarUrl;
        public final String date;
        
        OnAgentConnectedCommand(String name, String title, String avatarUrl, String date) {
            super("onAgentConnected", AddToEndSingleStrategy.class);
            
            this.name = name;
            this.title = title;
            this.avatarUrl = avatarUrl;
            this.date = date;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.onAgentConnected(name, title, avatarUrl, date);
        }
    }
    
    @Override
    public void onAgentConnected(String name, String title, String avatarUrl, String date) {
        OnAgentConnectedCommand command = new OnAgentConnectedCommand(name, title, avatarUrl, date);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.onAgentConnected(name, title, avatarUrl, date);
        }
        
        mViewCommands.afterApply(command);
    }
    
    /**
     * Keeps only the newest disconnect, with its name and date strings passed through unchanged.
     */
    public class OnAgentDisconnectedCommand extends ViewCommand<ChatView> {
        public final String name;
        public final String date;
        
        OnAgentDisconnectedCommand(String name, String date) {
            super("onAgentDisconnected", AddToEndSingleStrategy.class);
            
            this.name = name;
            this.date = date;
        }
        
        @Override
        public void apply(ChatView mvpView) {
            mvpView.onAgentDisconnected(name, date);
        }
    }
    
    @Override
    public void onAgentDisconnected(String name, String date) {
        OnAgentDisconnectedCommand command = new OnAgentDisconnectedCommand(name, date);
        mViewCommands.beforeApply(command);
        
        if (hasNotView()) {
            return;
        }
        
        for (ChatView v : mViews) {
            v.onAgentDisconnected(name, date);
        }
        
        mViewCommands.afterApply(command);
    }
}
