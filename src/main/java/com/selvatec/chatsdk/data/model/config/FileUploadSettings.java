package com.selvatec.chatsdk.data.model.config;

/**
 * Which ways of sending a file the chat offers; each flag hides one source, disableSendingFiles all.
 */
public class FileUploadSettings {

    public boolean disableSendingFiles;
    public boolean disableTakePhoto;
    public boolean disableOpenGallery;
    public boolean disableChooseFile;
}
