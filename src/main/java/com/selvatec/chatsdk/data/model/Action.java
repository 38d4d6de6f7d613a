/*
 * Gson-serializable action holding only a type string; RateAction extends it with extra fields.
 */
package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Action implements Serializable {

    @SerializedName("type")
    private String type;

    public Action(String type) {
        this.type = type;
    }
}
