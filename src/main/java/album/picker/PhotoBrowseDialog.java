/*
 * Shows a full-screen dialog that pages through ImageItem entries in a ViewPager2 and can let the
 * user toggle items into a shared selection list. The factory methods keep the lists in fields and
 * put the position and limits in arguments, which onCreate reads back. When a CoverViewProvider
 * returns a thumbnail view for the current page, onViewCreated sizes an overlay to that
 * thumbnail's window bounds and loads the image with Glide for an opening animation.
 * dismissWithAnimation reverses this: it moves the page's cover back onto the thumbnail and fades
 * the background before dismissing. updateForPosition refreshes the selection tint, the "n of
 * total" indicator and the download button after each page change.
 */
package album.picker;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import album.model.ImageItem;

import app.media.MediaIntents;
import app.ui.ErrorLogConsumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.js.ll.R;

import java.io.File;
import java.util.ArrayList;
import com.rxjava.rxlife.RxLife;

public class PhotoBrowseDialog extends DialogFragment implements View.OnClickListener, View.OnLongClickListener {
    public static final int DEFAULT_FLAGS;
    /**
     * Holds ImageItem entries indexed by pager position. The list is kept only on this instance
     * and not in the arguments, and updateForPosition dismisses the dialog when it is null.
     */
    public ArrayList items;
    /**
     * onClick adds to and removes from this list in place, so the caller sees the changes.
     * newInstance leaves it null and sets onlyView.
     */
    public ArrayList selectedItems;
    public boolean onlyView;
    public int maxCount;
    /**
     * Maps a pager position to the matching thumbnail in the launching screen. When it is null, or
     * returns null, both the open and close animations are skipped.
     */
    public CoverViewProvider coverProvider;
    public DialogInterface.OnDismissListener dismissListener;
    public TextView indicatorView;
    public ImageView downloadButton;
    public ImageView selectButton;
    public TextView fullSizeView;
    /**
     * Set while the opening animation is pending, and dismissWithAnimation ignores calls while it
     * is set. CoverImageTarget clears it when the image load fails.
     */
    public boolean animating = false;
    /**
     * A single Rect reused by both animations to hold the thumbnail's window coordinates.
     */
    public final Rect bounds = new Rect();
    public ViewGroup container;
    public int currentPosition;
    public ViewPager2 viewPager;
    /**
     * An optional extra callback that updateForPosition calls with each refreshed position.
     */
    public ViewPager2.OnPageChangeCallback pageCallback;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Opens in view-only mode with no selection list.
     */
    public static PhotoBrowseDialog newInstance(ArrayList items, int position, int maxCount) {
        return newInstanceWithSelection(items, (ArrayList) null, position, maxCount, true);
    }

    /**
     * Always stores fullScreen as true, so onCreate picks the fullscreen theme for dialogs built
     * here.
     */
    public static PhotoBrowseDialog newInstanceWithSelection(ArrayList items, ArrayList selectedItems, int position, int maxCount, boolean onlyView) {
        PhotoBrowseDialog photoBrowser = new PhotoBrowseDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("maxCount", maxCount);
        args.putBoolean("onlyView", onlyView);
        args.putBoolean("fullScreen", true);
        photoBrowser.items = items;
        photoBrowser.selectedItems = selectedItems;
        photoBrowser.setArguments(args);
        return photoBrowser;
    }

    @Override
    public final void onClick(View v) {
        // Every branch works on the item under the current page, not on currentPosition.
        ArrayList items = PhotoBrowseDialog.this.items;
        ImageItem item = (ImageItem) items.get(viewPager.getCurrentItem());
        int id = v.getId();
        if (id == R.id.imv_select) {
            ArrayList selectedItems = PhotoBrowseDialog.this.selectedItems;
            // The media-type rules apply only when adding to a non-empty selection, and the first
            // selected item decides them. If it is a video, tapping another unselected video shows
            // the "only one video" toast and tapping an image shows the mixing toast.
            if (selectedItems.size() > 0 && !item.selected) {
                if (((ImageItem) selectedItems.get(0)).isVideo() && item.isVideo()) {
                    DisplayUtils.showToast(getActivity(), getString(R.string.only_selected_one_video), false);
                    return;
                }
                if ((((ImageItem) selectedItems.get(0)).isVideo() && item.isImage()) || (((ImageItem) selectedItems.get(0)).isImage() && item.isVideo())) {
                    DisplayUtils.showToast(getActivity(), getString(R.string.no_selected_photo_and_video), false);
                    return;
                }
            }
            // The length and count limits are checked only when selecting. Deselecting an item
            // always goes through.
            if (item.isVideo() && !item.selected && item.duration / 1000 > 30) {
                DisplayUtils.showToast(getActivity(), getString(R.string.video_more_than_30), false);
                return;
            }
            // With maxCount 9 and 9 items already chosen, a tenth tap shows the max_select message
            // formatted with 9.
            if (selectedItems.size() >= maxCount && !item.selected) {
                DisplayUtils.showToast(getActivity(), getString(R.string.max_select, Integer.valueOf(maxCount)), false);
                return;
            }
            // Flips the flag first and then syncs the list, so an item is removed only if it is
            // present and now unselected, and added only when it becomes selected.
            item.selected = !item.selected;
            if (selectedItems.contains(item) && !item.selected) {
                selectedItems.remove(item);
            } else if (item.selected) {
                selectedItems.add(item);
            }
            int color = getResources().getColor(item.selected ? R.color.selected_color : R.color.unselected_color);
            ImageView imageView = selectButton;
            imageView.setColorFilter(color);
        } else if (id == R.id.iv_cover) {
            dismissWithAnimation();
        } else if (id == R.id.iv_play) {
            Context context = getActivity();
            if (context == null) {
                return;
            }
            String path = ((ImageItem) PhotoBrowseDialog.this.items.get(viewPager.getCurrentItem())).path;
            try {
                // Any Throwable from building the intent gives the no-preview toast, while an
                // intent that no app can handle gives the no-player toast.
                Intent intent = MediaIntents.createVideoViewIntent(getActivity(), new File(path));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    DisplayUtils.showToast(context, getString(R.string.no_available_player), false);
                }
            } catch (Throwable error) {
                DisplayUtils.showToast(getActivity(), getString(R.string.video_no_preview), false);
            }
        } else if (id == R.id.iv_download) {
            // Runs ImageLoadTask on the io scheduler. RxLife delivers the result on the main
            // thread and disposes the subscription at ON_DESTROY, and errors go to
            // ErrorLogConsumer.
            Observable saveSource = Observable.fromCallable(new ImageLoadTask(this, item, 0)).subscribeOn(Schedulers.io());
            ((ObservableLife) saveSource.to(RxLife.toMain(this, Lifecycle.Event.ON_DESTROY))).subscribe(new CallbackDispatcher(this, 0), ErrorLogConsumer.INSTANCE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: onlyView false, position 0 and
        // maxCount 0.
        if (args == null) {
            return;
        }
        this.onlyView = args.getBoolean("onlyView", false);
        this.currentPosition = args.getInt("position", 0);
        this.maxCount = args.getInt("maxCount", 0);

        if (args.getBoolean("fullScreen", true)) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        } else {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new BackKeyListener(this));
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the dialog window transparent, with transparent status and navigation bars, so
            // the content's own background shows through.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            View view = window.getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() | 1792);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // The cutout helper runs only on Android P and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                DisplayUtils2.enableCutout(lp);
                window.setAttributes(lp);
            }
        }
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_browse_df, container, false);

        this.container = view.findViewById(R.id.container);

        this.viewPager = view.findViewById(R.id.viewPager2);
        viewPager.setOffscreenPageLimit(1);

        this.indicatorView = view.findViewById(R.id.tv_indicate);
        this.fullSizeView = view.findViewById(R.id.tv_full_image_size);
        this.fullSizeView.setOnClickListener(this);

        this.selectButton = view.findViewById(R.id.imv_select);
        this.selectButton.setOnClickListener(this);

        this.downloadButton = view.findViewById(R.id.iv_download);
        this.downloadButton.setOnClickListener(this);

        ArrayList items = this.items;
        PhotoBrowseAdapter adapter = new PhotoBrowseAdapter(items);
        adapter.progressListener = new ImageProgressListener(this);
        adapter.dialog = this;
        viewPager.setAdapter(adapter);
        // Jumps straight to the start position without a scroll animation, before the page
        // callback is registered.
        viewPager.setCurrentItem(currentPosition, false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition in step with swipes, then refreshes the indicator, tint
                // and buttons.
                PhotoBrowseDialog.this.currentPosition = position;
                PhotoBrowseDialog.this.updateForPosition(position);
            }
        });
        return view;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        v.getId();
        // Returning true consumes every long press.
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretches the window in both directions and removes dimming, so the dialog covers
            // the whole screen.
            lp.width = -1;
            lp.height = -1;
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Decides between the animated opening and the plain one for the start page.
        ImageView coverView = coverProvider != null ? coverProvider.coverViewAt(this.viewPager.getCurrentItem()) : null;
        if (coverView != null) {
            // Setting this blocks dismissWithAnimation until the opening animation finishes.
            this.animating = true;
            ImageView ivAnim = view.findViewById(R.id.iv_anim_image);
            ivAnim.setScaleType(coverView.getScaleType());
            int[] location = new int[2];
            coverView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = location[0] + coverView.getWidth();
            int bottom = location[1] + coverView.getHeight();
            final Rect finalRect = bounds;
            // For a thumbnail at window position (40, 200) that is 300 by 300, bounds becomes (40,
            // 200, 340, 500). The overlay is then translated to 40, 200 and sized 300 by 300 to
            // match it.
            finalRect.set(left, top, right, bottom);
            ivAnim.setTranslationX(finalRect.left);
            ivAnim.setTranslationY(finalRect.top);

            ViewGroup.LayoutParams lp = ivAnim.getLayoutParams();
            lp.width = finalRect.width();
            lp.height = finalRect.height();
            ivAnim.setLayoutParams(lp);
            // The overlay stays invisible until Glide delivers the image, and CoverImageTarget
            // then posts OpenTransitionTask.
            ivAnim.setVisibility(View.INVISIBLE);

            RequestBuilder<Drawable> requestBuilder = Glide.with(ivAnim.getContext()).load(((ImageItem) this.items.get(viewPager.getCurrentItem())).path);
            // The same overlay view is passed as both the Glide view and the cover view.
            requestBuilder.into(new CoverImageTarget(this, ivAnim, ivAnim));
        } else {
            // Without a thumbnail the pager and controls are shown at once on black. The select
            // button stays hidden in view-only mode.
            view.setBackgroundColor(0xFF000000);
            this.viewPager.setVisibility(View.VISIBLE);
            this.selectButton.setVisibility(this.onlyView ? View.GONE : View.VISIBLE);
            this.indicatorView.setVisibility(View.VISIBLE);
            updateForPosition(this.currentPosition);
        }
    }

    public final void animateBackground(int endColor) {
        // Needs the container's background to be a ColorDrawable and animates from its current
        // color to endColor over 300 ms. AnimationUpdateListener applies each step.
        ValueAnimator valueAnimator = ValueAnimator.ofArgb(((ColorDrawable) container.getBackground()).getColor(), endColor);
        valueAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));
        valueAnimator.setDuration(300).setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    public final void dismissWithAnimation() {
        ImageView sourceView;
        // Ignored while the opening animation is running.
        if (this.animating) {
            return;
        }
        if (coverProvider == null) {
            sourceView = null;
        } else {
            sourceView = coverProvider.coverViewAt(viewPager.getCurrentItem());
        }
        ImageView coverView1 = sourceView;
        ImageView coverView2 = findCurrentCoverView();
        // The reverse animation needs both the thumbnail and the current page's cover view.
        // Otherwise the dialog closes at once.
        if (coverView1 != null && coverView2 != null) {
            // Hides the controls and turns off swiping so nothing changes during the 300 ms
            // transition.
            downloadButton.setVisibility(View.GONE);
            fullSizeView.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
            selectButton.setVisibility(View.GONE);
            viewPager.setUserInputEnabled(false);
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.setDuration(300);
            transitionSet.addTransition(new ChangeBounds());
            transitionSet.addTransition(new ChangeImageTransform());
            transitionSet.addTransition(new ChangeTransform());
            transitionSet.setInterpolator(new FastOutSlowInInterpolator());
            transitionSet.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    dismissAllowingStateLoss();
                }
            });
            // Records the current layout so the translation and size changes below animate
            // together. The listener dismisses the dialog when the transition ends.
            TransitionManager.beginDelayedTransition((ViewGroup) coverView2.getParent(), transitionSet);
            coverView2.setScaleType(coverView1.getScaleType());
            int[] location = new int[2];
            coverView1.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = location[0] + coverView1.getWidth();
            int bottom = location[1] + coverView1.getHeight();
            final Rect finalRect = bounds;
            // Uses the same window-bounds math as the opening, now moving the page's cover onto
            // the thumbnail's rectangle.
            finalRect.set(left, top, right, bottom);
            coverView2.setTranslationX(finalRect.left);
            coverView2.setTranslationY(finalRect.top);
            ViewGroup.LayoutParams lp = coverView2.getLayoutParams();
            lp.width = finalRect.width();
            lp.height = finalRect.height();
            coverView2.setLayoutParams(lp);
            // Fades the background to transparent at the same time as the cover moves.
            animateBackground(Color.TRANSPARENT);
            return;
        }
        dismissAllowingStateLoss();
    }

    public final ImageView findCurrentCoverView() {
        int currentItem = viewPager.getCurrentItem();
        // ViewPager2's first child is its internal RecyclerView. The result is null when the
        // current page's view is not attached.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View viewByPosition = layoutManager.findViewByPosition(currentItem);
            if (viewByPosition != null) {
                return viewByPosition.findViewById(R.id.iv_cover);
            }
        }
        return null;
    }

    public final void updateForPosition(int position) {
        ArrayList items = this.items;
        if (items == null) {
            dismiss();
            return;
        }
        ImageItem imageItem = (ImageItem) items.get(position);
        boolean selected = imageItem.selected;
        int color = getResources().getColor(selected ? R.color.selected_color : R.color.unselected_color);
        ImageView imageView = this.selectButton;
        imageView.setColorFilter(color);
        TextView textView = this.indicatorView;
        Object[] formatArgs = new Object[2];
        // The indicator is 1-based: position 2 of a 5-item list is formatted with 3 and 5.
        formatArgs[0] = Integer.valueOf(position + 1);
        formatArgs[1] = Integer.valueOf(this.items.size());
        textView.setText(getString(R.string.indicate, formatArgs));
        new File(requireContext().getCacheDir(), "fullImage");
        long size = imageItem.size;
        String originalUrl = imageItem.originalPath;
        String path = imageItem.path;
        boolean isLocal = false;
        if (size > 0 && originalUrl != null && originalUrl.startsWith("http")) {
            originalUrl.equals(path);
        }
        // The full-size label is always hidden when a page is shown.
        this.fullSizeView.setVisibility(View.GONE);
        ViewPager2.OnPageChangeCallback callback = this.pageCallback;
        if (callback != null) {
            callback.onPageSelected(position);
        }
        ImageView imageView2 = this.downloadButton;
        // Download is offered only for paths starting with "http". Any other path hides the
        // button.
        if (!path.startsWith("http")) {
            isLocal = true;
        }
        imageView2.setVisibility(isLocal ? View.GONE : View.VISIBLE);
    }

    public interface SelectionCallback {

    }

    /**
     * Supplies, for a pager position, the thumbnail view the opening and closing animations start
     * from and return to.
     */
    public interface CoverViewProvider {
        ImageView coverViewAt(int position);
    }
}
