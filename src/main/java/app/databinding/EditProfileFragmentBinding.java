/*
 * Extends the shared profile binding with the views only the edit screen has: seven icons, the
 * unfinished-info label and title, the voice tips text and a sound-wave bar. The constructor
 * forwards seventeen views to the parent. It then stores fifteen of those views again under this
 * class's names, plus the eleven views only this class has.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.SoundWaveBar;
import com.js.ll.component.view.VoiceDurationView;

/**
 * The edit profile screen's views (edit_profile_fragment), named as EditProfileFragment reads
 * them: each value view by its row (tv_age is tvAgeValue), tv_idx the id row (tvNickname), the
 * root ScrollView scrollView. Fields are final and set once. The first seventeen views are also
 * [ArticleBaseBinding]'s, under the names its pickers and binders read (tv_emo is tagText).
 */
public abstract class EditProfileFragmentBinding extends ArticleBaseBinding {
    /**
     * The fields down to tvWeightValue hold the same view objects the parent receives. Each of
     * these views is therefore reachable under two names, and a change made through either name
     * shows on the one view.
     */
    public final TextView tvAgeValue;
    public final TextView tvChecking;
    public final TextView tvCity;
    public final TextView tvDatingDemand;
    public final TextView tvEmoValue;
    public final TextView tvHeightValue;
    public final TextView tvHometownValue;
    /**
     * tvNickname holds the tvIdx argument, while the tvNickname argument lands in tvNickNameValue;
     * the names cross at this pair.
     */
    public final TextView tvNickname;
    public final TextView tvLiveValue;
    public final TextView tvNickNameValue;
    public final TextView tvProfessionValue;
    public final TextView tvSex;
    public final TextView tvSignValue;
    public final VoiceDurationView tvVoiceSec;
    public final TextView tvWeightValue;
    /**
     * From here down, the views are kept only by this class and are not passed to the parent.
     */
    public final ImageView ivAgeIcon;
    public final ImageView ivEmoIcon;
    public final ImageView ivHeightIcon;
    public final ImageView ivHometownIcon;
    public final ImageView ivLiveIcon;
    public final ImageView ivProfessionIcon;
    public final ImageView ivWeightIcon;
    public final TextView tvUnfinishedInfoLabel;
    public final TextView tvUnfinishedInfoTitle;
    public final TextView tvVoiceTips;
    public final SoundWaveBar viewSoundWaveBar;

    /**
     * recyclerView and scrollView go only to the parent and get no field in this class.
     */
    public EditProfileFragmentBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
            ScrollView scrollView, TextView tvAge, TextView tvChecking, TextView tvCity, TextView tvDatingDemand,
            TextView tvEmo, TextView tvHeight, TextView tvHometown, TextView tvIdx, TextView tvLiveStatus,
            TextView tvNickname, TextView tvProfession, TextView tvSex, TextView tvSign,
            VoiceDurationView tvVoiceSec, TextView tvWeight, ImageView ivAgeIcon, ImageView ivEmoIcon,
            ImageView ivHeightIcon, ImageView ivHometownIcon, ImageView ivLiveIcon, ImageView ivProfessionIcon,
            ImageView ivWeightIcon, TextView tvUnfinishedInfoLabel, TextView tvUnfinishedInfoTitle, TextView tvVoiceTips,
            SoundWaveBar viewSoundWaveBar) {
        // The parent's arguments must stay in this order. Most of them are TextViews, so a swap
        // still compiles but wires the wrong view.
        super(_bindingComponent, _root, recyclerView, scrollView, tvAge, tvChecking, tvCity, tvDatingDemand, tvEmo, tvHeight,
                tvHometown, tvIdx, tvLiveStatus, tvNickname, tvProfession, tvSex, tvSign, tvVoiceSec, tvWeight);
        // The Value fields take the arguments tvAge, tvEmo, tvHeight, tvHometown, tvLiveStatus,
        // tvNickname, tvProfession, tvSign and tvWeight. Every other field keeps its argument's
        // name, except tvNickname, which takes tvIdx.
        this.tvAgeValue = tvAge;
        this.tvChecking = tvChecking;
        this.tvCity = tvCity;
        this.tvDatingDemand = tvDatingDemand;
        this.tvEmoValue = tvEmo;
        this.tvHeightValue = tvHeight;
        this.tvHometownValue = tvHometown;
        this.tvNickname = tvIdx;
        this.tvLiveValue = tvLiveStatus;
        this.tvNickNameValue = tvNickname;
        this.tvProfessionValue = tvProfession;
        this.tvSex = tvSex;
        this.tvSignValue = tvSign;
        this.tvVoiceSec = tvVoiceSec;
        this.tvWeightValue = tvWeight;
        this.ivAgeIcon = ivAgeIcon;
        this.ivEmoIcon = ivEmoIcon;
        this.ivHeightIcon = ivHeightIcon;
        this.ivHometownIcon = ivHometownIcon;
        this.ivLiveIcon = ivLiveIcon;
        this.ivProfessionIcon = ivProfessionIcon;
        this.ivWeightIcon = ivWeightIcon;
        this.tvUnfinishedInfoLabel = tvUnfinishedInfoLabel;
        this.tvUnfinishedInfoTitle = tvUnfinishedInfoTitle;
        this.tvVoiceTips = tvVoiceTips;
        this.viewSoundWaveBar = viewSoundWaveBar;
    }
}
