package app.adapter

import android.view.View

/**
 * Receives long clicks on a row with the row's data; returns whether the click was consumed.
 */
interface ItemLongClickListener<T> {
    fun onLongClick(view: View, item: T): Boolean
}
