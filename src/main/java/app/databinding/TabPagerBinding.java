/*
 * Declares the views of a tab pager layout (an image, a tab indicator, a title bar, a scroll list
 * and a pager), plus a click listener that a subclass stores and binds through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.js.ll.component.view.AuthScrollRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding extends ViewDataBinding {
    /**
     * The field is not final, because setClickListener replaces it after construction; until then
     * it holds null.
     */
    public View.OnClickListener clickListener;
    public final ImageView imageView;
    public final MagicIndicator magicIndicator;
    public final ConstraintLayout rlTitle;
    public final AuthScrollRecyclerView scrollRecyclerView;
    public final ViewPager viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , MagicIndicator magicIndicator
        , ConstraintLayout rlTitle
        , AuthScrollRecyclerView scrollRecyclerView
        , ViewPager viewPager
    ) {
        // Zero observed local fields are passed, so nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.magicIndicator = magicIndicator;
        this.rlTitle = rlTitle;
        this.scrollRecyclerView = scrollRecyclerView;
        this.viewPager = viewPager;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
