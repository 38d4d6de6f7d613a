/*
 * Room database over three tables, holding messages together with their buttons and attachments,
 * at schema version 3 with one DAO; exportSchema false means no schema file is written.
 */
package com.selvatec.chatsdk.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.selvatec.chatsdk.data.model.Attachment;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;

@Database(entities = {MessageContainer.class, ButtonInfo.class, Attachment.class},  version = 3, exportSchema = false)
public abstract class ChatDatabase extends RoomDatabase {

    public abstract MessageDao messageDao();
}
