/*
 * Supplies banner pages that each show one picture, building every page in code instead of from a
 * layout. onCreateHolder creates a PictureView and uses it as the holder's root; onBindView loads
 * the item's image URL into it.
 */
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.PictureView;
import com.js.chat.entity.ImageSource;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class PictureBannerAdapter<T extends ImageSource> extends BannerAdapter {

    public static final class PictureHolder extends RecyclerView.ViewHolder {
        public final PictureView picture;

        public PictureHolder(PictureView view) {
            super(view);
            picture = view;
        }
    }

    public PictureBannerAdapter(List data) {
        super(data);
    }

    @Override
    public final void onBindView(Object holderObject, Object data, int position, int size) {
        // Items must be ImageSource instances, since the type parameter T plays no part in this
        // cast.
        PictureHolder holder = (PictureHolder) holderObject;
        ImageSource banner = (ImageSource) data;
        holder.picture.setImage(banner.getImgUrl());
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        PictureView pictureView = new PictureView(parent.getContext(), null);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT in both directions, so each page fills the
        // banner.
        pictureView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new PictureHolder(pictureView);
    }
}
