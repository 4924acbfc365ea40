/*
 * RecyclerView adapter for a video list screen: each row shows a square thumbnail, a duration
 * label and a selection mark. The thumbnail size is fixed at construction to a third of the real
 * screen width. The optional listener in itemClickListener3 is attached to the mark of each new
 * holder.
 */
package album.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.activity.VideoListActivity;
import com.js.ll.R;

import album.util.FileUtils;

import com.bumptech.glide.request.RequestOptions;

import album.model.VideoItem;


import java.util.ArrayList;

public final class VideoListAdapter extends ItemAdapter<VideoItem, RecyclerView.ViewHolder> {

    /**
     * This field is read only when a holder is created, so it must be set before the list first
     * lays out; holders created earlier get no listener on the mark.
     */
    public View.OnClickListener itemClickListener3;
    public final Context context;
    public final int thumbSize;

    public VideoListAdapter(VideoListActivity context, ArrayList<VideoItem> items) {
        super(items);
        this.context = context;
        // A 1080-pixel-wide screen gives 360; if getRealScreenWidth returns -1, integer division
        // gives 0.
        this.thumbSize = DisplayUtils.getRealScreenWidth(context) / 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.video_list_item_activity, parent, false);
        VideoViewHolder viewHolder = new VideoViewHolder(view);
        bindClickListener(parent, viewHolder);

        if (itemClickListener3 != null) {
            viewHolder.checkBox.setOnClickListener(itemClickListener3);
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        VideoItem item = items.get(position);
        final boolean selected = item.selected;
        int checkedColor = context.getResources().getColor(
                selected ? R.color.selected_color : R.color.unselected_color);
        viewHolder.checkBox.setColorFilter(checkedColor);
        // The tag is reset to the position on each bind, so a recycled holder doesn't carry an old
        // one.
        viewHolder.checkBox.setTag(position);
        // Selected thumbnails are darkened by a black overlay at alpha 0x88; unselected ones get a
        // transparent filter, which clears it.
        int colorFilter = Color.parseColor(selected ? "#88000000" : "#00000000");
        viewHolder.thumbnail.setColorFilter(colorFilter);
        // duration is in milliseconds and is shown from whole seconds: 125400 ms is passed as 125.
        String duration = app.util.FileUtils.formatDuration(item.duration / 1000L);
        viewHolder.durationText.setText(duration);
        String videoPath = item.path;
        // override requests a thumbSize square for each thumbnail, for example 360 by 360.
        RequestOptions builder = (RequestOptions) FileUtils.createImageOptions()
            .override(thumbSize, thumbSize);
        FileUtils.loadImage(videoPath, viewHolder.thumbnail, builder);
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView checkBox;
        public final TextView durationText;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_photo);
            checkBox = view.findViewById(R.id.iv_select);
            durationText = view.findViewById(R.id.tv_duration);
        }
    }
}
