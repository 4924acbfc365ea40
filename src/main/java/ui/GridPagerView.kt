/*
 * Splits a list of GiftRecord items into pages of eight, each a RecyclerView laid out as a
 * four-column grid, and hands the pages to a ViewPagerAdapter. The list-taking constructor copies
 * the list into items, stores the click listener, then builds the pages. The listener has to be
 * stored first, because each page adapter reads it when the page is created.
 */
package ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import app.adapter.ItemClickListener

import adapter.ItemListAdapter
import adapter.ViewPagerAdapter

import app.dialog.GiftDialog

import com.js.chat.entity.GiftRecord

import kotlin.math.min

class GridPagerView : ViewPager {
    var pageChangeListener: OnPageChangeListener? = null
        private set
    @JvmField
    val items = ArrayList<GiftRecord>()
    var pages = ArrayList<View>()
        private set
    private var listSource: ItemClickListener<GiftRecord>? = null

    constructor(context: Context) : super(context, null)

    fun buildPages(list: List<GiftRecord>) {
        pages = ArrayList()

        // Items shown on each page.
        val pageSize = 8

        // Ceiling division: 17 items give 2 + 1 = 3 pages and 16 give 2. An empty list gives 0
        // pages, so the pager gets an adapter with no pages.
        val pageCount = (list.size / pageSize
                + if (list.size % pageSize == 0) 0 else 1)
        val itemCount = list.size

        for (i in 0..<pageCount) {
            val beginIndex = i * pageSize
            // The last page is clipped to the list size, so with 17 items the third page holds
            // only index 16.
            val endIndex = min((beginIndex + pageSize), itemCount)
            val subList: List<GiftRecord> = list.subList(beginIndex, endIndex)
            // The sub-list is copied, so the page adapter does not hold a view onto the caller's
            // list.
            val itemTemp =
                ArrayList(subList)

            val recyclerView = RecyclerView(context)

            val gridLayoutManager = GridLayoutManager(context, 4)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.isVerticalScrollBarEnabled = false
            val adapter = ItemListAdapter(itemTemp)
            adapter.itemClickListener = listSource
            recyclerView.adapter = adapter

            val animator = recyclerView.itemAnimator

            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }

            pages.add(recyclerView)
        }

        this.adapter = ViewPagerAdapter(pages, null)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        super.addOnPageChangeListener(listener)
        // Only the most recently added listener is kept here, while every added listener stays
        // registered with the pager.
        pageChangeListener = listener
    }

    constructor(context: Context, list: List<GiftRecord>, listSource: GiftDialog) : this(context) {
        items.clear()
        items.addAll(list)
        this.listSource = listSource
        buildPages(list)
    }
}
