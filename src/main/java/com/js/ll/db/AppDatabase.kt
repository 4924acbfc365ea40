/*
 * Declares the Room database's two DAO accessors, for conversations and chat info.
 */
package com.js.ll.db

import app.db.ChatInfoDao
import app.db.ConversationDao
import androidx.room.RoomDatabase

abstract class AppDatabase: RoomDatabase() {

    abstract fun conversationDao(): ConversationDao

    abstract fun chatInfoDao(): ChatInfoDao

}
