/*
 * Implements MessageDao by hand on a RoomDatabase: reads run bound SQL through a Cursor, and
 * writes put ContentValues into the writable SupportSQLiteDatabase. A MessageContainer row holds
 * the container's own columns beside the message's under a message_ prefix, with the originator
 * and postback under longer prefixes. readWrapper rebuilds that object graph, then loads the
 * message's buttons and attachments from their own tables by messageId. Full wrappers are read
 * inside one transaction, and each write call runs its whole list in one transaction. All work is
 * deferred in a Maybe, Single or Completable and runs only on subscribe, on whatever scheduler the
 * caller picks.
 */
package com.selvatec.chatsdk.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selvatec.chatsdk.data.model.Attachment;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.Message;
import com.selvatec.chatsdk.data.model.MessageContainer;
import com.selvatec.chatsdk.data.model.Originator;
import com.selvatec.chatsdk.data.model.Postback;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * MessageDao over the tables ChatDatabase_Impl creates, written by hand in place of the Room
 * compiler's output: bound SQL parameters, embedded columns by prefix, and an embedded object left
 * null when all its columns are null.
 */
public final class MessageDao_Impl implements MessageDao {

    /**
     * Maps the cursor's current row to one object; query calls it once per row.
     */
    private interface Row<T> {
        T read(Cursor c);
    }

    private final RoomDatabase db;

    public MessageDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Returns an empty list; deliveryStatus is converted by calling DeliveryStatusConverter
     * directly.
     */
    static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Binds args to the ? placeholders in order and collects one item per row; try-with-resources
     * closes the cursor even when row throws. No rows give an empty list, never null.
     */
    private <T> List<T> query(String sql, Row<T> row, Object... args) {
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(new SimpleSQLiteQuery(sql, args))) {
            while (c.moveToNext()) {
                result.add(row.read(c));
            }
        }
        return result;
    }

    /**
     * getColumnIndexOrThrow fails on a column name the result lacks; an SQL NULL becomes Java
     * null.
     */
    private static String str(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getString(i);
    }

    /**
     * True only when every named column is NULL.
     */
    private static boolean isNull(Cursor c, String... columns) {
        for (String column : columns) {
            if (!c.isNull(c.getColumnIndexOrThrow(column))) return false;
        }
        return true;
    }

    private MessageContainerWrapper readWrapper(Cursor c) {
        Originator originator = null;
        // The originator is rebuilt when any of its three columns is set; its missing text fields
        // stay null.
        if (!isNull(c, "message_originator_service", "message_originator_isBot", "message_originator_avatar")) {
            originator = new Originator();
            originator.setService(str(c, "message_originator_service"));
            originator.setBot(c.getInt(c.getColumnIndexOrThrow("message_originator_isBot")) != 0);
            originator.setAvatar(str(c, "message_originator_avatar"));
        }
        // A postback is written either as two values or as two NULLs; the NULL case reads back as
        // a null postback, not an empty one.
        Postback postback = isNull(c, "message_postback_type", "message_postback_name") ? null
                : new Postback(str(c, "message_postback_type"), str(c, "message_postback_name"));
        String messageId = str(c, "message_id");
        Message message = new Message(messageId, str(c, "message_text"), str(c, "message_receiver"), originator, postback);
        // The container's time, type and id columns have no prefix, beside the message_ columns.
        MessageContainer container = new MessageContainer(message, str(c, "time"), str(c, "type"), str(c, "id"));
        container.setLastUpdateTimestamp(c.getLong(c.getColumnIndexOrThrow("lastUpdateTimestamp")));
        int status = c.getColumnIndexOrThrow("deliveryStatus");
        // A NULL status stays null; any other value goes back through DeliveryStatusConverter.
        container.setDeliveryStatus(c.isNull(status) ? null : DeliveryStatusConverter.toDeliveryStatus(c.getInt(status)));
        MessageContainerWrapper wrapper = new MessageContainerWrapper();
        wrapper.setMessage(container);
        // Each wrapper costs two more queries, one per child table; when reached through wrappers
        // they run inside that transaction.
        wrapper.setButtons(buttons(messageId));
        wrapper.setAttachments(attachments(messageId));
        return wrapper;
    }

    /**
     * The query has no order by, so buttons come back in whatever order SQLite returns them.
     */
    private List<ButtonInfo> buttons(String messageId) {
        return query("select * from ButtonInfo where messageId = ?", c -> {
            // The value column fills the constructor's value argument, which getName returns.
            ButtonInfo b = new ButtonInfo(str(c, "type"), str(c, "value"), str(c, "caption"));
            b.setId(c.getLong(c.getColumnIndexOrThrow("id")));
            b.setPressed(c.getInt(c.getColumnIndexOrThrow("isPressed")) != 0);
            b.setMessageId(str(c, "messageId"));
            return b;
        }, messageId);
    }

    private List<Attachment> attachments(String messageId) {
        return query("select * from Attachment where messageId = ?", c -> {
            // localUrl and localURI are separate columns; filename is not a constructor argument
            // and is set afterwards.
            Attachment a = new Attachment(str(c, "type"), str(c, "url"), str(c, "localUrl"), str(c, "localURI"),
                    c.getLong(c.getColumnIndexOrThrow("size")));
            a.setFilename(str(c, "filename"));
            a.setId(c.getLong(c.getColumnIndexOrThrow("id")));
            a.setMessageId(str(c, "messageId"));
            return a;
        }, messageId);
    }

    private List<MessageContainerWrapper> wrappers(String sql, Object... args) {
        // One transaction covers the message rows and every child query, so a message and its
        // buttons and attachments are read together.
        return db.runInTransaction(() -> query(sql, this::readWrapper, args));
    }

    @Override
    public Maybe<MessageContainerWrapper> getMessage(String messageId) {
        return Maybe.fromCallable(() -> {
            List<MessageContainerWrapper> rows = wrappers("select * from MessageContainer where message_id = ?", messageId);
            // Maybe.fromCallable completes empty when the callable returns null, so an unknown id
            // gives an empty Maybe rather than an error; when several rows share the id, the first
            // is returned.
            return rows.isEmpty() ? null : rows.get(0);
        });
    }

    @Override
    public Single<List<MessageContainerWrapper>> getLastMessages(int count) {
        // Newest first by the stored time values, at most count rows.
        return Single.fromCallable(() -> wrappers("select * from MessageContainer order by time desc limit ?", count));
    }

    @Override
    public Single<List<MessageContainerWrapper>> getPreviousMessages(String date, int count) {
        // Rows strictly older than date: passing the oldest time already shown gives the next page
        // without repeating it, though rows with exactly that time are skipped.
        return Single.fromCallable(() -> wrappers("select * from MessageContainer where time < ? order by time desc limit ?", date, count));
    }

    @Override
    public Maybe<List<Attachment>> getAttachments(String messageId) {
        // Runs without a transaction; no rows give an empty list, which the Maybe emits as a
        // success, not as empty.
        return Maybe.fromCallable(() -> attachments(messageId));
    }

    @Override
    public Maybe<List<ButtonInfo>> getButtons(String messageId) {
        return Maybe.fromCallable(() -> buttons(messageId));
    }

    /**
     * Writes the columns readWrapper reads; a null originator or postback writes NULL into each of
     * its columns.
     */
    private static ContentValues values(MessageContainer m) {
        ContentValues v = new ContentValues();
        Message message = m.getMessage();
        v.put("time", m.getDate());
        v.put("type", m.getType());
        v.put("id", m.getId());
        v.put("lastUpdateTimestamp", m.getLastUpdateTimestamp());
        v.put("deliveryStatus", DeliveryStatusConverter.toInteger(m.getDeliveryStatus()));
        v.put("message_id", message.getMessageId());
        v.put("message_text", message.getText());
        v.put("message_receiver", message.getReceiverId());
        Originator o = message.getOriginator();
        v.put("message_originator_service", o == null ? null : o.getService());
        // isBot is stored as 1 or 0 whenever an originator exists, so a stored originator always
        // has a non-NULL column and is rebuilt on read.
        v.put("message_originator_isBot", o == null ? null : o.isBot() ? 1 : 0);
        v.put("message_originator_avatar", o == null ? null : o.getAvatar());
        Postback p = message.getPostback();
        v.put("message_postback_type", p == null ? null : p.getType());
        v.put("message_postback_name", p == null ? null : p.getName());
        return v;
    }

    private static ContentValues values(ButtonInfo b) {
        ContentValues v = new ContentValues();
        v.put("type", b.getType());
        v.put("value", b.getName());
        v.put("caption", b.getCaption());
        // An id of 0 is left out so the table assigns one to a new row; a set id with
        // CONFLICT_REPLACE replaces the row that has it.
        if (b.getId() != 0) v.put("id", b.getId());
        v.put("isPressed", b.isPressed() ? 1 : 0);
        v.put("messageId", b.getMessageId());
        return v;
    }

    private static ContentValues values(Attachment a) {
        ContentValues v = new ContentValues();
        v.put("type", a.getType());
        v.put("url", a.getUrl());
        v.put("filename", a.getFilename());
        v.put("localUrl", a.getLocalUrl());
        v.put("localURI", a.getLocalURI());
        v.put("size", a.getSize());
        // Same rule as for buttons: id 0 means a new row.
        if (a.getId() != 0) v.put("id", a.getId());
        v.put("messageId", a.getMessageId());
        return v;
    }

    private interface Write {
        void run(SupportSQLiteDatabase w);
    }

    /**
     * The transaction opens only on subscribe; an exception from any statement ends it without
     * success, so that batch is rolled back and the error reaches the subscriber.
     */
    private Completable write(Write write) {
        return Completable.fromAction(() -> db.runInTransaction(() -> write.run(db.getOpenHelper().getWritableDatabase())));
    }

    @Override
    public Completable insertMessages(List<MessageContainer> messages) {
        return write(w -> {
            // With CONFLICT_REPLACE a row that clashes with an existing one replaces it instead of
            // failing the batch.
            for (MessageContainer m : messages) w.insert("MessageContainer", SQLiteDatabase.CONFLICT_REPLACE, values(m));
        });
    }

    @Override
    public Completable updateMessageContainer(MessageContainer m) {
        // Matches on message_id, so every row with that id is overwritten; a missing id changes
        // nothing and still completes.
        return write(w -> w.update("MessageContainer", SQLiteDatabase.CONFLICT_REPLACE, values(m), "message_id = ?",
                new Object[]{m.getMessage().getMessageId()}));
    }

    @Override
    public Completable insertAttachments(List<Attachment> attachments) {
        return write(w -> {
            for (Attachment a : attachments) w.insert("Attachment", SQLiteDatabase.CONFLICT_REPLACE, values(a));
        });
    }

    @Override
    public Completable insertButtons(List<ButtonInfo> buttons) {
        return write(w -> {
            for (ButtonInfo b : buttons) w.insert("ButtonInfo", SQLiteDatabase.CONFLICT_REPLACE, values(b));
        });
    }

    @Override
    public Completable updateButtons(List<ButtonInfo> buttons) {
        return write(w -> {
            // Rows are matched by id; values never writes id 0, so a button that still has id 0
            // updates nothing.
            for (ButtonInfo b : buttons) w.update("ButtonInfo", SQLiteDatabase.CONFLICT_REPLACE, values(b), "id = ?", new Object[]{b.getId()});
        });
    }

    @Override
    public Completable deleteMessage(MessageContainer message) {
        // This statement deletes only from MessageContainer, every row with that message_id.
        return write(w -> w.delete("MessageContainer", "message_id = ?", new Object[]{message.getMessage().getMessageId()}));
    }
}
