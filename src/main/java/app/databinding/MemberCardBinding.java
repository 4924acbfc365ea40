/*
 * Keeps the nine views of a friend row as public final fields, each set once from the constructor
 * argument of the same name. The binding has no variables and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

/**
 * A friend row: avatar, online and verification marks, name, VIP level, basic info and intimacy.
 */
public abstract class MemberCardBinding extends ViewDataBinding {
    public final PictureView ivHead;
    /**
     * ivOnline and ivOnline1 are both ImageViews and sit next to each other in the constructor, so
     * swapping their arguments compiles but wires the wrong view.
     */
    public final ImageView ivOnline;
    public final ImageView ivOnline1;
    public final ImageView ivRealName;
    public final ImageView ivRealPeople;
    public final TextView tvBaseInfo;
    public final TextView tvIntimacy;
    public final TextView tvName;
    public final VipLevelLayout vipLevelLayout;

    public MemberCardBinding(Object _bindingComponent, View _root, PictureView ivHead, ImageView ivOnline,
            ImageView ivOnline1, ImageView ivRealName, ImageView ivRealPeople, TextView tvBaseInfo,
            TextView tvIntimacy, TextView tvName, VipLevelLayout vipLevelLayout) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.ivHead = ivHead;
        this.ivOnline = ivOnline;
        this.ivOnline1 = ivOnline1;
        this.ivRealName = ivRealName;
        this.ivRealPeople = ivRealPeople;
        this.tvBaseInfo = tvBaseInfo;
        this.tvIntimacy = tvIntimacy;
        this.tvName = tvName;
        this.vipLevelLayout = vipLevelLayout;
    }
}
