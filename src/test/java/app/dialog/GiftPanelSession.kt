package app.dialog

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.core.AppConfig
import app.core.EventBus
import app.core.SessionCache
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.ConversationActivity
import com.js.ll.component.activity.MainActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.js.ll.touch
import stubserver.StubServer

/** Alice signed in on the main screen, against a fresh stand-in server, with her chat's gift panel at hand. */
@Config(qualifiers = "w360dp-h780dp")
abstract class GiftPanelSession {
    protected lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
    }

    @After
    fun tearDown() {
        closeAppSocket()
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        UserSession.id = 0
        AppConfig.configMap.clear()
    }

    protected fun waitFor(check: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    /** Alice signs in on the main screen, as a saved session does it. */
    protected fun signIn(alice: Long): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppConfig.configMap.isNotEmpty() } // the configuration the app loads at its start
        SessionCache.userId = alice
        val token = server.state.login(alice)
        SessionCache.token = token
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        waitFor { UserSession.liveCash.value == 100.0 }
        return main
    }

    /** Alice, signed in on the main screen, opens the gift panel in her chat with Bob. */
    protected fun openTheGiftPanel(alice: Long, bob: Long): GiftDialog {
        signIn(alice)
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("userId", bob)).setup().get()
        touch(chat.findViewById(R.id.iv_gift))
        shadowOf(Looper.getMainLooper()).idle()
        return chat.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<GiftDialog>().single()
    }
}
