package com.js.ll.db;

import android.content.Context;

import app.db.ChatInfoDao;
import dao.ChatInfoDaoImpl;
import app.db.ConversationDao;
import app.db.ConversationDaoImpl;

import app.database.k_2;
import app.database.o_2;

import h1.c;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
   public volatile ConversationDaoImpl conversationDao;
   public volatile ChatInfoDaoImpl chatInfoDao;

   @Override
   public final j1.b_2 e(f1.h_2 databaseConfig) {
      o_2 openHelper = new o_2(databaseConfig, new o_2.a_2() {
         @Override
         public final o_2.b_2 a(k1.a_2 db) {
            HashMap columns = new HashMap(30);
            columns.put("id", new c.a_2("id", "INTEGER", true, 1, (String)null, 1));
            columns.put("msgId", new c.a_2("msgId", "INTEGER", true, 0, (String)null, 1));
            columns.put("localId", new c.a_2("localId", "INTEGER", true, 0, (String)null, 1));
            columns.put("type", new c.a_2("type", "INTEGER", true, 0, (String)null, 1));
            columns.put("timestamp", new c.a_2("timestamp", "INTEGER", true, 0, (String)null, 1));
            columns.put("text", new c.a_2("text", "TEXT", false, 0, (String)null, 1));
            columns.put("userId", new c.a_2("userId", "INTEGER", true, 0, (String)null, 1));
            columns.put("otherId", new c.a_2("otherId", "INTEGER", true, 0, (String)null, 1));
            columns.put("otherName", new c.a_2("otherName", "TEXT", true, 0, (String)null, 1));
            columns.put("otherHead", new c.a_2("otherHead", "TEXT", true, 0, (String)null, 1));
            columns.put("url", new c.a_2("url", "TEXT", false, 0, (String)null, 1));
            columns.put("thumbUrl", new c.a_2("thumbUrl", "TEXT", false, 0, (String)null, 1));
            columns.put("fileSize", new c.a_2("fileSize", "INTEGER", true, 0, (String)null, 1));
            columns.put("width", new c.a_2("width", "INTEGER", true, 0, (String)null, 1));
            columns.put("height", new c.a_2("height", "INTEGER", true, 0, (String)null, 1));
            columns.put("sec", new c.a_2("sec", "INTEGER", true, 0, (String)null, 1));
            columns.put("voiceStatus", new c.a_2("voiceStatus", "INTEGER", true, 0, (String)null, 1));
            columns.put("giftId", new c.a_2("giftId", "INTEGER", true, 0, (String)null, 1));
            columns.put("giftNum", new c.a_2("giftNum", "INTEGER", true, 0, (String)null, 1));
            columns.put("gralCash", new c.a_2("gralCash", "REAL", true, 0, (String)null, 1));
            columns.put("intimacy", new c.a_2("intimacy", "REAL", true, 0, (String)null, 1));
            columns.put("flag", new c.a_2("flag", "INTEGER", true, 0, (String)null, 1));
            columns.put("momentId", new c.a_2("momentId", "INTEGER", true, 0, (String)null, 1));
            columns.put("accostType", new c.a_2("accostType", "INTEGER", true, 0, (String)null, 1));
            columns.put("expire", new c.a_2("expire", "INTEGER", true, 0, (String)null, 1));
            columns.put("uptimeMillis", new c.a_2("uptimeMillis", "INTEGER", true, 0, (String)null, 1));
            columns.put("android", new c.a_2("android", "TEXT", true, 0, (String)null, 1));
            columns.put("fromId", new c.a_2("fromId", "INTEGER", true, 0, (String)null, 1));
            columns.put("fromName", new c.a_2("fromName", "TEXT", false, 0, (String)null, 1));
            columns.put("fromHead", new c.a_2("fromHead", "TEXT", false, 0, (String)null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(1);
            indices.add(new c.d_2("index_conversation_info_msgId", true, Arrays.asList(new String[]{"msgId"}), Arrays.asList(new String[]{"ASC"})));
            c expected = new c("conversation_info", columns, foreignKeys, indices);
            c found = c.a(db, "conversation_info");
            if (!expected.equals(found)) {
               StringBuilder builder = new StringBuilder();
               builder.append("conversation_info(com.js.ll.entity.Conversation).\n Expected:\n");
               builder.append(expected);
               builder.append("\n Found:\n");
               builder.append(found);
               return new o_2.b_2(false, builder.toString());
            } else {
               HashMap chatColumns = new HashMap(27);
               chatColumns.put("otherId", new c.a_2("otherId", "INTEGER", true, 1, (String)null, 1));
               chatColumns.put("otherHead", new c.a_2("otherHead", "TEXT", true, 0, (String)null, 1));
               chatColumns.put("otherName", new c.a_2("otherName", "TEXT", true, 0, (String)null, 1));
               chatColumns.put("userId", new c.a_2("userId", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("fromId", new c.a_2("fromId", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("content", new c.a_2("content", "TEXT", false, 0, (String)null, 1));
               chatColumns.put("type", new c.a_2("type", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("unreadCount", new c.a_2("unreadCount", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("timestamp", new c.a_2("timestamp", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("top", new c.a_2("top", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("url", new c.a_2("url", "TEXT", false, 0, (String)null, 1));
               chatColumns.put("thumbUrl", new c.a_2("thumbUrl", "TEXT", false, 0, (String)null, 1));
               chatColumns.put("fileSize", new c.a_2("fileSize", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("width", new c.a_2("width", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("height", new c.a_2("height", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("sec", new c.a_2("sec", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("voiceStatus", new c.a_2("voiceStatus", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("giftId", new c.a_2("giftId", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("giftNum", new c.a_2("giftNum", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("gralCash", new c.a_2("gralCash", "REAL", true, 0, (String)null, 1));
               chatColumns.put("intimacy", new c.a_2("intimacy", "REAL", true, 0, (String)null, 1));
               chatColumns.put("flag", new c.a_2("flag", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("momentId", new c.a_2("momentId", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("accostType", new c.a_2("accostType", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("expire", new c.a_2("expire", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("uptimeMillis", new c.a_2("uptimeMillis", "INTEGER", true, 0, (String)null, 1));
               chatColumns.put("android", new c.a_2("android", "TEXT", true, 0, (String)null, 1));
               HashSet chatForeignKeys = new HashSet(0);
               HashSet chatIndices = new HashSet(0);
               c tableInfo = new c("chat_info", chatColumns, chatForeignKeys, chatIndices);
               c foundTableInfo = c.a(db, "chat_info");
               if (tableInfo.equals(foundTableInfo)) {
                  return new o_2.b_2(true, (String)null);
               } else {
                  StringBuilder chatBuilder = new StringBuilder();
                  chatBuilder.append("chat_info(com.js.ll.entity.ChatInfo).\n Expected:\n");
                  chatBuilder.append(tableInfo);
                  chatBuilder.append("\n Found:\n");
                  chatBuilder.append(foundTableInfo);
                  return new o_2.b_2(false, chatBuilder.toString());
               }
            }
         }
      });
      Context context = databaseConfig.b;
      if (context != null) {
         return new k1.b_2(context, databaseConfig.c, openHelper, false);
      } else {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
   }

   @Override
   public final k_2 d() {
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new k_2(this, shadowTables, viewTables, new String[]{"conversation_info", "chat_info"});
   }

   @Override
   public final List f() {
      return Arrays.asList(new g1.b_2[0]);
   }

   @Override
   public final Set<Class<? extends g1.a_2>> g() {
      return new HashSet();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> h() {
      HashMap converters = new HashMap();
      converters.put(ConversationDao.class, Collections.emptyList());
      converters.put(ChatInfoDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public final ConversationDao conversationDao() {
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
               this.chatInfoDao = new ChatInfoDaoImpl(this);
            }

            return this.chatInfoDao;
         }
      }
   }
}
