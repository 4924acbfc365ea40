/*
 * Holds the call screen's views as public final fields, each set once in the constructor and never
 * changed afterwards. The class binds no variables and watches no observable fields. Being
 * abstract, it can only be built through a subclass constructor that passes in the inflated views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.LocalFrameLayout;
import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;

/**
 * The call screen: the other side's video and the local preview, the caller's card, the prices,
 * the free-call banner, the in-call messages and the call controls.
 */
public abstract class BaseCallScreenBinding extends ViewDataBinding {
    /**
     * The fields run in alphabetical order of name, and the constructor takes its view arguments
     * in that same order.
     */
    public final ConstraintLayout clRoot;
    /**
     * flLocal is typed as LocalFrameLayout but flOther only as FrameLayout, so only flLocal
     * exposes LocalFrameLayout's own methods without a cast.
     */
    public final LocalFrameLayout flLocal;
    public final FrameLayout flOther;
    /**
     * Three separate Flow helpers, each in its own field; code that rearranges views has to name
     * the one it changes.
     */
    public final Flow flowHorizontal;
    public final Flow flowSmallVideo;
    public final Flow flowVertical;
    /**
     * ivBg is a PhotoView, while ivOtherHead and ivSpeaking are PictureViews, so these image
     * fields are not interchangeable.
     */
    public final PhotoView ivBg;
    public final PictureView ivOtherHead;
    public final ImageView ivScaleIn;
    public final PictureView ivSpeaking;
    public final RecyclerView recyclerView;
    /**
     * All 23 fields from tvActualPrice through tvWaitingTip are TextViews, so the compiler cannot
     * catch two of them passed to the constructor in swapped order.
     */
    public final TextView tvActualPrice;
    public final TextView tvAnswer;
    public final TextView tvAuthEndCallDesc;
    public final TextView tvBeauty;
    public final TextView tvCamera;
    public final TextView tvEndCall;
    public final TextView tvFreeCallDesc;
    public final TextView tvFreeCallTitle;
    public final TextView tvFreeCountdown;
    public final TextView tvGift;
    public final TextView tvHangup;
    public final TextView tvMessage;
    public final TextView tvMicrophone;
    public final TextView tvMute;
    public final TextView tvOriginPrice;
    public final TextView tvOtherName;
    public final TextView tvRecharge;
    public final TextView tvSpeaker;
    public final TextView tvTime;
    public final TextView tvVideoCity;
    public final TextView tvVoiceCity;
    public final TextView tvWaiting;
    public final TextView tvWaitingTip;
    /**
     * viewShadow is typed only as View, the most general type of any field here.
     */
    public final View viewShadow;

    /**
     * After the binding component and root, the constructor takes 35 views, one per field, in
     * field order.
     */
    public BaseCallScreenBinding(Object _bindingComponent, View _root, ConstraintLayout clRoot, LocalFrameLayout flLocal, FrameLayout flOther, Flow flowHorizontal, Flow flowSmallVideo, Flow flowVertical, PhotoView ivBg, PictureView ivOtherHead, ImageView ivScaleIn, PictureView ivSpeaking, RecyclerView recyclerView, TextView tvActualPrice, TextView tvAnswer, TextView tvAuthEndCallDesc, TextView tvBeauty, TextView tvCamera, TextView tvEndCall, TextView tvFreeCallDesc, TextView tvFreeCallTitle, TextView tvFreeCountdown, TextView tvGift, TextView tvHangup, TextView tvMessage, TextView tvMicrophone, TextView tvMute, TextView tvOriginPrice, TextView tvOtherName, TextView tvRecharge, TextView tvSpeaker, TextView tvTime, TextView tvVideoCity, TextView tvVoiceCity, TextView tvWaiting, TextView tvWaitingTip, View viewShadow) {
        // The 0 is ViewDataBinding's count of observable local fields; this binding watches none.
        super(_bindingComponent, _root, 0);
        // Each argument is stored unchanged in the field of the same name, and no argument is
        // checked for null here.
        this.clRoot = clRoot;
        this.flLocal = flLocal;
        this.flOther = flOther;
        this.flowHorizontal = flowHorizontal;
        this.flowSmallVideo = flowSmallVideo;
        this.flowVertical = flowVertical;
        this.ivBg = ivBg;
        this.ivOtherHead = ivOtherHead;
        this.ivScaleIn = ivScaleIn;
        this.ivSpeaking = ivSpeaking;
        this.recyclerView = recyclerView;
        this.tvActualPrice = tvActualPrice;
        this.tvAnswer = tvAnswer;
        this.tvAuthEndCallDesc = tvAuthEndCallDesc;
        this.tvBeauty = tvBeauty;
        this.tvCamera = tvCamera;
        this.tvEndCall = tvEndCall;
        this.tvFreeCallDesc = tvFreeCallDesc;
        this.tvFreeCallTitle = tvFreeCallTitle;
        this.tvFreeCountdown = tvFreeCountdown;
        this.tvGift = tvGift;
        this.tvHangup = tvHangup;
        this.tvMessage = tvMessage;
        this.tvMicrophone = tvMicrophone;
        this.tvMute = tvMute;
        this.tvOriginPrice = tvOriginPrice;
        this.tvOtherName = tvOtherName;
        this.tvRecharge = tvRecharge;
        this.tvSpeaker = tvSpeaker;
        this.tvTime = tvTime;
        this.tvVideoCity = tvVideoCity;
        this.tvVoiceCity = tvVoiceCity;
        this.tvWaiting = tvWaiting;
        this.tvWaitingTip = tvWaitingTip;
        this.viewShadow = viewShadow;
    }
}
