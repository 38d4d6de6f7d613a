/*
 * Holds a file URL read from the JSON field fileUrl via Gson.
 */
package com.selvatec.chatsdk.data.model.backend;

import com.google.gson.annotations.SerializedName;

public class FileInfo {
    @SerializedName("fileUrl")
    String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
