/*
 * Full-screen pager for browsing videos, one cover per page, with a position indicator and, unless
 * onlyView is set, a selection mark. onCreate reads the arguments, onCreateDialog makes the window
 * edge-to-edge, and onCreateView builds the pager. Each page change updates position, the mark and
 * the indicator. Tapping the mark toggles the current video in selectedList within maxCount, and
 * tapping a page's play button opens the video in an external player. The dismiss listener, if
 * set, runs after the dialog closes.
 */
package album.picker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.media.MediaIntents;

import com.example.album.view.ZoomImageView;
import com.js.ll.R;

import album.util.FileUtils;

import album.model.VideoItem;

import com.bumptech.glide.request.RequestOptions;


import java.io.File;
import java.util.ArrayList;

/**
 * 相册大图浏览界面
 *
 */
public class VideoBrowseDialog extends DialogFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * 是否只是浏览,否则可以编辑
     */
    public boolean onlyView;
    /**
     * 当前位置
     */
    public int position;
    /**
     * 视频最多可以选择几个
     */
    public int maxCount;
    /**
     * 所有文件
     */
    public ArrayList videoList;
    /**
     * 已经选择了的文件
     */
    public ArrayList selectedList;
    /**
     * 显示位置信息
     */
    public TextView indicator;
    /**
     * 选择标记
     */
    public ImageView selectIcon;
    /**
     * 缓存的view
     */
    public View[] pageViews;
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Six cached page views: with an offscreen limit of 2, at most five pages are attached at
        // once, so position % 6 always leaves a free slot. At position 7, pages 5 to 9 take slots
        // 5, 0, 1, 2 and 3, and slot 4 serves page 10 or page 4.
        pageViews = new View[6];
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (bundle != null) {
            onlyView = bundle.getBoolean("onlyView", false);
            position = bundle.getInt("position", 0);
            maxCount = bundle.getInt("maxCount", 0);
            // Both lists must be present in the arguments; onCreateView and the pager read them
            // without a null check.
            videoList = bundle.getParcelableArrayList("totalVideoList");
            selectedList = bundle.getParcelableArrayList("selectVideoList");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            final int statusBarColor = Color.TRANSPARENT;
            final int navBarColor = Color.TRANSPARENT;
            // These layout flags let content extend behind both bars without resizing when the
            // bars show or hide. They are ORed onto the decor view's current flags so that none of
            // those are lost.
            int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            View decorView = window.getDecorView();
            uiFlags |= decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(uiFlags);

            // this force Android to draw the bar backgrounds. The
            // window manager will fill the color you request.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both bars are fully transparent, so the pager content shows through them.
            window.setStatusBarColor(statusBarColor);

            window.setNavigationBarColor(navBarColor);

            // From API 28 the layout params go through DisplayUtils2.enableCutout and are written
            // back, because setAttributes is what applies the change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                DisplayUtils2.enableCutout(layoutParams);
                window.setAttributes(layoutParams);
            }
        }
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.video_browse_df, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // Keeps two pages alive on each side of the current one, which bounds how many cached
        // views are in use at once.
        viewPager.setOffscreenPageLimit(2);
        indicator = view.findViewById(R.id.tv_indicate);
        selectIcon = view.findViewById(R.id.imv_select);
        selectIcon.setVisibility(onlyView ? View.GONE : View.VISIBLE);
        selectIcon.setOnClickListener(this);
        VideoItem item = (VideoItem) videoList.get(0);
        boolean selected = item.selected;
        int checkedColor = getResources().getColor(
                selected ? R.color.selected_color : R.color.unselected_color);
        selectIcon.setColorFilter(checkedColor);
        updateIndicator(position);
        VideoPagerAdapter adapter = new VideoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(position);
        return view;
    }

    public final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // onClick reads this field, so both the mark and the play button act on the page
            // selected last.
            VideoBrowseDialog.this.position = position;
            VideoItem item = (VideoItem) videoList.get(position);
            boolean selected = item.selected;
            int checkedColor = getResources().getColor(
                    selected ? R.color.selected_color : R.color.unselected_color);
            selectIcon.setColorFilter(checkedColor);
            updateIndicator(position);
        }
    };

    @SuppressLint("SetTextI18n")
    public final void updateIndicator(int position) {
        int total = videoList.size();
        String str = (position + 1) + "/" + total;
        indicator.setText(str);
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.imv_select) {
            VideoItem item = (VideoItem) videoList.get(position);
            int selectTotal = selectedList.size();
            // The limit only blocks adding. With maxCount 3 and three chosen, tapping an
            // unselected video shows the hint, but tapping a selected one still clears it. With
            // maxCount 0, the default when the argument is missing, nothing can be added.
            if (selectTotal >= maxCount && !item.selected) {
                String hintText = getString(R.string.max_select_video, maxCount);
                DisplayUtils.showToast(getActivity(), hintText, false);
                return;
            }
            final boolean oldSelected = item.selected;
            boolean newSelected = !oldSelected;
            item.selected = newSelected;
            // 已经存在就是取消
            if (selectedList.contains(item) && !newSelected) {
                selectedList.remove(item);
            } else if (newSelected) {
                selectedList.add(item);
            }
            final int colorId = newSelected ? R.color.selected_color : R.color.unselected_color;
            int checkedColor = getResources().getColor(colorId);
            selectIcon.setColorFilter(checkedColor);
        } else if (viewId == R.id.iv_play) {
            Context appContext = getActivity();
            if (appContext == null) return; // fragment已经与Activity解绑
            // The path comes from the item at the current pager position.
            VideoItem item = (VideoItem) videoList.get(position);
            String videoPath = item.path;
            Intent intent = MediaIntents.createVideoViewIntent(getActivity(), new File(videoPath));
            // 防止没有能支持该播放的Activity
            if (intent.resolveActivity(appContext.getPackageManager()) == null) {
                DisplayUtils.showToast(
                        appContext, getString(R.string.no_available_player), false
                );
            } else {
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        boolean isZoomImage = v instanceof ZoomImageView;
        // Long clicks are always consumed, so no further long-click handling runs.
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The outer listener runs after the fragment's own dismiss handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Pager adapter that takes page views from pageViews instead of inflating a new view for every
     * page.
     */
    public final class VideoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return videoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so comparing identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A slot is inflated once, and its play button is wired to the dialog then. Later
            // pages that map to the same slot reuse the view and only reload the cover.
            View itemView = pageViews[position % pageViews.length];
            if (itemView == null) {
                itemView = View.inflate(
                    getActivity(), R.layout.video_list_item_df, null
                );
                pageViews[position % pageViews.length] = itemView;
                itemView.findViewById(R.id.iv_play).setOnClickListener(VideoBrowseDialog.this);
            }
            // A View can have only one parent, so destroyItem must detach the view before its slot
            // can be handed out again.
            container.addView(itemView);
            VideoItem item = (VideoItem) videoList.get(position);
            ImageView coverView = itemView.findViewById(R.id.iv_cover);
            // fitCenter scales the whole cover into the view without cropping.
            FileUtils.loadImage(
                item.path, coverView, (RequestOptions) FileUtils.createImageOptions().fitCenter()
            );
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

}
