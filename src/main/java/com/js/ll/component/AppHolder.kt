/*
 * Startup runs only in the main process. It configures RxHttp with an OkHttp client, loads config,
 * installs crash handling and reporting, and registers activity tracking and an HTTP response
 * cache. It then attaches observers that send a socket packet on EventHub changes and store
 * per-user counters through SpUtils, keyed by UserSession.id. getCurrentActivity reads the tracker
 * registered in onCreate, and getInstance casts the application held by AppContextHolder.
 */
package com.js.ll.component

import album.picker.CallbackDispatcher
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.net.http.HttpResponseCache
import app.common.ParamAssembler
import app.config.CustomerServiceConfig
import app.core.AppConfig
import app.core.CrashHandler
import app.core.EventBus
import call.CallPageLauncher
import app.core.EventHub
import app.core.LiveDataSetter
import app.core.RequestHeaderInitializer
import app.core.SignedParams
import app.database.MultiListener
import app.database.SessionEventHandler
import app.launcher.SpUtils
import app.lifecycle.ActivityTracker
import app.socket.SocketClient
import app.observer.ObserverAdapter
import app.observer.ObserverAdapter2
import app.util.FileUtils
import com.js.chat.entity.AgreementState
import com.js.chat.entity.UserSession
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttpPlugins
import okhttp3.OkHttpClient
import app.util.AppContextHolder
import java.io.IOException

class AppHolder : Application() {
    /**
     * Lazily created; in the main process it is first touched by the registration in onCreate, so
     * getCurrentActivity later reads that same tracker.
     */
    private val activityTracker: ActivityTracker by lazy { ActivityTracker() }

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService("activity") as ActivityManager
        val processName = packageName
        val myPid = android.os.Process.myPid()
        // Only the main process continues with the initialization
        val isMainProcess = manager.runningAppProcesses.any {
            it.pid == myPid && it.processName == processName
        }
        if (!isMainProcess) {
            return
        }
        val signKey = SignedParams.signKey
        val builder = OkHttpClient.Builder()
        val client = builder.build()
        // Sets the client, parameter-assembly hook and result decoder globally, before the rest of
        // startup can issue requests.
        RxHttpPlugins.init(client)
            .setDebug(false, false, 2)
            .setOnParamAssembly(ParamAssembler(19, RequestHeaderInitializer.INSTANCE))
            .setResultDecoder(SessionEventHandler(10))
        AppConfig.load()
        EventBus.observe(Any::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(
            LiveDataSetter(MultiListener(11))
        )
        val crashHandler = CrashHandler.INSTANCE
        applicationContext
        Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        CrashReport.setAppChannel(this, CustomerServiceConfig.getChannel())
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        registerActivityLifecycleCallbacks(activityTracker)
        CallPageLauncher.register()
        try {
            // 134217728 bytes is 128 × 1024 × 1024, a 128 MiB cache; an IOException is only
            // printed and startup continues.
            HttpResponseCache.install(FileUtils.getCacheDir(this, "SVGA"), 134217728L)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        EventHub.getInstance()
            .liveData
            .observeForever(ObserverAdapter(0) { bool: Boolean? ->
                val flag = if (bool == true) 0 else 1
                // 12 bytes hold the 8-byte Long user id plus the 4-byte Int flag.
                val byteBuffer = SocketClient.newByteBuffer(12).putLong(UserSession.id).putInt(flag)
                SocketClient.send(6, 310015, byteBuffer)
                Unit
            })
        EventBus.observe(AgreementState::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LiveDataSetter<Any>(CallbackDispatcher(this, 6))
            )
        // observeForever has no lifecycle owner, so these observers stay attached for the life of
        // the process.
        UserSession.liveRemoteVisitorCount.observeForever(
            ObserverAdapter(1) { count: Int? ->
                if (count != null) {
                    // A null count is skipped; otherwise the key carries the current user id, so
                    // each account keeps its own value.
                    SpUtils.put(count, "remote_visitor_count_" + UserSession.id)
                }
                Unit
            }
        )
        UserSession.liveMissedCallCount.observeForever(
            ObserverAdapter2(0) { count: Int? ->
                if (count != null) {
                    SpUtils.put(count, "missed_call_count_" + UserSession.id)
                }
                Unit
            }
        )
        UserSession.liveMomentNotifyCount.observeForever(
            ObserverAdapter(2) { count: Int? ->
                if (count != null) {
                    // This key joins the id with no separator, so id 42 gives
                    // moment_notify_count42, and readers must build it the same way.
                    SpUtils.put(count, "moment_notify_count" + UserSession.id)
                }
                Unit
            }
        )
    }

    fun getCurrentActivity(): Activity? {
        // Null while no activity is tracked (none created yet, or the last one destroyed).
        return activityTracker.currentActivity
    }

    companion object {
        var initialized: Boolean = true

        /**
         * The cast throws if the stored application is null or not an AppHolder.
         */
        fun getInstance(): AppHolder {
            return AppContextHolder.getApplication() as AppHolder
        }
    }
}
