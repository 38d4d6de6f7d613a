/*
 * Attachment of a message, stored as a Room entity and read from JSON by Gson. Server data comes
 * from the "type" and "url" keys, while the local paths and size are device-side values. Filename,
 * id and messageId are never set by the constructor and must be assigned through setters.
 */
package com.selvatec.chatsdk.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class Attachment implements Serializable {
    @ColumnInfo
    private String filename;
    /**
     * Room generates this key on insert when it is still 0, which is the case for every newly
     * constructed attachment.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Holds the owning message's id, so the attachment can be stored in its own table apart from
     * the message.
     */
    @ColumnInfo
    private String messageId;
    @ColumnInfo
    @SerializedName("type")
    private String type;
    @ColumnInfo
    @SerializedName("url")
    private String url;
    /**
     * These transient fields are skipped by Gson's default serialization and by Java
     * serialization, so they never travel in JSON and are lost when an instance is
     * Java-serialized.
     */
    @ColumnInfo
    private transient String localUrl;
    @ColumnInfo
    private transient String localURI;
    @ColumnInfo
    private transient long size;

    public Attachment(String type, String url, String localUrl, String localURI, long size) {
        this.type = type;
        this.url = url;
        this.localUrl = localUrl;
        this.localURI = localURI;
        this.size = size;
    }

    public String getFilename() {
        return filename;
    }

    public long getId() {
        return id;
    }

    public String getLocalURI() {
        return localURI;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
