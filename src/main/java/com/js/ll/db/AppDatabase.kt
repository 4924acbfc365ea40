package com.js.ll.db

import app.db.ChatInfoDao
import app.db.ConversationDao
import database.BaseDatabase

/**
 * This class is abstract, so a concrete subclass must supply both DAOs.
 */
abstract class AppDatabase: BaseDatabase() {

    abstract fun conversationDao(): ConversationDao

    abstract fun chatInfoDao(): ChatInfoDao

}
