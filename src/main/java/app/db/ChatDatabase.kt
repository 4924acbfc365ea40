/*
 * Builds and caches the app's single Room AppDatabase by hand, and wraps the DAO calls that write
 * chat messages and refresh per-peer conversation rows. getDatabase puts together the
 * configuration: a per-user file name, migrations 1→2 and 2→3, the journal mode and the IO
 * executors. It then creates the generated implementation by reflection and stores it in database,
 * and every DAO accessor goes through that method. Message inserts run on the RxJava IO scheduler
 * and report back through MarkReadConsumer or a caller's callback, while updateConversation runs
 * synchronously and folds a batch of messages into one conversation row.
 */
package app.db

import android.app.ActivityManager
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.launcher.ToastUtil
import app.util.AppContextHolder
import com.js.ll.db.AppDatabase
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.Conversation
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashSet

object ChatDatabase {
    @JvmField
    var database: AppDatabase? = null
    /**
     * Adds the top column with default 0, so rows that already exist satisfy NOT NULL and count as
     * unpinned in the DAO's top = 0 queries.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE chat_info ADD COLUMN top INTEGER NOT NULL DEFAULT 0")
        }
    }
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rebuilds the table through a temp copy: rename it, create the new schema with a
            // unique msgId index, copy the rows across, then drop the temp table. The select *
            // copy only works if the old table has these same columns in the same order, and
            // insert or replace keeps only the last copied row for each duplicate msgId.
            database.execSQL("ALTER TABLE conversation_info RENAME TO conversation_info_temp")
            database.execSQL("CREATE TABLE IF NOT EXISTS `conversation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT, `userId` INTEGER NOT NULL, `otherId` INTEGER NOT NULL, `otherName` TEXT NOT NULL, `otherHead` TEXT NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `gralCash` REAL NOT NULL, `intimacy` REAL NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `accostType` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `uptimeMillis` INTEGER NOT NULL, `android` TEXT NOT NULL, `fromId` INTEGER NOT NULL, `fromName` TEXT, `fromHead` TEXT)")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_info_msgId` ON `conversation_info` (`msgId`)")
            database.execSQL("insert or replace into conversation_info select * from conversation_info_temp")
            database.execSQL("drop table conversation_info_temp")
        }
    }


    @Synchronized
    fun getDatabase(): AppDatabase {

        // With no user id the toast shows the id and the current thread, but building still goes
        // on, with the file name adb_0.
        if (UserSession.id == 0L) {
            ToastUtil.showToast("init appDatabase User.id=${UserSession.id} Thread=${Thread.currentThread()}", false)
        }

        database?.let {
            return it
        }

        val context: Context? = AppContextHolder.getAppContext()
        // Each user gets a separate database file: user id 42 gives the name adb_42.
        val key = "adb_${UserSession.id}"


        if (key.trim { it <= ' ' }.isEmpty()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        } else {
            // Registering both steps lets Room bring a version-1 file up to 3 by running 1→2 and
            // then 2→3.
            val builder = RoomDatabase.MigrationContainer()
            // collected like the builder does, but not read afterwards
            val movesList: MutableSet<Int> = HashSet()

            val migrationsNotNeeded =
                arrayOf<Migration>(MIGRATION_1_2,MIGRATION_2_3)
            for (migrationNotNeeded in migrationsNotNeeded) {
                movesList.add(migrationNotNeeded.startVersion)
                movesList.add(migrationNotNeeded.endVersion)
            }
            builder.addMigrations(*migrationsNotNeeded)
            if (context == null) {
                throw IllegalArgumentException("Cannot provide null context for the database.")
            }
            // The same IO executor is passed for both query and transaction work.
            val executor = ArchTaskExecutor.getIOThreadExecutor()
            // WAL journaling is used unless the ActivityManager is missing or reports a low-RAM
            // device, in which case TRUNCATE is chosen.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val configBuilder = DatabaseConfiguration(
                context, key, FrameworkSQLiteOpenHelperFactory(), builder, null, false,
                if (am != null && !am.isLowRamDevice) RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING else RoomDatabase.JournalMode.TRUNCATE,
                executor, executor, null, true, false, null, null, null, null, null, emptyList(), emptyList()
            )

            // This derives the generated class name. For package com.js.ll.db, the canonical name
            // plus _Impl is com.js.ll.db.AppDatabase_Impl; cutting off the package and its dot
            // leaves AppDatabase_Impl, and any remaining dots of a nested class become
            // underscores.
            val packageName = AppDatabase::class.java.`package`.name
            val fullPackage = AppDatabase::class.java.canonicalName
            val fileImpl = ("${fullPackage}_Impl".let {
                if (packageName.isNotEmpty()) {
                    it.substring(packageName.length + 1)
                } else {
                    it
                }
            }).replace('.', '_')

            // The class is loaded and initialized with AppDatabase's own class loader, and each
            // reflection failure is rethrown as a RuntimeException that names the class.
            val impl: RoomDatabase = try {
                val aClass = Class.forName(
                    if (packageName.isEmpty()) {
                        fileImpl
                    } else {
                        "$packageName.$fileImpl"
                    },
                    true,
                    AppDatabase::class.java.classLoader
                )
                aClass.newInstance() as RoomDatabase
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("cannot find implementation for ${AppDatabase::class.java.canonicalName}. $fileImpl does not exist")
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor" + AppDatabase::class.java.canonicalName)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of " + AppDatabase::class.java.canonicalName)
            }

            // init applies the configuration before the instance is stored, so no caller receives
            // an unconfigured database.
            impl.init(configBuilder)

            database = impl as AppDatabase
            return database!!
        }

    }

    /**
     * The work is lazy until subscribed: the callable runs on the IO scheduler and its Int result
     * is delivered on the main thread.
     */
    fun loadConversations(userId: Long): Observable<Int> {
        return Observable.fromCallable(LoadConversationsCallable(userId)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getConversationDao(): ConversationDao = getDatabase().conversationDao()

    fun getMessageDao(): ChatInfoDao = getDatabase().chatInfoDao()


    /**
     * Runs synchronously on the calling thread. An empty list returns early without touching the
     * database.
     */
    fun updateConversation(conversations: List<ChatMessage>) {
        if (conversations.isEmpty()) {
            return
        }
        // The batch is treated as one peer's messages: only the last message's otherId, text, type
        // and timestamp are used for the row.
        val one = conversations.last()
        // Unread messages are those not sent by this user. For example, 3 messages with 2
        // incoming, against a stored count of 4, give 6.
        val unreadCount = conversations.count { !it.fromMe() }
        val conversation = getConversationDao().getConversation(one.otherId)
        val conversation1 = Conversation(
            one.otherId,
            one.otherHead,
            one.otherName,
            one.userId,
            one.fromId,
            one.text,
            one.type,
            unreadCount + (conversation?.unreadCount ?: 0),
            one.timestamp,
            one.attach,
            conversation?.top ?: 0
        )
        // REPLACE overwrites a stored row that clashes on a key, so the old row's count and pin
        // carry over only through the values read above.
        getConversationDao().insertConversations(conversation1)
    }


    /**
     * The insert runs on the IO scheduler, and once it succeeds MarkReadConsumer posts every
     * message to EventBus. The subscription is not returned to the caller.
     */
    fun insertConversations(conversations: Array<ChatMessage>) {
        val source = getMessageDao().insertAndReturnIds(*conversations)
            .subscribeOn(Schedulers.io())
        source.doOnSuccess(MarkReadConsumer(true, conversations)).subscribe()
    }

    /**
     * The list of inserted row ids is handed to callback when the insert succeeds; a null callback
     * means the result is dropped.
     */
    fun insertConversationsWithCallback(conversation: Array<ChatMessage>, callback: Consumer<in List<Long>>?) {
        val source = getMessageDao().insertAndReturnIds(*conversation).subscribeOn(Schedulers.io())
        source.doOnSuccess(Consumer<List<Long>> {
            callback?.accept(it)
        }).subscribe()
    }


}
