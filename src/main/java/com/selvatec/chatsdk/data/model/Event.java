/*
 * Gson-serializable base event whose "type" key names the kind of event. Subclasses inherit the
 * type field and read it through getType().
 */
package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Event implements Serializable {

    @SerializedName("type")
    private String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
