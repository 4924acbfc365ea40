package app.launcher

import android.view.View
import androidx.viewpager.widget.ViewPager

/** A tab title's click: the pager shows that tab's page. */
class PageClickListener(private val pager: ViewPager, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        pager.currentItem = index
    }
}
