/*
 * Room data-access interface for cached chat messages and for the attachment and button rows
 * linked to them by messageId. Reads return RxJava types, and the message queries go through
 * MessageContainerWrapper inside a transaction. Paging works by calling getLastMessages first,
 * then calling getPreviousMessages with the time of the oldest row received. Writes are
 * Completables that do nothing until subscribed.
 */
package com.selvatec.chatsdk.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.selvatec.chatsdk.data.model.Attachment;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface MessageDao {

    /**
     * The Maybe completes without a value when no row has this message_id.
     */
    @Query("select * from MessageContainer where message_id = :messageId")
    @Transaction
    Maybe<MessageContainerWrapper> getMessage(String messageId);

    @Query("select * from MessageContainer order by time desc limit :count")
    @Transaction
    Single<List<MessageContainerWrapper>> getLastMessages(int count);

    /**
     * The time column is compared as text, so the order follows the stored string format. The
     * bound is strict, so rows with exactly that time are not returned again on the next page.
     */
    @Query("select * from MessageContainer where time < :date order by time desc limit :count")
    @Transaction
    Single<List<MessageContainerWrapper>> getPreviousMessages(String date, int count);

    @Query("select * from Attachment where messageId = :messageId")
    Maybe<List<Attachment>> getAttachments(String messageId);

    @Query("select * from ButtonInfo where messageId = :messageId")
    Maybe<List<ButtonInfo>> getButtons(String messageId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertMessages(List<MessageContainer> messages);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable updateMessageContainer(MessageContainer messageContainer);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAttachments(List<Attachment> attachments);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertButtons(List<ButtonInfo> buttons);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable updateButtons(List<ButtonInfo> buttons);

    @Delete
    Completable deleteMessage(MessageContainer message);
}
