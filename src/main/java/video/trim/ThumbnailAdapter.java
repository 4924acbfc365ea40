/*
 * Recycler adapter that shows a row of video thumbnail bitmaps from its list, one ImageView per
 * item, each sized to a tenth of the trimmer's thumbnail strip width.
 */
package video.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.album.view.VideoTrimmerView;
import com.js.ll.R;

import java.util.ArrayList;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Holds the Bitmaps to display, in display order, and is read directly by binding and the item
     * count.
     */
    public final ArrayList thumbnails = new ArrayList();
    public final LayoutInflater inflater;

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumbView = (ImageView) view.findViewById(R.id.thumb);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.thumbView.getLayoutParams();
            // Ten thumbnails fill the strip exactly; for example, a 1080-pixel strip gives
            // 108-pixel items.
            layoutParams.width = VideoTrimmerView.thumbListWidth / 10;
            this.thumbView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThumbnailViewHolder) holder).thumbView.setImageBitmap((Bitmap) this.thumbnails.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the view itself.
        return new ThumbnailViewHolder(this.inflater.inflate(R.layout.video_thumb_item_layout, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.thumbnails.size();
    }

    public ThumbnailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }
}
