package app.adapter

import android.view.View

/**
 * Receives clicks on the views inside a row that the adapter registered with addClickViewIds.
 */
interface ItemChildClickListener {
    fun onItemChildClick(position: Int, view: View)
}
