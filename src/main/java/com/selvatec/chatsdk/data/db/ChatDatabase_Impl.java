/*
 * Concrete Room database for ChatDatabase. createOpenHelper attaches a RoomOpenHelper delegate
 * that creates, drops, opens and validates the three tables. RoomOpenHelper checks the stored
 * identity hash and version before any DAO is used. The invalidation tracker watches the same
 * three table names, so observers of any of them are told when rows change. clearAllTables empties
 * every table in one transaction, then compacts the file. The single MessageDao instance is
 * created lazily and shared.
 */
package com.selvatec.chatsdk.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
    // volatile so that the unsynchronized read in messageDao sees a fully built instance.
    private volatile MessageDao _messageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 here must equal the @Database version; when the file on disk has another version,
        // Room runs migrations or a destructive rebuild.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // message_id is the primary key and lastUpdateTimestamp is NOT NULL; every other
                // column accepts NULL. deliveryStatus is an INTEGER, the form that
                // DeliveryStatusConverter.toInteger returns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageContainer` (`time` TEXT, `type` TEXT, `id` TEXT, `lastUpdateTimestamp` INTEGER NOT NULL, `deliveryStatus` INTEGER, `message_id` TEXT NOT NULL, `message_text` TEXT, `message_receiver` TEXT, `message_originator_service` TEXT, `message_originator_isBot` INTEGER, `message_originator_avatar` TEXT, `message_postback_type` TEXT, `message_postback_name` TEXT, PRIMARY KEY(`message_id`))");
                // messageId matches MessageContainer.message_id through MessageContainerWrapper's
                // @Relation, but there is no foreign key, so deleting a message leaves its buttons
                // in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ButtonInfo` (`type` TEXT, `value` TEXT, `caption` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isPressed` INTEGER NOT NULL, `messageId` TEXT)");
                // Same pattern as ButtonInfo: an autoincrement id, and messageId links to a
                // message with no foreign key or cascade.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Attachment` (`type` TEXT, `url` TEXT, `filename` TEXT, `localUrl` TEXT, `localURI` TEXT, `size` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below,
                // or opening the file fails the identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5258fa68de60201bcf95f953bd2ca46')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on a destructive migration, which loses all stored messages, buttons and
                // attachments; registered callbacks are told afterwards.
                _db.execSQL("DROP TABLE IF EXISTS `MessageContainer`");
                _db.execSQL("DROP TABLE IF EXISTS `ButtonInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `Attachment`");
                // mCallbacks is null when no callback was registered with the builder.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker starts, because the
                // tracker works on the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before migrations run; none of the
                // tables declared here use them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected schema from the entities and compares it with the tables in
                // the file. The Column arguments are name, type, NOT NULL and primary key
                // position. For example, message_id is TEXT, NOT NULL and at position 1.
                final HashMap<String, TableInfo.Column> _columnsMessageContainer = new HashMap<String, TableInfo.Column>(13);
                _columnsMessageContainer.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("deliveryStatus", new TableInfo.Column("deliveryStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("message_text", new TableInfo.Column("message_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("message_receiver", new TableInfo.Column("message_receiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("message_originator_service", new TableInfo.Column("message_originator_service", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("message_originator_isBot", new TableInfo.Column("message_originator_isBot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("message_originator_avatar", new TableInfo.Column("message_originator_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("message_postback_type", new TableInfo.Column("message_postback_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageContainer.put("message_postback_name", new TableInfo.Column("message_postback_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageContainer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageContainer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageContainer = new TableInfo("MessageContainer", _columnsMessageContainer, _foreignKeysMessageContainer, _indicesMessageContainer);
                // Reads the live table definition from the database file, for comparison with the
                // expected one.
                final TableInfo _existingMessageContainer = TableInfo.read(_db, "MessageContainer");
                // Returns at the first mismatch, so any tables after that one are not checked. The
                // message lists the expected and found definitions, and Room refuses to open the
                // database.
                if (!_infoMessageContainer.equals(_existingMessageContainer)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessageContainer(com.selvatec.chatsdk.data.model.MessageContainer).\n"
                            + " Expected:\n" + _infoMessageContainer + "\n"
                            + " Found:\n" + _existingMessageContainer);
                }
                final HashMap<String, TableInfo.Column> _columnsButtonInfo = new HashMap<String, TableInfo.Column>(6);
                _columnsButtonInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsButtonInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsButtonInfo.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // id is the only primary key column, at position 1, matching the AUTOINCREMENT
                // column in createAllTables.
                _columnsButtonInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsButtonInfo.put("isPressed", new TableInfo.Column("isPressed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsButtonInfo.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysButtonInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesButtonInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoButtonInfo = new TableInfo("ButtonInfo", _columnsButtonInfo, _foreignKeysButtonInfo, _indicesButtonInfo);
                final TableInfo _existingButtonInfo = TableInfo.read(_db, "ButtonInfo");
                if (!_infoButtonInfo.equals(_existingButtonInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ButtonInfo(com.selvatec.chatsdk.data.model.ButtonInfo).\n"
                            + " Expected:\n" + _infoButtonInfo + "\n"
                            + " Found:\n" + _existingButtonInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(8);
                _columnsAttachment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttachment.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttachment.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttachment.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttachment.put("localURI", new TableInfo.Column("localURI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // size is NOT NULL, matching the INTEGER NOT NULL column in createAllTables; every
                // other column except id accepts NULL.
                _columnsAttachment.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttachment.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAttachment = new TableInfo("Attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
                final TableInfo _existingAttachment = TableInfo.read(_db, "Attachment");
                if (!_infoAttachment.equals(_existingAttachment)) {
                    return new RoomOpenHelper.ValidationResult(false, "Attachment(com.selvatec.chatsdk.data.model.Attachment).\n"
                            + " Expected:\n" + _infoAttachment + "\n"
                            + " Found:\n" + _existingAttachment);
                }
                // Reached only when all three tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d5258fa68de60201bcf95f953bd2ca46", "39a278357befe31241d819b58d995fa5");
        // Opens the file named in the configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker only watches the three table names
        // below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageContainer","ButtonInfo","Attachment");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MessageContainer`");
            _db.execSQL("DELETE FROM `ButtonInfo`");
            _db.execSQL("DELETE FROM `Attachment`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a delete throws, so the transaction is never left open
            // on this thread.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file before VACUUM compacts
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped when the caller
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists the converter classes MessageDao needs, which Room checks against the converters
        // supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns an empty set: there are no auto-migration specs, and getAutoMigrations below
        // returns none.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public MessageDao messageDao() {
        // A fast path without locking; the synchronized block creates at most one MessageDao_Impl,
        // even under concurrent first calls.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }
}
