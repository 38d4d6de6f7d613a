/*
 * Room entity and JSON wrapper that pairs a Message with its time, type, server id and local
 * delivery state. The wrapper is keyed by the embedded message's id, and that id also decides
 * equality and hashing. Ordering instead comes from parsing the time string as an ISO zoned
 * date-time. getSubType decides how the content is shown by looking at the message's attachments
 * and then its text.
 */
package com.selvatec.chatsdk.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.selvatec.chatsdk.data.db.DeliveryStatusConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

@Entity(primaryKeys = {"message_id"})
public class MessageContainer implements Serializable, Comparable<MessageContainer> {

    // The numeric codes are 0, 1 and 2 in declaration order and are exposed through getCode().
    public enum DeliveryStatus {
        NONE(0),
        DELIVERED(1),
        NOT_DELIVERED(2);
        private int code;

        DeliveryStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    // getSubType never returns TYPING, so that value has to be assigned by other code.
    public enum SubType {
        TEXT,
        IMAGE,
        FILE,
        TYPING,
        UNKNOWN
    }

    @ColumnInfo(name = "time")
    @SerializedName("time")
    private String date;

    // A value of -1 means the timestamp has never been set.
    @ColumnInfo
    private long lastUpdateTimestamp = -1;

    // Transient, so it is absent from JSON and from Java serialization. Every new instance starts
    // as DELIVERED until setDeliveryStatus changes it.
    @ColumnInfo
    @TypeConverters(DeliveryStatusConverter.class)
    private transient DeliveryStatus deliveryStatus = DeliveryStatus.DELIVERED;

    @SerializedName("_id")
    private String id;

    @Embedded(prefix = "message_")
    @SerializedName("msg")
    @NonNull
    private Message message;

    @ColumnInfo
    @SerializedName("type")
    private String type;

    private transient boolean needToShowAvatar;

    @Ignore
    public MessageContainer() {
    }

    public MessageContainer(@NonNull Message message, String date, String type, String id) {
        this.message = message;
        this.date = date;
        this.type = type;
        this.id = id;
    }

    // Builds a local info message whose id is the current time in milliseconds as a string. Two
    // containers created in the same millisecond therefore share that id and count as equal.
    public MessageContainer(String type, List<String> infoList, String date) {
        this();
        this.date = date;
        this.type = type;
        this.message = new Message(String.valueOf(new Date().getTime()), infoList);
    }

    public String getDate() {
        return date;
    }

    public DeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public @NonNull Message getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public boolean isNeedToShowAvatar() {
        return needToShowAvatar;
    }

    public void setDeliveryStatus(DeliveryStatus deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    // The Long argument is unboxed into the long field, so passing null throws
    // NullPointerException.
    public void setLastUpdateTimestamp(Long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setNeedToShowAvatar(boolean needToShowAvatar) {
        this.needToShowAvatar = needToShowAvatar;
    }

    // Only the first attachment is checked. For example, attachments typed ["file", "image"] give
    // FILE, while a text with no attachments gives TEXT. A message with neither attachments nor
    // text gives UNKNOWN.
    public SubType getSubType() {
        if (message.getAttachmentList() != null && !message.getAttachmentList().isEmpty()) {
            if (message.getAttachmentList().get(0).getType().equals("image")) {
                return SubType.IMAGE;
            } else {
                return SubType.FILE;
            }

        } else if (message.getText() != null) {
            return SubType.TEXT;
        }
        return SubType.UNKNOWN;
    }

    // Both dates are parsed as ISO zoned date-times and compared as epoch milliseconds, so the
    // same instant written in two zones compares as 0. An unparseable date throws
    // DateTimeParseException.
    @Override
    public int compareTo(MessageContainer another) {
        return Long
                .compare(ZonedDateTime.parse(date)
                        .toInstant()
                        .toEpochMilli(), ZonedDateTime.parse(another.date)
                        .toInstant()
                        .toEpochMilli());
    }

    // Two containers are equal exactly when their messages' ids are equal, whatever their time,
    // type or status, which matches hashCode.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;

        MessageContainer containedMessage = (MessageContainer) obj;
        if (!containedMessage.message.getMessageId().equals(this.message.getMessageId())) {return false;}

        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + message.getMessageId().hashCode();
        return result;
    }

}
