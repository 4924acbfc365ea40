/*
 * Abstract base holding fifty-one views of a large detail screen, spanning buttons, level layouts,
 * constraint layouts, flow helpers, images, lists, a scroll view and many text views. A subclass
 * maps the layout and passes every view to the single constructor. That constructor copies each
 * argument into a public final field and does nothing else. The class declares no bound variables
 * and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.CharmLevelLayout;
import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.RichLevelLayout;
import com.js.ll.component.view.VipLevelLayout;
import com.youth.banner.Banner;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    /**
     * Banner comes from the com.youth.banner library; like every field here, it is assigned once
     * and cannot be reassigned.
     */
    public final Banner banner;
    public final Button buttonPrimary;
    public final Button buttonSecondary;
    public final Button buttonTertiary;
    public final CharmLevelLayout charmLevel;
    public final ConstraintLayout constraintFifth;
    public final ConstraintLayout constraintFirst;
    public final ConstraintLayout constraintFourth;
    public final ConstraintLayout constraintSecond;
    public final ConstraintLayout constraintThird;
    public final Flow flowFirst;
    public final Flow flowSecond;
    public final Group groupContent;
    public final ImageView imageFifth;
    public final ImageView imageFirst;
    public final ImageView imageFourth;
    public final ImageView imageSecond;
    public final ImageView imageSixth;
    public final ImageView imageThird;
    public final PhotoView photoView;
    public final RecyclerView recyclerFirst;
    public final RecyclerView recyclerSecond;
    public final RichLevelLayout richLevel;
    public final NestedScrollView scrollView;
    public final TextView textEighteenth;
    public final TextView textEighth;
    public final TextView textEleventh;
    public final TextView textFifteenth;
    public final TextView textFifth;
    public final TextView textFirst;
    public final TextView textFourteenth;
    public final TextView textFourth;
    public final TextView textNineteenth;
    public final TextView textNinth;
    public final TextView textSecond;
    public final TextView textSeventeenth;
    public final TextView textSeventh;
    public final TextView textSixteenth;
    public final TextView textSixth;
    public final TextView textTenth;
    public final TextView textThirteenth;
    public final TextView textThird;
    public final TextView textTwelfth;
    public final TextView textTwentieth;
    public final TextView textTwentySecond;
    public final TextView textTwentyFirst;
    public final TextView textTwentyThird;
    public final View viewFirst;
    public final View viewSecond;
    public final View viewThird;
    public final VipLevelLayout vipLevel;

    /**
     * Assignment is purely positional, and parameter names do not match field ordinals: textView6
     * fills textFirst, textView fills textEighteenth, and the three plain View parameters sit
     * between photoView2 and recyclerView even though their fields are declared last. Since many
     * arguments share a type, passing them in another order still compiles but wires the wrong
     * views.
     */
    public ProfileDetailBinding(Object obj, View view, Banner banner2, Button button, Button button2, Button button3, CharmLevelLayout charmLevelLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, Flow flow, Flow flow2, Group group, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, PhotoView photoView2, View view2, View view3, View view4, RecyclerView recyclerView, RecyclerView recyclerView2, RichLevelLayout richLevelLayout, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, VipLevelLayout vipLevelLayout) {
        // The 0 tells ViewDataBinding that there are no observable local fields to register
        // listeners for.
        super(obj, view, 0);
        this.banner = banner2;
        this.buttonPrimary = button;
        this.buttonSecondary = button2;
        this.buttonTertiary = button3;
        this.charmLevel = charmLevelLayout;
        // constraintLayout fills constraintFifth and constraintLayout2 fills constraintFirst, so
        // these parameters follow the declaration order of the fields, not the ordinals in their
        // names.
        this.constraintFifth = constraintLayout;
        this.constraintFirst = constraintLayout2;
        this.constraintFourth = constraintLayout3;
        this.constraintSecond = constraintLayout4;
        this.constraintThird = constraintLayout5;
        this.flowFirst = flow;
        this.flowSecond = flow2;
        this.groupContent = group;
        // Likewise imageView fills imageFifth and imageView2 fills imageFirst, following field
        // declaration order.
        this.imageFifth = imageView;
        this.imageFirst = imageView2;
        this.imageFourth = imageView3;
        this.imageSecond = imageView4;
        this.imageSixth = imageView5;
        this.imageThird = imageView6;
        this.photoView = photoView2;
        this.recyclerFirst = recyclerView;
        this.recyclerSecond = recyclerView2;
        this.richLevel = richLevelLayout;
        this.scrollView = nestedScrollView;
        // TextView parameters follow field declaration order as well, from textView filling
        // textEighteenth through textView23 filling textTwentyThird.
        this.textEighteenth = textView;
        this.textEighth = textView2;
        this.textEleventh = textView3;
        this.textFifteenth = textView4;
        this.textFifth = textView5;
        this.textFirst = textView6;
        this.textFourteenth = textView7;
        this.textFourth = textView8;
        this.textNineteenth = textView9;
        this.textNinth = textView10;
        this.textSecond = textView11;
        this.textSeventeenth = textView12;
        this.textSeventh = textView13;
        this.textSixteenth = textView14;
        this.textSixth = textView15;
        this.textTenth = textView16;
        this.textThirteenth = textView17;
        this.textThird = textView18;
        this.textTwelfth = textView19;
        this.textTwentieth = textView20;
        // textView21 fills textTwentySecond and textView22 fills textTwentyFirst, because
        // textTwentySecond is declared first.
        this.textTwentySecond = textView21;
        this.textTwentyFirst = textView22;
        this.textTwentyThird = textView23;
        // view2, view3 and view4 fill viewFirst, viewSecond and viewThird, although they arrive
        // right after photoView2 in the parameter list.
        this.viewFirst = view2;
        this.viewSecond = view3;
        this.viewThird = view4;
        this.vipLevel = vipLevelLayout;
    }
}
