/*
 * Room database implementation for two tables, conversation_info and chat_info, at schema version
 * 3. createOpenHelper wires a RoomOpenHelper delegate. That delegate creates the tables on a fresh
 * file, checks the on-disk schema against the expected columns and indices on open, and forwards
 * create and open events to registered callbacks. Each DAO accessor builds one DAO per database
 * instance on first use. clearAllTables empties both tables inside one transaction.
 */
package com.js.ll.db;

import android.content.Context;

import app.db.ChatInfoDao;
import app.db.ConversationDao;
import app.db.ConversationDaoImpl;
import app.db.ConversationDaoImpl2;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Written into room_master_table when the tables are created, and compared on each open. A
    * mismatch with the stored hash at the same version makes Room fail with an integrity error, so
    * this value must change together with the CREATE statements and the validation below.
    */
   static final String IDENTITY_HASH = "3b721254ef81fc36644be2558589674b";
   /**
    * Cached DAO instances. They are volatile so that a value published inside the lock is seen by
    * threads that take the unlocked path.
    */
   public volatile ConversationDaoImpl conversationDao;
   public volatile ConversationDaoImpl2 chatInfoDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
      // 3 is the schema version that RoomOpenHelper compares with the version stored in the file
      // before validating.
      RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(3) {
         // The schema of version 3; IDENTITY_HASH is taken from these statements.
         @Override
         public final void createAllTables(@NonNull SupportSQLiteDatabase db) {
            // Message table: id is an auto-incremented key, and text, url, thumbUrl, fromName and
            // fromHead are its only nullable columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT, `userId` INTEGER NOT NULL, `otherId` INTEGER NOT NULL, `otherName` TEXT NOT NULL, `otherHead` TEXT NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `gralCash` REAL NOT NULL, `intimacy` REAL NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `accostType` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `uptimeMillis` INTEGER NOT NULL, `android` TEXT NOT NULL, `fromId` INTEGER NOT NULL, `fromName` TEXT, `fromHead` TEXT)");
            // Unique index, so two rows with the same msgId cannot both be stored. How a duplicate
            // insert is handled depends on the DAO's conflict strategy.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_info_msgId` ON `conversation_info` (`msgId`)");
            // One row per other party, keyed by otherId; content, url and thumbUrl may be null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `chat_info` (`otherId` INTEGER NOT NULL, `otherHead` TEXT NOT NULL, `otherName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `top` INTEGER NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `gralCash` REAL NOT NULL, `intimacy` REAL NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `accostType` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `uptimeMillis` INTEGER NOT NULL, `android` TEXT NOT NULL, PRIMARY KEY(`otherId`))");
            // Creates room_master_table and stores IDENTITY_HASH so that later opens can compare
            // schemas.
            db.execSQL(RoomMasterTable.CREATE_QUERY);
            db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
         }

         @Override
         public final void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            // Drops both data tables; Room calls this when it rebuilds the schema destructively,
            // and createAllTables then runs again.
            db.execSQL("DROP TABLE IF EXISTS `conversation_info`");
            db.execSQL("DROP TABLE IF EXISTS `chat_info`");
         }

         @Override
         public final void onCreate(@NonNull SupportSQLiteDatabase db) {
            // Runs once, after the tables are first created, so every registered callback sees the
            // new database.
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onCreate(db);
               }
            }
         }

         @Override
         public final void onOpen(@NonNull SupportSQLiteDatabase db) {
            // mDatabase is set before the invalidation tracker is initialised, so the tracker and
            // any onOpen callback work on the opened database.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
               for (RoomDatabase.Callback callback : mCallbacks) {
                  callback.onOpen(db);
               }
            }
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
            // Expected layout of conversation_info, 30 columns. In each Column the boolean means
            // NOT NULL, and the following number is the position in the primary key, which is 1
            // only for id.
            HashMap columns = new HashMap(30);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            columns.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, (String)null, 1));
            columns.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, (String)null, 1));
            columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, (String)null, 1));
            columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String)null, 1));
            columns.put("text", new TableInfo.Column("text", "TEXT", false, 0, (String)null, 1));
            columns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, (String)null, 1));
            columns.put("otherId", new TableInfo.Column("otherId", "INTEGER", true, 0, (String)null, 1));
            columns.put("otherName", new TableInfo.Column("otherName", "TEXT", true, 0, (String)null, 1));
            columns.put("otherHead", new TableInfo.Column("otherHead", "TEXT", true, 0, (String)null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", false, 0, (String)null, 1));
            columns.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, (String)null, 1));
            columns.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, (String)null, 1));
            columns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, (String)null, 1));
            columns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, (String)null, 1));
            columns.put("sec", new TableInfo.Column("sec", "INTEGER", true, 0, (String)null, 1));
            columns.put("voiceStatus", new TableInfo.Column("voiceStatus", "INTEGER", true, 0, (String)null, 1));
            columns.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 0, (String)null, 1));
            columns.put("giftNum", new TableInfo.Column("giftNum", "INTEGER", true, 0, (String)null, 1));
            columns.put("gralCash", new TableInfo.Column("gralCash", "REAL", true, 0, (String)null, 1));
            columns.put("intimacy", new TableInfo.Column("intimacy", "REAL", true, 0, (String)null, 1));
            columns.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, (String)null, 1));
            columns.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0, (String)null, 1));
            columns.put("accostType", new TableInfo.Column("accostType", "INTEGER", true, 0, (String)null, 1));
            columns.put("expire", new TableInfo.Column("expire", "INTEGER", true, 0, (String)null, 1));
            columns.put("uptimeMillis", new TableInfo.Column("uptimeMillis", "INTEGER", true, 0, (String)null, 1));
            columns.put("android", new TableInfo.Column("android", "TEXT", true, 0, (String)null, 1));
            columns.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, (String)null, 1));
            columns.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, (String)null, 1));
            columns.put("fromHead", new TableInfo.Column("fromHead", "TEXT", false, 0, (String)null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(1);
            // Must match the unique index created above: same name, the unique flag, column msgId
            // and ascending order.
            indices.add(new TableInfo.Index("index_conversation_info_msgId", true, Arrays.asList(new String[]{"msgId"}), Arrays.asList(new String[]{"ASC"})));
            TableInfo expected = new TableInfo("conversation_info", columns, foreignKeys, indices);
            // Reads the table's actual columns, foreign keys and indices from the open database
            // for comparison.
            TableInfo found = TableInfo.read(db, "conversation_info");
            // A mismatch in conversation_info returns at once, so chat_info is then not checked.
            // Room turns a false result into an exception carrying this message.
            if (!expected.equals(found)) {
               StringBuilder builder = new StringBuilder();
               // The message names the table and its entity class, then prints both layouts so the
               // differing column can be spotted.
               builder.append("conversation_info(com.js.ll.entity.Conversation).\n Expected:\n");
               builder.append(expected);
               builder.append("\n Found:\n");
               builder.append(found);
               return new RoomOpenHelper.ValidationResult(false, builder.toString());
            } else {
               // chat_info expects 27 columns, with otherId as its only primary-key column and no
               // indices or foreign keys.
               HashMap chatColumns = new HashMap(27);
               chatColumns.put("otherId", new TableInfo.Column("otherId", "INTEGER", true, 1, (String)null, 1));
               chatColumns.put("otherHead", new TableInfo.Column("otherHead", "TEXT", true, 0, (String)null, 1));
               chatColumns.put("otherName", new TableInfo.Column("otherName", "TEXT", true, 0, (String)null, 1));
               chatColumns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, (String)null, 1));
               chatColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("top", new TableInfo.Column("top", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, (String)null, 1));
               chatColumns.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, (String)null, 1));
               chatColumns.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("sec", new TableInfo.Column("sec", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("voiceStatus", new TableInfo.Column("voiceStatus", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("giftNum", new TableInfo.Column("giftNum", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("gralCash", new TableInfo.Column("gralCash", "REAL", true, 0, (String)null, 1));
               chatColumns.put("intimacy", new TableInfo.Column("intimacy", "REAL", true, 0, (String)null, 1));
               chatColumns.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("accostType", new TableInfo.Column("accostType", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("expire", new TableInfo.Column("expire", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("uptimeMillis", new TableInfo.Column("uptimeMillis", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("android", new TableInfo.Column("android", "TEXT", true, 0, (String)null, 1));
               HashSet chatForeignKeys = new HashSet(0);
               HashSet chatIndices = new HashSet(0);
               TableInfo tableInfo = new TableInfo("chat_info", chatColumns, chatForeignKeys, chatIndices);
               TableInfo foundTableInfo = TableInfo.read(db, "chat_info");
               if (tableInfo.equals(foundTableInfo)) {
                  // Both tables match, so the open proceeds.
                  return new RoomOpenHelper.ValidationResult(true, (String)null);
               } else {
                  StringBuilder chatBuilder = new StringBuilder();
                  chatBuilder.append("chat_info(com.js.ll.entity.ChatInfo).\n Expected:\n");
                  chatBuilder.append(tableInfo);
                  chatBuilder.append("\n Found:\n");
                  chatBuilder.append(foundTableInfo);
                  return new RoomOpenHelper.ValidationResult(false, chatBuilder.toString());
               }
            }
         }
      }, IDENTITY_HASH);
      Context context = databaseConfig.context;
      // The helper factory needs a context; without one the configuration cannot be built.
      if (context != null) {
         // The RoomOpenHelper built above becomes the callback that receives create, upgrade and
         // open events for the named database.
         return databaseConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfig.name).callback(openHelper).build());
      } else {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
   }

   @Override
   public final void clearAllTables() {
      // Throws when called on the main thread unless the configuration allows main-thread queries.
      super.assertNotMainThread();
      final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // Both DELETEs share one transaction; if either throws, setTransactionSuccessful is
         // skipped and endTransaction rolls both back.
         super.beginTransaction();
         db.execSQL("DELETE FROM `conversation_info`");
         db.execSQL("DELETE FROM `chat_info`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // Both tables are observed, so writes to either one notify invalidation observers; there are
      // no shadow or view tables.
      return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"conversation_info", "chat_info"});
   }

   @Override
   public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No auto-migrations are declared, so schema changes rely on migrations supplied in the
      // configuration.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Each DAO maps to an empty list, meaning neither one needs a type converter.
      HashMap converters = new HashMap();
      converters.put(ConversationDao.class, Collections.emptyList());
      converters.put(ChatInfoDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public final ConversationDao conversationDao() {
      // Double-checked locking: once the DAO exists, the fast path returns without locking, and
      // the second check under the lock stops two threads from creating two instances.
      if (this.conversationDao != null) {
         return this.conversationDao;
      } else {
         synchronized (this) {
            if (this.conversationDao == null) {
               this.conversationDao = new ConversationDaoImpl(this);
            }

            return this.conversationDao;
         }
      }
   }

   @Override
   public final ChatInfoDao chatInfoDao() {
      if (this.chatInfoDao != null) {
         return this.chatInfoDao;
      } else {
         synchronized (this) {
            if (this.chatInfoDao == null) {
               // Returns a ConversationDaoImpl2 built on this database, using the same locking as
               // conversationDao().
               this.chatInfoDao = new ConversationDaoImpl2(this);
            }

            return this.chatInfoDao;
         }
      }
   }
}
