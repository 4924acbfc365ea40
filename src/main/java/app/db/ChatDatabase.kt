package app.db

import android.app.ActivityManager
import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.launcher.ToastUtil
import app.util.AppContextHolder
import com.js.ll.db.AppDatabase
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.Conversation
import com.js.chat.entity.UserSession
import app.database.h_2
import app.database.n
import app.database.v_2
import io.reactivex.rxjava3.functions.Consumer
import k1.c
import java.util.BitSet
import java.util.Collections
import java.util.HashSet

/**
 * Holds one AppDatabase, built on the first getDatabase call and reused afterwards.
 */
object ChatDatabase {
    @JvmField
    var database: AppDatabase? = null
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get top = 0, so they show in observeConversations and not in
            // observeTopConversations.
            database.execSQL("ALTER TABLE chat_info ADD COLUMN top INTEGER NOT NULL DEFAULT 0")
        }
    }
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rebuilds the table: move the old one aside, create the current schema, copy the
            // rows, drop the old one.
            database.execSQL("ALTER TABLE conversation_info RENAME TO conversation_info_temp")
            database.execSQL("CREATE TABLE IF NOT EXISTS `conversation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT, `userId` INTEGER NOT NULL, `otherId` INTEGER NOT NULL, `otherName` TEXT NOT NULL, `otherHead` TEXT NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `gralCash` REAL NOT NULL, `intimacy` REAL NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `accostType` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `uptimeMillis` INTEGER NOT NULL, `android` TEXT NOT NULL, `fromId` INTEGER NOT NULL, `fromName` TEXT, `fromHead` TEXT)")
            // The unique msgId index exists before the copy, so rows with the same msgId collapse
            // to the last one copied.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_info_msgId` ON `conversation_info` (`msgId`)")
            // select * copies by position, so the old table must have the same columns in the same
            // order.
            database.execSQL("insert or replace into conversation_info select * from conversation_info_temp")
            database.execSQL("drop table conversation_info_temp")
        }
    }


    fun getDatabase(): AppDatabase {

        // This only shows a toast. Building still goes ahead, and with id 0 the file is "adb_0".
        if (UserSession.id == 0L) {
            ToastUtil.showToast("init appDatabase User.id=${UserSession.id} Thread=${Thread.currentThread()}", false)
        }

        // Once built, the instance is returned even if UserSession.id has changed since.
        database?.let {
            return it
        }

        val context: Context? = AppContextHolder.getAppContext()
        // One database file per user, e.g. id 42 gives "adb_42".
        val key = "adb_${UserSession.id}"


        if (key.trim { it <= ' ' }.isEmpty()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        } else {
            val builder = n.b_2()
            // collected like the builder does, but not read afterwards
            val movesList: MutableSet<Int> = HashSet()

            val migrationsNotNeeded =
                arrayOf<Migration>(MIGRATION_1_2,MIGRATION_2_3)
            for (migrationNotNeeded in migrationsNotNeeded) {
                movesList.add(migrationNotNeeded.startVersion)
                movesList.add(migrationNotNeeded.endVersion)
            }
            builder.a(*migrationsNotNeeded)
            if (context == null) {
                throw IllegalArgumentException("Cannot provide null context for the database.")
            }
            val executor = k.a_2.d
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val configBuilder = h_2(
                context, key, c(), builder,
                if (am != null && !am.isLowRamDevice) 3 else 2,
                executor, executor
            )

            val packageName = AppDatabase::class.java.`package`.name
            val fullPackage = AppDatabase::class.java.canonicalName
            // Example: "com.js.ll.db.AppDatabase_Impl" becomes "AppDatabase_Impl". A nested class
            // such as "Outer.AppDatabase_Impl" becomes "Outer_AppDatabase_Impl".
            val fileImpl = ("${fullPackage}_Impl".let {
                if (packageName.isNotEmpty()) {
                    it.substring(packageName.length + 1)
                } else {
                    it
                }
            }).replace('.', '_')

            val impl: n = try {
                val aClass = Class.forName(
                    if (packageName.isEmpty()) {
                        fileImpl
                    } else {
                        "$packageName.$fileImpl"
                    },
                    true,
                    AppDatabase::class.java.classLoader
                )
                // Needs an accessible no-arg constructor. Each reflection failure is rethrown as a
                // RuntimeException.
                aClass.newInstance() as n
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("cannot find implementation for ${AppDatabase::class.java.canonicalName}. $fileImpl does not exist")
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor" + AppDatabase::class.java.canonicalName)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of " + AppDatabase::class.java.canonicalName)
            }

            // Must run first, because the helper lookups and the write-ahead setting below read
            // impl.d.
            impl.d = impl.e(configBuilder)

            // match every required auto migration spec with a provided one
            val requiredSpecs = impl.g()
            val usedSpecs = BitSet()
            val providedSpecs = configBuilder.f
            for (specClass in requiredSpecs) {
                var index = -1
                // Scans from the end, so the last assignable provided spec wins.
                for (i in providedSpecs.size - 1 downTo 0) {
                    if (specClass.isAssignableFrom(providedSpecs[i].javaClass)) {
                        usedSpecs.set(i)
                        index = i
                        break
                    }
                }
                if (index < 0) {
                    throw IllegalArgumentException("A required auto migration spec (${specClass.canonicalName}) is missing in the database configuration.")
                }
                impl.h[specClass] = providedSpecs[index]
            }
            // Every provided spec must satisfy some requirement. One extra spec, even with no
            // requirements, throws.
            for (i in providedSpecs.size - 1 downTo 0) {
                if (!usedSpecs.get(i)) {
                    throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                }
            }

            for (autoMigration in impl.f()) {
                val migrationContainer = configBuilder.d
                // An auto migration is added only when no migration already starts at that
                // version. This lets MIGRATION_1_2 and MIGRATION_2_3 take precedence.
                if (!Collections.unmodifiableMap(migrationContainer.a).containsKey(autoMigration.startVersion)) {
                    migrationContainer.a(autoMigration)
                }
            }

            val copyOpenHelper = n.n(f1.s_2::class.java, impl.d)
            if (copyOpenHelper != null) {
                copyOpenHelper.a = configBuilder
            }
            // this open helper type is not supported here
            if (n.n(f1.c::class.java, impl.d) != null) {
                impl.e.javaClass
                throw NullPointerException()
            }

            // Write-ahead logging is on only when journal mode 3 was chosen above.
            val writeAheadLogging = configBuilder.g == 3
            impl.d.setWriteAheadLoggingEnabled(writeAheadLogging)
            impl.g = null
            impl.b = configBuilder.h
            impl.c_3 = v_2(configBuilder.i)
            impl.f = false

            // match every required type converter with a provided one
            val requiredConverters = impl.h()
            val usedConverters = BitSet()
            val providedConverters = configBuilder.e
            // One provided converter may satisfy the same converter class for several DAOs.
            for ((daoClass, converterClasses) in requiredConverters) {
                for (converterClass in converterClasses) {
                    var index = -1
                    for (i in providedConverters.size - 1 downTo 0) {
                        if (converterClass.isAssignableFrom(providedConverters[i].javaClass)) {
                            usedConverters.set(i)
                            index = i
                            break
                        }
                    }
                    if (index < 0) {
                        throw IllegalArgumentException("A required type converter ($converterClass) for ${daoClass.canonicalName} is missing in the database configuration.")
                    }
                    impl.l[converterClass] = providedConverters[index]
                }
            }
            // Any provided converter that matched no requirement throws.
            for (i in providedConverters.size - 1 downTo 0) {
                if (!usedConverters.get(i)) {
                    val converter = providedConverters[i]
                    throw IllegalArgumentException("Unexpected type converter $converter. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                }
            }

            database = impl as AppDatabase
            return database!!
        }

    }

    fun loadConversations(userId: Long): s9.o_2<List<Conversation>> {
        return s9.j_2(LoadConversationsCallable(userId)).i(ca.a_2.b)
            .e(i9.b_2.a())
    }

    fun getConversationDao(): ConversationDao = getDatabase().conversationDao()

    fun getMessageDao(): MessageDao = getDatabase().messageDao()


    fun updateConversation(conversations: List<ChatMessage>) {
        // An empty batch returns without touching the database.
        if (conversations.isEmpty()) {
            return
        }
        val one = ea.m_2.x0(conversations)
        // Every message in the list counts toward one.otherId's conversation. For example, 2
        // stored plus 3 incoming and 1 outgoing gives 5.
        val unreadCount = conversations.count { !it.fromMe() }
        // The existing row is read first so its unread count and top survive the REPLACE insert.
        // New rows start with top = 0.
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
        getConversationDao().insertConversations(conversation1)
    }


    fun insertConversations(conversations: Array<ChatMessage>) {
        // Once the ids arrive, each message is posted on EventBus.
        val source = getMessageDao().insertMessages(*conversations)
            .q(ca.a_2.b)
        t9.a_2(source, MarkReadConsumer(true, conversations)).l()
    }

    fun insertConversationsWithCallback(conversation: Array<ChatMessage>, callback: Consumer<List<Long>>?) {
        // With a null callback the inserted ids are dropped.
        val source = getMessageDao().insertMessages(*conversation).q(ca.a_2.b)
        t9.a_2(source, Consumer<List<Long>> {
            callback?.accept(it)
        }).l()
    }


}
