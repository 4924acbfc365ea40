/*
 * Binds each video folder to a picker row: its name, a count line built from a string resource, a
 * cover image from the folder's cover path, and a check mark on the selected row only.
 */
package album.picker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.js.ll.R;

import album.util.FileUtils;

import album.model.VideoFolder;

import java.util.ArrayList;

public final class AlbumListAdapter extends AlbumAdapter<VideoFolder> {
    public AlbumListAdapter(FragmentActivity context, ArrayList<VideoFolder> items) {
        super(context, items);
    }

    @Override
    public final void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        VideoFolder albumInfo = items.get(position);
        holder.nameText.setText(albumInfo.name);
        holder.countText.setText(
                context.getString(R.string.total_phone, albumInfo.getCount())
        );

        // Only the row at selectedIndex shows the mark; all others are set to GONE, so a recycled
        // row never keeps an old mark.
        int visibility = position == selectedIndex ? View.VISIBLE : View.GONE;
        holder.checkBox.setVisibility(visibility);

        FileUtils.loadImage(
            albumInfo.getCoverPath(), holder.thumbnail, FileUtils.createImageOptions()
        );
    }
}
