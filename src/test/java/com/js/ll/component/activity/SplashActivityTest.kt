package com.js.ll.component.activity

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonDialogBinding
import app.dialog.UserAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher as the app starts it: the agreement first, then login when no session is saved. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun agreeingOnFirstStartOpensLoginWithoutASavedSession() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.findFragmentByTag(UserAgreementDialog::class.java.name) as UserAgreementDialog
        DataBindingUtil.getBinding<ButtonDialogBinding>(dialog.requireView())!!.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // a later start skips the agreement
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, again.supportFragmentManager.findFragmentByTag(UserAgreementDialog::class.java.name))
    }
}
