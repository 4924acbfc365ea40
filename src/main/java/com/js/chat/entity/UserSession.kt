/*
 * Holds the signed-in user's state for the whole process: init copies a UserInfo into plain fields
 * and LiveData holders, update calls change parts of it, and logout resets part of it and shuts
 * down the socket, chat database, notifications and chat client. LiveData written with postValue
 * changes later on the main thread, so a value read right after init can still be the old one. The
 * two counters keep totals in AtomicIntegers and mirror each new total into LiveData.
 */
package com.js.chat.entity

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import channel.ChannelUtil
import app.core.LoggingCallback
import com.hyphenate.chat.ChatClient
import app.db.ChatDatabase
import app.socket.SocketClient
import app.launcher.SpUtils
import app.util.AppContextHolder
import java.util.concurrent.atomic.AtomicInteger

/**
 * 用户信息
 */
object UserSession {

    /**
     * The JVM accessors become id() and id(Long), which leaves the name getId free for the
     * explicit getId() below.
     */
    @get:JvmName("id") @set:JvmName("id")
    var id = 0L
    val liveName = MutableLiveData<String>()
    val livePhoto = MutableLiveData<String>()
    val liveSign = MutableLiveData<String>()
    val liveBirthday = MutableLiveData<String>()
    /**
     * The JVM names leave getGender and setGender free for the functions below; isGirl and isBoy
     * test 0 and 1, so -1 is neither.
     */
    @get:JvmName("gender") @set:JvmName("gender")
    var gender = -1  // 性别:0=女 1=男 -1=未填写
    var phoneNum = 0L
    var fansNum = 0
    var followNum = 0
    var visitorNum = 0
    var charmLevel = 0
    var wealthLevel = 0
    var vipLevel = 0
    @JvmStatic
    var liveCash = MutableLiveData<Double>(0.0)
    var liveGralCash = MutableLiveData<Double>(0.0)
    var webToken: String? = null
    var agoraId: String? = null
    var infoComplete = 0
    var liveNotDisturb: MutableLiveData<Int> = MutableLiveData()
    val liveHide = MutableLiveData<Int>() //隐身模式
    var vipExpireDay = 0
    var eachFollowNum = 0 // 互相关注的人数
    var completeAllInfo=true // 是否已填写全部资料

    /**
     * Null until updateAuthInfo sets it; updatePhone and updateAuthWx dereference it with !! and
     * throw if called before that.
     */
    val liveAuthInfo = MutableLiveData<AuthStatus>()
    val liveRemoteVisitorCount = MutableLiveData<Int>()
    /**
     * Atomic so increments from any thread are not lost.
     */
    private val missedCallCount = AtomicInteger(0)
    val liveMissedCallCount = MutableLiveData<Int>()
    val liveFreeCallTimes = MutableLiveData<Int>()
    private val momentNotifyCount = AtomicInteger(0) // 动态新增
    val liveMomentNotifyCount = MutableLiveData<Int>() // 动态新增



    val nickname: String?
        get() = liveName.value

    val photo: String?
        @JvmName("photo") get() = livePhoto.value

    val displayName: String?
        get() = liveName.value

    val sign: String?
        get() = liveSign.value

    // 是否实名认证
    val isAuthRealName: Boolean
        /**
         * The JVM name authRealName avoids a clash with the isAuthRealName() function; missing
         * auth info counts as false.
         */
        @JvmName("authRealName") get() = liveAuthInfo.value?.isAuthRealName() == true

    // 是否真人认证
    val isAuthRealPeople: Boolean
        get() = liveAuthInfo.value?.isAuthRealPeople() == true

    // 是否绑定手机
    val isAuthPhone: Boolean
        get() = phoneNum > 0

    val isGirl: Boolean
        /**
         * Renamed on the JVM so it does not clash with the isGirl() function; isBoy below does the
         * same.
         */
        @JvmName("girl") get() = gender == 0

    val isBoy: Boolean
        @JvmName("boy") get() = gender == 1

    val isLogin: Boolean
        /**
         * Login is judged only by id: init sets it and logout resets it to 0.
         */
        @JvmStatic get() = id > 0

    val isLogout: Boolean
        get() = id <= 0

    /**
     * Plain fields change at once, but every LiveData here is posted and changes later; auth info,
     * the counters and free call times are not touched.
     */
    fun init(loginSuccess: UserInfo) {
        id = loginSuccess.id
        liveName.postValue(loginSuccess.nickname)
        livePhoto.postValue(loginSuccess.photo)
        liveSign.postValue(loginSuccess.sign)
        liveBirthday.postValue(loginSuccess.birthday)
        gender = loginSuccess.gender
        phoneNum = loginSuccess.telNum
        fansNum = loginSuccess.fansNum
        followNum = loginSuccess.followNum
        visitorNum = loginSuccess.visitorNum
        charmLevel = loginSuccess.charmLevel
        wealthLevel = loginSuccess.wealthLevel
        vipLevel = loginSuccess.vipLevel
        liveCash.postValue(loginSuccess.liveCash)
        liveGralCash.postValue(loginSuccess.liveGralCash)
        webToken = loginSuccess.webToken
        agoraId = loginSuccess.agoraId
        infoComplete = loginSuccess.infoComplete
        liveNotDisturb.postValue(loginSuccess.notDisturb)
        vipExpireDay = loginSuccess.vipExpireDay
        liveHide.postValue(loginSuccess.hide)
        eachFollowNum = loginSuccess.eachFollowNum
        completeAllInfo = loginSuccess.completeAllInfo
    }



    // Callers read these both as properties and in the getter form.
    @JvmStatic
    fun getId(): Long = id

    @JvmStatic
    fun isBoy(): Boolean = isBoy

    @JvmStatic
    fun isGirl(): Boolean = isGirl

    fun isAuthRealName(): Boolean = isAuthRealName

    fun getPhoto(): String? = photo

    fun getGender(): Int = gender

    fun setGender(gender: Int) {
        this.gender = gender
    }

    /**
     * Keeps the session in step with the profile the user has just submitted.
     */
    fun updateUserInfo(nickname: String, gender: Int, birthday: String) {
        // gender changes at once, while name and birthday arrive later through postValue.
        liveName.postValue(nickname)
        this.gender = gender
        liveBirthday.postValue(birthday)
    }

    fun updatePhone(phoneNum: Long) {
        this.phoneNum = phoneNum
        // Mutates the existing AuthStatus, then assigns it again so observers are notified;
        // setValue must run on the main thread.
        liveAuthInfo.value = liveAuthInfo.value!!.also {
            it.setAuthPhone(phoneNum > 0)
        }
    }

    fun updateAuthWx() {
        liveAuthInfo.value = liveAuthInfo.value!!.also { it.setAuthWx(0) }
    }

    // 登出
    fun logout() {
        // 清空用户数据
        id = 0
        // Only id, token, phone, gender and the two counters are reset; names, levels and the other
        // LiveData values keep their contents until the next init().
        webToken = null
        phoneNum = 0
        gender = -1
        // The next login adds the counts stored for its account to these, so they and their badges
        // start again from zero.
        clearMissedCallCount()
        clearMomentNotifyCount()
        // 清空用户缓存数据
        LoginSession.clear()

        // 与服务器断开socket连接
        SocketClient.apply {
            account = null
            password = null
            clientType = 0
            autoLogin = 0
            send(0, 1021, null)
            socket = null
        }

        // 关闭用户聊天消息数据库
        ChatDatabase.database?.apply {
            if (isOpen) {
                // close() stops the invalidation tracker and closes the helper while holding
                // closeLock's write lock.
                close()
            }
        }.also {
            // also runs even when database was null, so the field always ends up null.
            ChatDatabase.database = null
        }

        with(AppContextHolder.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            // Removes every notification this app has posted.
            this.cancelAll()
        }

        // 登出聊天服务器系统
        val chatClient = ChatClient.getInstance()
        if (chatClient.isLoggedInBefore) {
            chatClient.logout(true, LoggingCallback())
        }
        // liveHXAccount is declared at the end of the object but is initialized with it, so it
        // already exists here.
        liveHXAccount.postValue(null)
        // 清空同意用户协议状态
        if (ChannelUtil.getChannel() == "huawei") {
            // Only on the huawei channel is the stored agreement flag reset to false.
            SpUtils.put("agree_user_agreement", false)
        }
    }

    fun clearMissedCallCount() {
        missedCallCount.set(0)
        liveMissedCallCount.postValue(0)
    }

    fun clearMomentNotifyCount() {
        momentNotifyCount.set(0)
        liveMomentNotifyCount.postValue(0)
    }

    /**
     * A null value, before any post, counts as zero free calls.
     */
    fun haveFreeCallTimes(): Boolean = (liveFreeCallTimes.value ?: 0) > 0

    fun updateAuthInfo(authInfo: AuthStatus) {
        // The phone flag always follows phoneNum, replacing whatever authInfo held.
        authInfo.setAuthPhone(phoneNum > 0)
        liveAuthInfo.value = authInfo
    }

    fun plusMomentNotifyCount(num:Int = 1) {
        // addAndGet returns the new total: with 2 stored, plusMomentNotifyCount(3) posts 5, and a
        // negative num lowers it.
        val count = momentNotifyCount.addAndGet(num)
        liveMomentNotifyCount.postValue(count)
    }

    fun plusMissedCallCount(num:Int = 1) {
        val count = missedCallCount.addAndGet(num)
        liveMissedCallCount.postValue(count)
    }

    // 环信账号信息
    val liveHXAccount = MutableLiveData<LoginCredentials?>()
}
