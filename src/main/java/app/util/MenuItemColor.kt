package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem

/** Draws a toolbar menu item's title in [color]; a null item is left alone. */
fun setMenuItemColor(color: Int, item: MenuItem?) {
    val title = item?.title ?: return
    val text = SpannableString(title.toString())
    text.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    item.title = text
}
