package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

/**
 * Base for the VIP user item. It keeps the four tag images, the name, info and level views passed
 * in, and binds nothing itself.
 */
public abstract class VipUserBinding extends ViewDataBinding {
    public final ImageView ivReadPeople;
    public final PictureView root;
    public final ImageView tagFour;
    public final ImageView tagOne;
    public final ImageView tagThree;
    public final ImageView tagTwo;
    public final TextView tvAttached;
    public final TextView tvInfo;
    public final TextView tvName;
    public final VipLevelLayout vipLevelLayout;

    public VipUserBinding(Object _bindingComponent, View _root
        , ImageView ivReadPeople
        , PictureView root
        , ImageView tagFour
        , ImageView tagOne
        , ImageView tagThree
        , ImageView tagTwo
        , TextView tvAttached
        , TextView tvInfo
        , TextView tvName
        , VipLevelLayout vipLevelLayout
    ) {
        // 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.ivReadPeople = ivReadPeople;
        this.root = root;
        this.tagFour = tagFour;
        this.tagOne = tagOne;
        this.tagThree = tagThree;
        this.tagTwo = tagTwo;
        this.tvAttached = tvAttached;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.vipLevelLayout = vipLevelLayout;
    }
}
