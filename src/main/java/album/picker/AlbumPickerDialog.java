/*
 * Bottom-sheet picker over the video folders held by the activity-scoped VideoViewModel. onCreate
 * copies the folders into items and points initialPosition at the one whose id matches selectedId.
 * Picking a row copies that folder into the shared currentFolder, posts it so observers reload,
 * and closes the sheet.
 */
package album.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import album.model.PickerItem;
import album.model.VideoFolder;
import album.model.VideoItem;

import java.util.ArrayList;

public class AlbumPickerDialog extends BottomSheetPickerDialog<VideoFolder> {
    public VideoViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(VideoViewModel.class);
        items.addAll(viewModel.videoFolders);
        // If no folder id equals selectedId, initialPosition keeps whatever value the base class
        // gave it.
        long selectedId = viewModel.selectedId;
        for (VideoFolder albumInfo : items) {
            if (albumInfo.id == selectedId) {
                initialPosition = items.indexOf(albumInfo);
                break;
            }
        }
    }

    @Override
    public final AlbumAdapter<VideoFolder> createAdapter() {
        return new AlbumListAdapter(getActivity(), items);
    }

    @Override
    public final void onItemSelected(PickerItem item) {
        VideoFolder albumInfo = (VideoFolder) item;
        VideoViewModel viewModel = this.viewModel;
        // currentFolder is updated in place, so the LiveData must already hold a value; a null
        // from getValue() would throw on the next line.
        VideoFolder currentFolder = viewModel.currentFolder.getValue();
        currentFolder.id = albumInfo.id;
        currentFolder.name = albumInfo.name;
        currentFolder.path = albumInfo.path;
        ArrayList<VideoItem> videoList = currentFolder.videoList;
        videoList.clear();
        videoList.addAll(albumInfo.videoList);
        viewModel.selectedId = albumInfo.id;
        // postValue hands the change to the main thread, so observers run after this method
        // returns.
        viewModel.currentFolder.postValue(currentFolder);
        dismiss();
    }
}
