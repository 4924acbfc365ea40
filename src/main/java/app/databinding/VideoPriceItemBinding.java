/*
 * Holds seven views of a user card with name, popularity, online status, prices and a video label
 * as final fields, set once in the constructor. A subclass decides which layout slot fills each
 * parameter. The 0 passed to the base says no observable fields are tracked, so nothing here
 * triggers a rebind on its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.OnlineStatusView;
import com.js.ll.component.view.PictureView;

public abstract class VideoPriceItemBinding extends ViewDataBinding {
    public final PictureView ivHead;
    public final TextView tvHotDegree;
    public final TextView tvName;
    public final OnlineStatusView tvOnlineStatus;
    public final TextView tvOriginPrice;
    public final TextView tvPrice;
    public final TextView tvVideo;

    public VideoPriceItemBinding(Object bindingComponent, View root, PictureView ivHead, TextView tvHotDegree,
            TextView tvName, OnlineStatusView tvOnlineStatus, TextView tvOriginPrice, TextView tvPrice,
            TextView tvVideo) {
        super(bindingComponent, root, 0);
        this.ivHead = ivHead;
        this.tvHotDegree = tvHotDegree;
        this.tvName = tvName;
        this.tvOnlineStatus = tvOnlineStatus;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvVideo = tvVideo;
    }
}
