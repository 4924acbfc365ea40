/*
 * Binds a list of picker items into album rows for a RecyclerView. Each row shows the item's name,
 * its count formatted through a string resource, and a cover image loaded through FileUtils. A
 * check mark appears only on the row at selectedIndex. Holders are only ever created as
 * AlbumViewHolder, which is what lets the framework bind method cast them to the typed overload.
 * Each holder is hooked into the inherited click handling once, when it is made.
 */
package album.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;

import album.model.PickerItem;
import album.util.FileUtils;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AlbumAdapter<T extends PickerItem> extends ItemAdapter<T, RecyclerView.ViewHolder> {
    /**
     * Position of the row that shows the check mark. BottomSheetPickerDialog sets it from
     * initialPosition before attaching the adapter. A later change shows only on rows bound after
     * it.
     */
    public int selectedIndex;
    public final Context context;
    public AlbumAdapter(FragmentActivity activity, ArrayList<T> album2s) {
        super(album2s);
        context = activity;
        items = album2s;
    }

    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        PickerItem albumItem = items.get(position);
        holder.nameText.setText(albumItem.getName());

        // The item's count fills the placeholder of the total_photo string resource.
        String format = context.getString(R.string.total_photo, albumItem.getCount());
        holder.countText.setText(format);
        // GONE rather than INVISIBLE, so recycled rows do not keep a mark left over from another
        // position.
        holder.checkBox.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);

        String coverPath = albumItem.getCoverPath();
        RequestOptions imageOptions = FileUtils.createImageOptions();
        FileUtils.loadImage(coverPath, holder.thumbnail, imageOptions);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder builds only AlbumViewHolder instances.
        onBindViewHolder((AlbumViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.album_list_item_df, parent, false);
        AlbumViewHolder albumViewHolder = new AlbumViewHolder(itemView);
        int color = Color.parseColor("#50A933");
        // The check icon tint is applied once per created holder here, not on every bind.
        albumViewHolder.checkBox.setColorFilter(color);

        // Click wiring happens once per holder at creation, so rebinding a recycled row adds
        // nothing.
        bindClickListener(parent, albumViewHolder);

        return albumViewHolder;
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView checkBox;
        public final TextView nameText;
        public final TextView countText;
        public AlbumViewHolder(View convertView) {
            super(convertView);
            thumbnail = convertView.findViewById(R.id.imv_photo);
            checkBox = convertView.findViewById(R.id.imv_album_check);
            nameText = convertView.findViewById(R.id.tv_album_name);
            countText = convertView.findViewById(R.id.tv_photo_count);
        }
    }
}
