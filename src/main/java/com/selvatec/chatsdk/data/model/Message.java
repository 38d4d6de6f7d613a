/*
 * Chat message body, filled by Gson from JSON and embedded by Room inside MessageContainer with
 * the prefix "message_". Scalar fields and the embedded originator and postback become columns.
 * The button, attachment and info lists are marked @Ignore, so Room neither stores nor restores
 * them. After loading from the database they stay null until set through the setters.
 */
package com.selvatec.chatsdk.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Message implements Serializable {

  /**
   * Inside MessageContainer's "message_" prefix this column becomes "message_id", the container's
   * primary key, so it must be non-null and unique for each stored container.
   */
  @SerializedName("mid")
  @ColumnInfo(name = "id")
  @NonNull
  private String messageId;

  @SerializedName("text")
  @ColumnInfo
  private String text;

  @ColumnInfo(name = "receiver")
  @SerializedName("receiver")
  private String receiverId;

  @Ignore
  @SerializedName("buttons")
  private List<ButtonInfo> buttonInfoList;

  @Ignore
  @SerializedName("attachment")
  private List<Attachment> attachmentList;

  /**
   * The prefix makes the originator's columns "originator_avatar", "originator_service" and so on,
   * which keeps them from clashing with this class's own columns.
   */
  @SerializedName("originator")
  @Embedded(prefix = "originator_")
  private Originator originator;

  @SerializedName("postback")
  @Embedded(prefix = "postback_")
  private Postback postback;

  /**
   * Has no JSON key and is set only by the two-argument constructor, so it is only non-null for
   * locally built info messages.
   */
  @Ignore
  private List<String> infoList;

  public Message(@NonNull String messageId, List<String> infoList) {
    this.messageId = messageId;
    this.infoList = infoList;
  }

  public Message(
      @NonNull String messageId,
      String text,
      String receiverId,
      List<ButtonInfo> buttonInfoList,
      List<Attachment> attachmentList,
      Originator originator,
      Postback postback) {
    // Delegates the scalar fields to the five-argument constructor and then adds the two lists,
    // which Room cannot populate.
    this(messageId, text, receiverId, originator, postback);

    this.buttonInfoList = buttonInfoList;
    this.attachmentList = attachmentList;
  }

  public Message(@NonNull String messageId, String text, String receiverId, Originator originator, Postback postback) {
    this.messageId = messageId;
    this.text = text;
    this.receiverId = receiverId;
    this.originator = originator;
    this.postback = postback;
  }

  public List<Attachment> getAttachmentList() {
    return attachmentList;
  }

  public List<ButtonInfo> getButtonInfoList() {
    return buttonInfoList;
  }

  public List<String> getInfoList() {
    return infoList;
  }

  public @NonNull String getMessageId() {
    return messageId;
  }

  public Originator getOriginator() {
    return originator;
  }

  public Postback getPostback() {
    return postback;
  }

  public String getReceiverId() {
    return receiverId;
  }

  public String getText() {
    return text;
  }

  public void setAttachmentList(List<Attachment> attachmentList) {
    this.attachmentList = attachmentList;
  }

  public void setButtonInfoList(List<ButtonInfo> buttonInfoList) {
    this.buttonInfoList = buttonInfoList;
  }

}
