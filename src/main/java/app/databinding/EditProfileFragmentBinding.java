package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.VoiceDurationView;

/**
 * The edit profile screen's views (edit_profile_fragment), named as EditProfileFragment reads
 * them: each value view by its row (tv_age is tvAgeValue), tv_idx the id row (tvNickname), the
 * root ScrollView scrollView. Fields are final and set once.
 */
public abstract class EditProfileFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final TextView tvAgeValue;
    public final TextView tvChecking;
    public final TextView tvCity;
    public final TextView tvDatingDemand;
    public final TextView tvEmoValue;
    public final TextView tvHeightValue;
    public final TextView tvHometownValue;
    public final TextView tvNickname;
    public final TextView tvLiveValue;
    public final TextView tvNickNameValue;
    public final TextView tvProfessionValue;
    public final TextView tvSex;
    public final TextView tvSignValue;
    public final VoiceDurationView tvVoiceSec;
    public final TextView tvWeightValue;

    public EditProfileFragmentBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
            ScrollView scrollView, TextView tvAge, TextView tvChecking, TextView tvCity, TextView tvDatingDemand,
            TextView tvEmo, TextView tvHeight, TextView tvHometown, TextView tvIdx, TextView tvLiveStatus,
            TextView tvNickname, TextView tvProfession, TextView tvSex, TextView tvSign,
            VoiceDurationView tvVoiceSec, TextView tvWeight) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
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
    }
}
