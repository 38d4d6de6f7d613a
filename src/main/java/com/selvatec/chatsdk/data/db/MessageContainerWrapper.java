/*
 * Room result type that holds one MessageContainer row embedded, plus the buttons and attachments
 * whose messageId equals that row's message_id; Room fills the two lists with separate queries.
 */
package com.selvatec.chatsdk.data.db;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.selvatec.chatsdk.data.model.Attachment;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;

import java.util.List;

public class MessageContainerWrapper {

    @Embedded
    private MessageContainer message;

    /**
     * parentColumn names the MessageContainer primary key column, and entityColumn names the
     * ButtonInfo column that holds it; a message with no buttons gets an empty list.
     */
    @Relation(parentColumn = "message_id", entityColumn = "messageId")
    private List<ButtonInfo> buttons;

    /**
     * Same key pair as buttons, so both lists match on one message_id value.
     */
    @Relation(parentColumn = "message_id", entityColumn = "messageId")
    private List<Attachment> attachments;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<ButtonInfo> getButtons() {
        return buttons;
    }

    public MessageContainer getMessageContainer() {
        return message;
    }

    /**
     * Room fills the private fields through these setters when it builds a query result.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setButtons(List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }

    public void setMessage(MessageContainer message) {
        this.message = message;
    }
}
