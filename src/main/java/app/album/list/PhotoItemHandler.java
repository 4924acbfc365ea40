/*
 * Serves PhotoListActivity in three roles: it observes the current album, handles taps on photo
 * rows, and supplies row thumbnails to the photo browse dialog. The album observer builds the
 * adapter on first use and wires SelectClickListener and a new instance of this class into it, and
 * a tapped photo opens either cropping or a PhotoBrowseDialog that is in turn wired back to the
 * activity.
 */
package app.album.list;

import album.picker.AlbumViewModel;
import album.picker.OnItemClickListener;
import album.picker.PhotoAdapter;
import album.picker.PhotoBrowseDialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.activity.PhotoListActivity;
import com.js.ll.R;

import java.util.ArrayList;

import album.model.Album;
import album.model.ImageItem;

public final class PhotoItemHandler implements Observer, OnItemClickListener, PhotoBrowseDialog.CoverViewProvider {
    public final PhotoListActivity activity;

    public PhotoItemHandler(PhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _album) {
        var album = (Album) _album;
        var self = activity;
        // The loading dialog is dismissed before the null check, so a null album still ends
        // loading.
        if (self.progressDialog.isShowing()) {
            self.progressDialog.dismiss();
        }
        if (album == null) return;
        // The camera entry is shown only for the album whose id is -1.
        self.cameraView.setVisibility(album.id == -1 ? View.VISIBLE : View.GONE);
        self.albumView.setText(album.name);
        RecyclerView.Adapter adp = self.mediaPicker;
        // The adapter is built once with the first album's images and the activity's selection
        // limit; later albums only trigger a full redraw.
        if (adp == null) {
            PhotoAdapter photoAdapter = new PhotoAdapter(self, album.images, self.maxSelectCount);
            self.mediaPicker = photoAdapter;
            photoAdapter.clickListener = new SelectClickListener(self, 0);
            photoAdapter.itemClickListener = new PhotoItemHandler(self);
            self.recyclerView.setAdapter(photoAdapter);
        } else if (adp != null) {
            adp.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(ViewGroup parent, View view, Object data, int position) {
        var item = (ImageItem) data;
        int flag = PhotoListActivity.NO_FLAG;
        var self = activity;
        ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        // With a limit of one photo, a tap goes straight to cropping; otherwise the browser opens
        // at the tapped position over the whole album, together with the current selection.
        if (self.maxSelectCount == 1) {
            self.startCrop(item);
        } else {
            AlbumViewModel viewModel = self.viewModel;
            ArrayList<ImageItem> items = viewModel.currentAlbum.getValue().images;
            ArrayList<ImageItem> selected = viewModel.getSelectedPhotos();
            boolean showOriginBtn = false;
            PhotoBrowseDialog dialog = PhotoBrowseDialog.newInstanceWithSelection(items, selected, position, self.maxSelectCount, showOriginBtn);
            dialog.show(self.getSupportFragmentManager(), dialog.getClass().getName());
            dialog.dismissListener = new ListRefreshDismissListener(self, 1);
            dialog.pageCallback = new PhotoPageChangeListener(self, items);
            dialog.coverProvider = new PhotoItemHandler(self);
        }
    }

    @Override
    public final ImageView coverViewAt(int index) {
        var rv = activity.recyclerView;
        RecyclerView.LayoutManager m = rv.getLayoutManager();
        // Returns null when there is no layout manager or the row is not laid out, for example
        // when it is scrolled off screen.
        if (m == null) return null;
        ImageView v = null;
        var holderView = m.findViewByPosition(index);
        if (holderView != null) {
            v = holderView.findViewById(R.id.iv_photo);
        }
        return v;
    }
}
