/*
 * Serves MediaFragment in four roles: it reloads albums when the grid asks for more, takes the
 * crop activity's result, supplies the thumbnail view the photo browser works from, and observes
 * the selected-items list. A crop result adds the cropped file to the selection and ends the
 * picker at once. Selection changes redraw the toolbar menu and the full-image size label.
 */
package app.album.list;

import album.model.ImageItem;
import album.picker.AlbumPickerViewModel;
import album.picker.PhotoBrowseDialog;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.view.LoadMoreRecyclerView;
import com.js.ll.R;

import java.util.ArrayList;

public final class MediaCallbacks implements ActivityResultCallback, LoadMoreRecyclerView.OnLoadMoreListener, Observer, PhotoBrowseDialog.CoverViewProvider {
    public final MediaFragment fragment;

    public MediaCallbacks(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean loadMore() {
        fragment.viewModel.loadAlbums();
        return true;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        MediaFragment mediaFragment = fragment;
        Intent data = result.getData();
        // -1 is Activity.RESULT_OK; a cancelled crop, or one with no data, leaves the selection
        // unchanged.
        if (result.getResultCode() == -1 && data != null) {
            AlbumPickerViewModel viewModel = mediaFragment.viewModel;
            Uri output = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            // The output URI is the file URI built in cropPhoto, so its path names the cropped
            // file on disk.
            viewModel.toggleSelection(new ImageItem(output.getPath()));
            mediaFragment.finishWithSelection(viewModel.getSelectedItems());
        }
    }

    @Override
    public final ImageView coverViewAt(int position) {
        RecyclerView.LayoutManager layoutManager = fragment.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Returns null when the row at that position is not laid out, such as when it is
            // scrolled off screen.
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                return (ImageView) view.findViewById(R.id.iv_photo);
            }
        }
        return null;
    }

    @Override
    public final void onChanged(Object o) {
        ArrayList list = (ArrayList) o;
        MediaFragment mediaFragment = fragment;
        if (list != null) {
            mediaFragment.toolbar.invalidateMenu();
            long total = 0L;
            for (ImageItem item : (ArrayList<ImageItem>) list) {
                total += item.size;
            }
            // Sizes are summed in bytes and shown in one unit with integer division: 800 gives
            // 800B, 1500 gives 1KB, and 3000000 gives 3000000/1024 = 2929, then 2929/1024 = 2, so
            // 2MB.
            if (total > 0L) {
                if (total < 1024L) {
                    mediaFragment.fullImageCheckBox.setText(mediaFragment.getString(R.string.full_image_size, total + "B"));
                } else if (total < 1048576L) {
                    mediaFragment.fullImageCheckBox.setText(mediaFragment.getString(R.string.full_image_size, total / 1024L + "KB"));
                } else {
                    mediaFragment.fullImageCheckBox.setText(mediaFragment.getString(R.string.full_image_size, total / 1024L / 1024L + "MB"));
                }
            } else {
                mediaFragment.fullImageCheckBox.setText(R.string.full_image);
            }
        }
    }
}
