/*
 * Decodes verification states from a ByteReader and answers queries about them. The constructor
 * reads three ints in declaration order: real name, real person, then WeChat. Phone status is not
 * read from the buffer. It stays 0 until setAuthPhone is called, so allAuthed is false before that
 * call.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class AuthStatus(buffer: ByteReader) {
    private val authRealName = buffer.readInt()// 是否实名认证 0-否 1-是
    private val authRealPeople = buffer.readInt()// 是否真人认证 0-否 1-是
    private var authPhone = 0// 是否手机认证 0-否 1-是
    private var authWx = buffer.readInt()// 微信认证状态 1-已认证 0-审核中

    fun isAuthPhone(): Boolean = authPhone == 1

    fun setAuthPhone(authPhone: Boolean) {
        this.authPhone = if (authPhone) 1 else 0
    }

    fun isAuthRealName(): Boolean = authRealName == 1

    fun isAuthRealPeople(): Boolean = authRealPeople == 1

    fun isAuthWx(): Boolean = authWx == 1

    fun setAuthWx(authWx: Int) {
        this.authWx = authWx
    }

    fun allAuthed(): Boolean = authRealPeople == 1
            && authRealName == 1
            && authWx == 1
            && authPhone == 1

    fun hasAuth(): Boolean = authRealPeople == 1
            || authRealName == 1
            || authWx == 1
            || authPhone == 1

    /**
     * True only when authWx is 0; a value other than 0 or 1 counts as neither checking nor authed.
     */
    fun wxChecking(): Boolean = authWx == 0

    // Callers read these both as properties and as the functions above.
    val isAuthPhone: Boolean @JvmName("isAuthPhoneValue") get() = isAuthPhone()

    val isAuthRealName: Boolean @JvmName("isAuthRealNameValue") get() = isAuthRealName()

    val isAuthRealPeople: Boolean @JvmName("isAuthRealPeopleValue") get() = isAuthRealPeople()

    val isAuthWx: Boolean @JvmName("isAuthWxValue") get() = isAuthWx()
}
