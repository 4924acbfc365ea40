/*
 * Callback for a tapped row, given parent, row view, item and position.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup

interface ItemClickListener<in T> {
    fun onItemClick(parent: ViewGroup, item: View, data: T, position: Int)
}
