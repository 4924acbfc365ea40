package com.js.ll

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonDialogBinding
import app.dialog.UserAgreementDialog
import app.net.ServerSetting
import com.js.ll.component.activity.LoginActivity
import com.js.ll.component.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`), not one of the tests: Robolectric hosts the app
 * (AppHolder) and starts its launcher, SplashActivity, against the stand-in server, agrees to the agreement, opens
 * the login page it starts, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        println("stand-in server on ${server.baseUrl}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val agreement = splash.supportFragmentManager.findFragmentByTag(UserAgreementDialog::class.java.name) as DialogFragment
        show("agreement (SplashActivity)", agreement.requireView())
        DataBindingUtil.getBinding<ButtonDialogBinding>(agreement.requireView())!!.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(login.javaClass.simpleName, login.window.decorView)
        server.shutdown()
    }

    private fun show(screen: String, root: View) {
        println("== $screen")
        texts(root).forEach { println("   $it") }
    }

    /** The texts (or, where empty, the hints) of the visible text views under [view], in layout order. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
