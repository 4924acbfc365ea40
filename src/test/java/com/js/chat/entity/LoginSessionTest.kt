/*
 * Robolectric tests for LoginSession, which stores a login in SharedPreferences and reads it back.
 * They check that save, get and clear round-trip, and that a login saved more than seven days ago
 * is no longer valid unless its type is 0.
 */
package com.js.chat.entity

import app.launcher.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginSessionTest {

    @Test
    fun savedLoginIsRestoredUntilCleared() {
        // The three arguments are read back below as id, password and loginType.
        LoginSession.save(42L, "token-42", 1)
        // read back from the default SharedPreferences file, as a new start of the app would
        val restored = LoginSession.get()
        assertTrue(restored.isValid())
        assertEquals(42L, restored.id)
        assertEquals("token-42", restored.password)
        assertEquals(1, restored.loginType)

        LoginSession.clear()
        assertFalse(LoginSession.get().isValid())
        // After clear, login_account holds 0 rather than being removed, otherwise the -1 default
        // would come back.
        assertEquals(0L, SpUtils.preferences().getLong("login_account", -1))
    }

    @Test
    fun onlyLoginTypeZeroOutlastsSevenDays() {
        // Eight days in milliseconds: 8 × 86,400,000 = 691,200,000, one day past the limit.
        val eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000
        LoginSession.save(7L, "token-7", 2)
        // Written after save() so that it replaces the fresh time that save stored.
        SpUtils.putLong(eightDaysAgo, "login_time")
        assertFalse(LoginSession.get().isValid())

        LoginSession.save(7L, "token-7", 0)
        SpUtils.putLong(eightDaysAgo, "login_time")
        assertTrue(LoginSession.get().isValid())
    }
}
