/*
 * Holds the views of a moment detail layout: a head picture, a nickname, icons, info and content
 * texts, six photos with a Flow, a play icon, counts, a time, five comment head pictures, a
 * divider and a comment list. All 29 references are final and set once in the constructor in
 * parameter order. The subclass fills them positionally from its slot array, so any reordering of
 * parameters needs the same change at every call. The 0 passed to ViewDataBinding means no local
 * fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.PointConstraintLayout;
import com.js.ll.component.view.VipLevelLayout;

public abstract class MomentDetailBaseBinding extends ViewDataBinding {

    /**
     * Typed as PointConstraintLayout rather than a plain ConstraintLayout; MomentDetailBinding
     * fills it from the cl_comment slot.
     */
    public final PointConstraintLayout commentLayout;

    public final ConstraintLayout photoLayout;

    public final Flow photoFlow;

    public final ImageView accostIcon;

    public final PictureView headIcon;

    /**
     * The five comment heads are numbered 1 to 5 here, and MomentDetailBinding fills commentHead1
     * from iv_head1 even though that id has the last of their slots.
     */
    public final PictureView commentHead1;

    public final PictureView commentHead2;

    public final PictureView commentHead3;

    public final PictureView commentHead4;

    public final PictureView commentHead5;

    /**
     * photo1 to photo6 are separate fields, not an array, so code that handles all six must name
     * each one.
     */
    public final PictureView photo1;

    public final PictureView photo2;

    public final PictureView photo3;

    public final PictureView photo4;

    public final PictureView photo5;

    public final PictureView photo6;

    public final ImageView playIcon;

    public final ImageView realPeopleIcon;

    /**
     * Typed TextView despite the name, so text calls work on it but ImageView calls do not
     * compile.
     */
    public final TextView topIcon;

    /**
     * A plain View with no narrower type; the subclass fills it from line1.
     */
    public final View divider;

    public final RecyclerView commentList;

    public final TextView baseInfoText;

    public final TextView commentCountText;

    public final TextView contentText;

    public final TextView likeCountText;

    /**
     * A second like-count text, filled from tv_like_count1 and separate from likeCountText.
     */
    public final TextView likeCountAltText;

    public final TextView nicknameText;

    public final TextView timeText;

    public final VipLevelLayout vipLevelLayout;

    /**
     * Parameter order fixes which argument lands in which field; a swap between two arguments of
     * the same type, such as two PictureViews, compiles and silently crosses the fields.
     */
    public MomentDetailBaseBinding(Object _bindingComponent, View _root, PointConstraintLayout commentLayout,
                                   ConstraintLayout photoLayout, Flow photoFlow, ImageView accostIcon, PictureView headIcon,
                                   PictureView commentHead1, PictureView commentHead2, PictureView commentHead3, PictureView commentHead4,
                                   PictureView commentHead5, PictureView photo1, PictureView photo2, PictureView photo3,
                                   PictureView photo4, PictureView photo5, PictureView photo6, ImageView playIcon,
                                   ImageView realPeopleIcon, TextView topIcon, View divider, RecyclerView commentList,
                                   TextView baseInfoText, TextView commentCountText, TextView contentText, TextView likeCountText,
                                   TextView likeCountAltText, TextView nicknameText, TextView timeText, VipLevelLayout vipLevelLayout) {

        super(_bindingComponent, _root, 0);
        this.commentLayout = commentLayout;
        this.photoLayout = photoLayout;
        this.photoFlow = photoFlow;
        this.accostIcon = accostIcon;
        this.headIcon = headIcon;
        this.commentHead1 = commentHead1;
        this.commentHead2 = commentHead2;
        this.commentHead3 = commentHead3;
        this.commentHead4 = commentHead4;
        this.commentHead5 = commentHead5;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.photo4 = photo4;
        this.photo5 = photo5;
        this.photo6 = photo6;
        this.playIcon = playIcon;
        this.realPeopleIcon = realPeopleIcon;
        this.topIcon = topIcon;
        this.divider = divider;
        this.commentList = commentList;
        this.baseInfoText = baseInfoText;
        this.commentCountText = commentCountText;
        this.contentText = contentText;
        this.likeCountText = likeCountText;
        this.likeCountAltText = likeCountAltText;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.vipLevelLayout = vipLevelLayout;
    }
}
