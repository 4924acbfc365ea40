/*
 * Handles two events for MediaFragment: the result of the camera capture started with the
 * TakePicture contract, and each AlbumItem posted to the ViewModel's album LiveData. A captured
 * photo is queued on the media scanner. It is then either sent to cropping, when crop options
 * exist, or added as selected at the head of the shown album. Album updates refresh the header
 * text, the camera button and the grid, and the grid adapter is created on the first non-null
 * album.
 */
package app.album.list;

import android.view.View;
import app.media.MediaScanner;
import album.model.AlbumItem;
import album.model.ImageItem;
import album.picker.AlbumPickerViewModel;
import album.picker.MediaAdapter;

import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.view.LoadMoreRecyclerView;

public final class CameraCaptureCallback implements ActivityResultCallback, Observer {
    public final MediaFragment fragment;

    public CameraCaptureCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o1) {
        // The TakePicture contract delivers a Boolean saying whether the camera app saved the
        // photo to the URI passed at launch.
        Boolean success = (Boolean) o1;
        MediaFragment mediaFragment = fragment;
        if (success) {
            // The path was stored just before the camera was launched and is kept across
            // recreation through the fragment's saved state.
            String takePicturePath = mediaFragment.takePicturePath;
            MediaScanner scanner = mediaFragment.mediaScanner;
            scanner.pendingPaths = new String[]{takePicturePath};
            scanner.mimeType = "image/jpeg";
            scanner.scanner.connect();
            AlbumPickerViewModel viewModel = mediaFragment.viewModel;
            if (viewModel.cropOptions != null) {
                mediaFragment.cropPhoto(takePicturePath);
            } else {
                ImageItem item = new ImageItem(takePicturePath);
                item.selected = true;
                viewModel.getSelectedItems().add(item);
                // The item is created already marked selected, added to the shared selection and
                // put at index 0 of the shown album, matching notifyItemInserted(0); posting the
                // selected list wakes MediaCallbacks, which redraws the menu and the size label.
                viewModel.albumLiveData.getValue().images.add(0, item);
                viewModel.selectedLiveData.postValue(viewModel.getSelectedItems());
                mediaFragment.recyclerView.getAdapter().notifyItemInserted(0);
                mediaFragment.recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public final void onChanged(Object o1) {
        AlbumItem album = (AlbumItem) o1;
        MediaFragment mediaFragment = fragment;
        LoadMoreRecyclerView recyclerView = mediaFragment.recyclerView;
        boolean flag = false;
        // The loading flag is cleared first, so a null album still ends the load-more state.
        recyclerView.setLoading(false);
        if (album != null) {
            ImageView cameraButton = mediaFragment.cameraButton;
            long albumId = album.id;
            // The camera button is visible only for album ids -2 and -1; every other album hides
            // it.
            cameraButton.setVisibility(albumId != -2L && albumId != -1L ? View.GONE : View.VISIBLE);
            mediaFragment.albumText.setText(album.name);
            RecyclerView.Adapter adapter = mediaFragment.recyclerView.getAdapter();
            if (adapter == null) {
                boolean selectable = mediaFragment.viewModel.cropOptions == null ? true : flag;
                MediaAdapter newAdapter = new MediaAdapter(album.images, selectable);
                newAdapter.clickListener = mediaFragment;
                newAdapter.itemClickListener = mediaFragment;
                mediaFragment.recyclerView.setAdapter(newAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
