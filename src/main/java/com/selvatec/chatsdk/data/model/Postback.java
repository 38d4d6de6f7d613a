package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The button click a message answers; embedded in Message as postback_type and postback_name.
 */
public class Postback implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;

    public Postback(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
