/*
 * Robolectric test that inflates layouts through DataBindingUtil and checks the binding class each
 * one yields: the message list gives ListEmptyBinding with a non-null rv, the login screen gives
 * MatchCardBinding, and the poster gives the concrete SharePagerBindingImpl.
 */
package com.js.ll

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ListEmptyBinding
import app.databinding.MatchCardBinding
import app.databinding.SharePagerBindingImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {
    /**
     * Wrapping the context in AppTheme lets layouts that resolve theme attributes inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    /**
     * A null parent and false for attach inflate each layout on its own, not into any hierarchy.
     */
    private fun inflate(layout: Int): ViewDataBinding = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun screensInflateIntoTheBindingsTheirFragmentsRead() {
        // The message list reads its list as ListEmptyBinding.rv, the login screen as MatchCardBinding.
        val messages = inflate(R.layout.message_list_fragment)
        assertTrue(messages is ListEmptyBinding)
        // The binding is tagged on its root, so looking it up from the root returns this same
        // instance.
        assertSame(messages, DataBindingUtil.getBinding<ViewDataBinding>(messages.root))
        assertNotNull((messages as ListEmptyBinding).rv)
        assertTrue(inflate(R.layout.login_fragment) is MatchCardBinding)
        // The share poster builds its concrete binding, not the abstract base.
        assertTrue(inflate(R.layout.poster_df) is SharePagerBindingImpl)
    }
}
