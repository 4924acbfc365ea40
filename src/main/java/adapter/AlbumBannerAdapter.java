/*
 * Supplies the pages of a banner carousel from a list of album items. onCreateHolder inflates
 * album_banner_adapter and wraps it in an AlbumHolder, which looks up the photo and self-mark
 * views once. onBindView then casts the holder and data back, loads the item's image URL into the
 * photo and shows the mark only for the user's own items.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;
import com.js.ll.component.view.PhotoView;
import com.js.chat.entity.UserAlbumItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public final class AlbumBannerAdapter extends BannerAdapter {
    public AlbumBannerAdapter(ArrayList albums) {
        super(albums);
    }

    @Override
    public final void onBindView(Object holderObject, Object data, int position, int size) {
        // Both casts assume the constructor list holds only UserAlbumItem objects; anything else
        // fails here with ClassCastException.
        AlbumHolder holder = (AlbumHolder) holderObject;
        UserAlbumItem banner = (UserAlbumItem) data;
        holder.photo.setImage(banner.getImgUrl());
        holder.selfMark.setVisibility((banner.isOneself() ? View.VISIBLE : View.GONE));
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_banner_adapter, parent, false);
        return new AlbumHolder(inflate);
    }

    public static final class AlbumHolder extends RecyclerView.ViewHolder {
        public final PhotoView photo;
        public final ImageView selfMark;

        public AlbumHolder(View view) {
            super(view);
            photo = (PhotoView) view.findViewById(R.id.iv_photo);
            selfMark = (ImageView) view.findViewById(R.id.iv_self);
        }
    }
}
