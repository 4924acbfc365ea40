/*
 * RecyclerView adapter for a grid of media thumbnails. Holders are inflated from media_adapter and
 * get the base class click binding, plus a click handler on the selection mark when selectable.
 * All binding happens in the payload overload of onBindViewHolder. The selection tint is redrawn
 * on every bind, while the video badge and the Glide thumbnail load only on a full bind with no
 * payloads.
 */
package album.picker;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.js.ll.R;

import album.model.ImageItem;

import app.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体文件列表适配器
 * selectable 为 false 时隐藏选择标记
 */
public final class MediaAdapter extends ItemAdapter<ImageItem, RecyclerView.ViewHolder> {

    public final boolean selectable;

    public MediaAdapter(ArrayList<ImageItem> mediaInfos, boolean selectable) {
        super(mediaInfos);
        this.selectable = selectable;
    }

    /**
     * RecyclerView calls the three-argument overload, whose default forwards here. That overload
     * is overridden below without calling super, so this one is not reached through it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_adapter, viewGroup, false);
        MediaViewHolder viewHolder = new MediaViewHolder(view);
        bindClickListener(viewGroup, viewHolder);
        if (selectable) {
            // clickListener must be assigned before view holders are created. Holders created while it
            // is null get no click handler on the selection mark.
            if (clickListener != null) {
                viewHolder.checkBox.setOnClickListener(new ItemClickListener(0, this, viewHolder));
            }
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        ImageItem item = items.get(position);
        final boolean selected = item.selected;
        int checkedColor = viewHolder.itemView.getContext().getResources().getColor(
                selected ? R.color.selected_color : R.color.unselected_color
        );
        viewHolder.checkBox.setColorFilter(checkedColor);
        // The tag is reset to the current position on every bind, partial binds included, so a
        // recycled holder never keeps an old position.
        viewHolder.checkBox.setTag(position);
        // Selected thumbnails get a black overlay at alpha 0x88; unselected ones get a fully
        // transparent filter, which clears any earlier tint.
        int colorFilter = Color.parseColor(selected ? "#88000000" : "#00000000");
        viewHolder.thumbnail.setColorFilter(colorFilter);

        // A non-empty payload list is a partial update: only the tint above changes, and the image
        // is not reloaded.
        if (payloads.isEmpty()) {
            if (item.isVideo()) {
                viewHolder.shadowView.setVisibility(View.VISIBLE);

                // duration is in milliseconds and is passed as whole seconds: 65500 ms becomes 65.
                viewHolder.durationText.setText(FileUtils.formatDuration(item.duration / 1000L));
                viewHolder.durationText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.shadowView.setVisibility(View.GONE);

                viewHolder.durationText.setVisibility(View.GONE);
            }

            Glide.with(viewHolder.thumbnail.getContext())
                .load(item.path)
                .placeholder(R.drawable.placeholder_black)
                .into(viewHolder.thumbnail);
        }
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final ImageView checkBox;
        public final TextView durationText;
        public final View shadowView;

        public MediaViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_photo);
            checkBox = view.findViewById(R.id.iv_select);
            durationText = view.findViewById(R.id.tv_duration);
            shadowView = view.findViewById(R.id.view_shadow);
        }
    }

}
