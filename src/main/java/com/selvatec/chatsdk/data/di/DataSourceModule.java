/*
 * Creates the data-layer objects from the Android Context and SocketInit given at construction. No
 * method keeps its result, so reuse of the Gson, database, ChatHandler and the rest depends on the
 * caching providers that call these methods.
 */
package com.selvatec.chatsdk.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selvatec.chatsdk.data.ChatHandler;
import com.selvatec.chatsdk.data.DataSource;
import com.selvatec.chatsdk.data.SystemManager;
import com.selvatec.chatsdk.data.api.SelvatecApi;
import com.selvatec.chatsdk.data.db.ChatDatabase;
import com.selvatec.chatsdk.data.model.SocketInit;
import com.google.gson.Gson;

public class DataSourceModule {

    private Context context;
    private SocketInit socketInit;

    public DataSourceModule(Context context, SocketInit socketInit) {
        this.context = context;
        this.socketInit = socketInit;
    }

    Gson getGson() {
        return new Gson();
    }

    ChatHandler getChatManager(SharedPreferences prefs, Gson gson) {
        return new ChatHandler(prefs, context, gson);
    }

    /**
     * Room applies the migrations in sequence, so a database at version 1 runs 1 to 2 and then 2
     * to 3. A stored version with no path here makes Room throw when the database is first opened.
     * The added columns must match the Attachment entity for Room's schema check to pass.
     */
    ChatDatabase getChatDatabase() {
        return Room.databaseBuilder(context,
                ChatDatabase.class, "chat-db")
                .addMigrations(new Migration(1, 2) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("ALTER TABLE Attachment ADD COLUMN localUrl TEXT");
                        // Existing rows need a value for a NOT NULL column, so size gets DEFAULT
                        // 0.
                        database.execSQL("ALTER TABLE Attachment ADD COLUMN size INTEGER DEFAULT 0 NOT NULL");
                    }
                }, new Migration(2, 3) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("ALTER TABLE Attachment ADD COLUMN filename TEXT");
                        database.execSQL("ALTER TABLE Attachment ADD COLUMN localURI TEXT");
                    }
                })
                .build();
    }

    SharedPreferences getPreferences() {
        return context.getSharedPreferences("selvatecChatPreferences", Context.MODE_PRIVATE);
    }

    /**
     * The parameter order differs from the DataSource constructor, which takes the database first.
     * socketInit comes from this module rather than from the graph.
     */
    DataSource getDataSource(ChatHandler chatHandler, ChatDatabase chatDatabase, SystemManager systemManager, SelvatecApi selvatecApi, SharedPreferences sharedPrefs) {
        return new DataSource(chatDatabase, chatHandler, systemManager, selvatecApi, sharedPrefs, socketInit);
    }

    SystemManager getSystemManager() {
        return new SystemManager(context);
    }
}
