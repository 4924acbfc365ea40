/*
 * Builds the pages of the full-screen photo browser. Each page shows an ImageItem in a
 * ZoomImageView through Glide, plus a play icon for videos. When a holder is created, the adapter
 * wires the zoom view's dismiss listener, item clicks, and the shared click listener on the cover
 * and play views, and measures the real screen size once. When a holder is bound, it picks the
 * image source (a size-matched cached full image, the original when requested, or the regular
 * path) and picks the Glide target by aspect ratio.
 */
package album.picker;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.album.view.ZoomImageView;
import com.js.ll.R;

import album.model.ImageItem;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PhotoBrowseAdapter extends ItemAdapter {
    public ZoomImageView.OnDismissListener dismissListener;
    public ImageProgressListener progressListener;
    public PhotoBrowseDialog dialog;
    /**
     * The real screen size in pixels, measured in the first onCreateViewHolder. A width of 0 means
     * not yet measured; the height is -1 when no WindowManager is available.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ZoomImageView cover;
        public final ImageView playIcon;

        public PhotoViewHolder(View view) {
            super(view);
            this.cover = (ZoomImageView) view.findViewById(R.id.iv_cover);
            this.playIcon = (ImageView) view.findViewById(R.id.iv_play);
        }
    }

    public PhotoBrowseAdapter(ArrayList arrayList) {
        super(arrayList);
        // Clicks on the cover and play views reach clickListener through ClickListener kind 0,
        // with the item position as the view's tag.
        Collections.addAll(this.clickViewIds, Integer.valueOf(R.id.iv_cover), Integer.valueOf(R.id.iv_play));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        viewHolder.itemView.setTag(Integer.valueOf(position));
        ImageItem imageItem = (ImageItem) this.items.get(position);
        String imagePath;
        if (!imageItem.showOriginal || (imagePath = imageItem.originalPath) == null) {
            imagePath = imageItem.path;
        }
        String originalPath = imageItem.originalPath;
        if (originalPath != null && originalPath.startsWith("http")) {
            File file = new File(viewHolder.itemView.getContext().getCacheDir(), "fullImage");
            List<String> pathSegments = Uri.parse(originalPath).getPathSegments();
            if (pathSegments.size() > 0) {
                File cachedFile = new File(file, pathSegments.get(pathSegments.size() - 1));
                if (cachedFile.exists() && cachedFile.length() == imageItem.size) {
                    imagePath = cachedFile.getAbsolutePath();
                }
            }
        }
        ZoomImageView zoomImageView = viewHolder.cover;
        int availableWidth = this.screenWidth - zoomImageView.getPaddingStart() - zoomImageView.getPaddingEnd();
        int availableHeight = this.screenHeight - zoomImageView.getPaddingTop() - zoomImageView.getPaddingBottom();
        // Example: a 1080x2340 area gives about 2.17. A 1000x3000 image (ratio 3.0) goes through
        // DrawableImageViewTarget, while a 4000x3000 photo (ratio 0.75) loads straight into the
        // view.
        float ratio = imageItem.height * 1.0F / imageItem.width;
        // Images taller than the available area get the zoomable target
        if (ratio > availableHeight * 1.0F / availableWidth) {
            // If the load fails, Glide shows the error drawable.
            RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(zoomImageView.getContext()).load(imagePath).error(R.drawable.error);
            requestBuilder.into(new DrawableImageViewTarget(zoomImageView));
        } else {
            ((RequestBuilder) Glide.with(zoomImageView.getContext()).load(imagePath).error(R.drawable.error)).into(zoomImageView);
        }
        viewHolder.playIcon.setVisibility(imageItem.isVideo() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.photo_browse_adapter, viewGroup, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(inflate);
        photoViewHolder.cover.setOnDismissingListener(this.dismissListener);
        // Attaches a listener only if itemClickListener was set before this holder was created.
        bindClickListener(viewGroup, photoViewHolder);
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            Iterator<Integer> it = this.clickViewIds.iterator();
            while (it.hasNext()) {
                View findViewById = photoViewHolder.itemView.findViewById(it.next().intValue());
                if (findViewById != null) {
                    findViewById.setOnClickListener(new ClickListener(0, this, photoViewHolder));
                }
            }
        }
        // The screen is measured once per adapter, and the values are reused by every later bind.
        if (this.screenWidth == 0) {
            this.screenWidth = DisplayUtils.getRealScreenWidth(photoViewHolder.itemView.getContext());
            // "window" is Context.WINDOW_SERVICE; getRealSize includes system bars, so the height
            // is the full physical height.
            WindowManager windowManager = (WindowManager) photoViewHolder.itemView.getContext().getSystemService("window");
            if (windowManager == null) {
                this.screenHeight = -1;
            } else {
                Point point = new Point();
                windowManager.getDefaultDisplay().getRealSize(point);
                this.screenHeight = point.y;
            }
        }
        return photoViewHolder;
    }
}
