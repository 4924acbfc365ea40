/*
 * Binds ImageItem objects into grid cells, three to a row. Each cell shows the thumbnail loaded at
 * cell size, and the thumbnail and check icon are tinted from the item's selected flag. A duration
 * label appears only for videos. In mode 1 the check icon is hidden; otherwise it forwards clicks
 * to clickListener, with the cell position stored in its tag at bind time.
 */
package album.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.album.activity.PhotoListActivity;
import com.js.ll.R;

import album.model.ImageItem;
import album.util.FileUtils;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class PhotoAdapter extends ItemAdapter<ImageItem, RecyclerView.ViewHolder> {
    /**
     * Must be set before holders are created: onCreateViewHolder attaches whatever is set at that
     * moment, and holders made while it is null get no check listener.
     */
    public View.OnClickListener clickListener;
    public final Context context;
    public final int mode;
    /**
     * Cell edge in pixels: the real screen width divided by the three columns, so 1080 pixels
     * gives 360.
     */
    public final int itemSize;

    public PhotoAdapter(PhotoListActivity context, ArrayList<ImageItem> photos, int mode) {
        super(photos);
        this.context = context;
        this.mode = mode;
        int spanCount = 3;
        int realScreenWidth = DisplayUtils.getRealScreenWidth(context);
        itemSize = realScreenWidth / spanCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        ImageItem photo = items.get(position);

        boolean selected = photo.selected;
        // getColor returns the resolved color value, not a resource id, and that value tints the
        // check icon.
        int colorResId =
                context.getResources().getColor(selected ? R.color.selected_color : R.color.unselected_color);
        holder.checkBox.setColorFilter(colorResId);
        // The tag carries the bound position to clickListener and is rewritten on every bind, so
        // it follows rebinding.
        holder.checkBox.setTag(position);

        ImageView imageView = holder.thumbnail;
        // The thumbnail tint also follows the selected flag, so a rebind after a toggle updates
        // both overlays.
        int color = Color.parseColor(selected ? "#88000000" : "#00000000");
        imageView.setColorFilter(color);//先遮罩

        if (photo.isVideo()) {
            TextView textView = holder.durationText;
            // Duration is in milliseconds: 75000 becomes 75 seconds before it is formatted.
            long d2 = photo.duration / 1000L;
            String text = app.util.FileUtils.formatDuration(d2);
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because recycled holders can move from a video to a photo.
            holder.durationText.setVisibility(View.GONE);
        }

        RequestOptions baseOptions = FileUtils.createImageOptions();
        int size = itemSize;
        RequestOptions options =
                (RequestOptions) baseOptions.override(size, size);
        FileUtils.loadImage(photo.path, imageView, options);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = R.layout.photo_list_item_activity;
        View itemView = inflater.inflate(layoutId, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(itemView);

        bindClickListener(parent, holder);
        // Mode 1 hides the check icon; any other mode makes it clickable.
        boolean z = mode != 1;
        ImageView view = holder.checkBox;
        if (z) {
            View.OnClickListener listener = clickListener;
            if (listener != null) {
                view.setOnClickListener(listener);
            }
        } else {
            view.setVisibility(View.GONE);
        }

        return holder;
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView checkBox;
        public final TextView durationText;

        public PhotoViewHolder(View convertView) {
            super(convertView);
            thumbnail = convertView.findViewById(R.id.iv_photo);
            checkBox = convertView.findViewById(R.id.iv_select);
            durationText = convertView.findViewById(R.id.tv_duration);
        }
    }
}
