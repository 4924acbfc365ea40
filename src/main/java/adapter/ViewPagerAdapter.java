/*
 * Shows a fixed list of prebuilt views as pager pages, titled from a parallel list of gift tabs.
 * instantiateItem adds the stored view and returns that same view as the page key, so
 * isViewFromObject compares by identity.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.js.chat.entity.GiftTab;

import java.util.ArrayList;
import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {
    public List<? extends View> views;
    public final List<GiftTab> tabs;

    public ViewPagerAdapter(ArrayList views, ArrayList tabs) {
        this.views=views;
        this.tabs=tabs;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView(views.get(position));
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // tabs needs at least as many entries as views, because getCount counts views only.
        return tabs.get(position).getName();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
