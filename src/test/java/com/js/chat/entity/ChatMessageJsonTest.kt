package com.js.chat.entity

import json.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatMessageJsonTest {

    @Test
    fun messageFromTheSocketKeepsSenderAndAttachment() {
        val json = """{"arr":[{"msgId":55,"type":9,"timestamp":1000,"text":"hi",
            "attach":{"url":"u.jpg","thumbUrl":"","giftId":3,"flag":2},
            "user":{"useridx":8,"nickname":"Ann","headPic":"h.png"}}]}"""
        val arr = org.json.JSONObject(json).getString("arr")
        @Suppress("UNCHECKED_CAST")
        val message = (JsonUtils.fromJson(arr, typeOf<List<ChatMessage>>()) as List<ChatMessage>).single()
        message.userId = 1L

        assertEquals(8L, message.fromId)
        assertFalse(message.fromMe())
        assertTrue(message.isSendSuccess)
        // an accost message takes its real type from the attachment: a gift
        assertEquals(9, message.realType)
        // a blank thumbnail falls back to the full picture
        assertEquals("u.jpg", message.url)
        // marking read keeps the want-gift bit the server set
        message.markRead()
        assertTrue(message.isRead)
        assertTrue(message.wantGiftSuccess())

        // and the message goes back to the server under the same names
        val again = JsonUtils.fromJson(JsonUtils.toJson(message), ChatMessage::class.java)
        assertEquals(55L, again.msgId)
        assertEquals("Ann", again.getFromName())
        assertEquals(3, again.attach.flag)
    }
}
