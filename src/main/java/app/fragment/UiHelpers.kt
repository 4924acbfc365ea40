/*
 * Provides fragment and view extensions for tag lookup, navigation-based result passing, tab
 * adapter and binding setup, status-bar margins and tinted menu titles. It also writes fixed-width
 * strings into a ByteBuffer and maps a birth date to a constellation name. The navigation helpers
 * navigate only when the current destination defines the given action, so an unknown id is
 * silently ignored.
 */
package app.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.adapter.TabPagerAdapter
import com.js.ll.R
import java.nio.ByteBuffer
import kotlin.reflect.KClass
import text.CharsetHolder
import app.util.AppContextHolder
import app.util.ScreenUtils as ScreenInsets

/**
 * Finds a child only if it was added with its class's full name as its tag.
 */
fun Fragment.findFragmentByClass(fragmentClass: KClass<out Fragment>): Fragment? {
    return childFragmentManager.findFragmentByTag(fragmentClass.java.name)
}

fun Fragment.clearFragmentResult(requestCode: Int) {
    val navController = NavHostFragment.findNavController(this)
    val destination = navController.currentDestination
    if (destination != null && destination.getAction(requestCode) != null) {
        navController.navigate(requestCode, null)
    }
}

fun Fragment.setFragmentResult(requestCode: Int, block: Bundle.() -> Unit) {
    val navController = NavHostFragment.findNavController(this)
    val destination = navController.currentDestination
    if (destination != null && destination.getAction(requestCode) != null) {
        navController.navigate(requestCode, Bundle().apply(block))
    }
}

fun createTabPagerAdapter(fragment: Fragment, tabCount: Int, getTitle: (Int) -> Any?, createFragment: (Int) -> Fragment): TabPagerAdapter {
    // A title source that gives no text (NoOpIntCallback) leaves the page untitled.
    return TabPagerAdapter(fragment.childFragmentManager, tabCount, createFragment) { getTitle(it) as? CharSequence ?: "" }
}

fun ViewGroup.inflate(layoutId: Int): ViewDataBinding {
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, true)
}

fun View.applyStatusBarMargin() {
    // Adds to the existing top margin, so each call stacks another status-bar height. The cast
    // throws if the view's params carry no margins.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin += ScreenInsets.getStatusBarHeight()
    this.layoutParams = layoutParams
}

fun applyTintedTitle(@ColorInt color: Int, item: MenuItem) {
    val sequence = SpannableString(item.title)
    sequence.setSpan(ForegroundColorSpan(color), 0, sequence.length, 0)
    item.title = sequence
}

fun ByteBuffer.putFixedLengthString(value: String, length: Int) {
    val bytes = value.toByteArray(CharsetHolder.charset)
    val paddingSize = length - bytes.size
    // For example, with length 8, "abc" writes 3 bytes and skips 5 without writing them, while a
    // 10-byte string writes only its first 8.
    if (paddingSize <= 0) {
        put(bytes, 0, length)
    } else {
        put(bytes)
        position(position() + paddingSize)
    }
}

fun getConstellation(date: String?): String? {
    if (date == null) return null
    val dataSplice = date.split("-")
    if (dataSplice.size < 3) return null
    val month: Int = dataSplice[1].toInt() // 1 2 3 4 5 6 7 8 9 10 11 12
    val dayOfMonth: Int = dataSplice[2].toInt() // 无规律
    val array = AppContextHolder.getApp().resources.getStringArray(R.array.constellation)
    val finalDay = arrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
    // Each entry is the day a new sign begins in that month. March 25 checks finalDay[2]=21, and
    // since 25 ≥ 21 it gives array[3]. Late December gives array[12], so the array needs 13
    // entries.
    return if (dayOfMonth < finalDay[month - 1]) {
        array[month - 1]
    } else {
        array[month]
    }
}
