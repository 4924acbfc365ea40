/*
 * Bottom-sheet list of albums taken from the activity-scoped AlbumPickerViewModel. It opens on the
 * album the view model currently holds. On a pick it passes the album back to the view model and
 * closes.
 */
package album.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import album.model.AlbumItem;
import album.model.PickerItem;

/**
 * Dialog to show available photo albums.
 */
public class PhotoPickerDialog extends BottomSheetPickerDialog<AlbumItem> {
    public AlbumPickerViewModel viewModel;

    @Override
    public final AlbumAdapter<AlbumItem> createAdapter() {
        return new AlbumAdapter<>(getActivity(), items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the dialog reads and updates the same state as its host.
        viewModel =  new ViewModelProvider(requireActivity()).get(
                AlbumPickerViewModel.class);

        items.addAll(viewModel.albums);

        // albumLiveData must already hold a value or this throws. If no album matches,
        // initialPosition stays 0.
        long selectedBucketId =viewModel.albumLiveData.getValue().id;
        for (AlbumItem item : items) {
            if(item.id == selectedBucketId) {
                initialPosition = items.indexOf(item);
                break;
            }
        }
    }

    @Override
    public final void onItemSelected(PickerItem item) {
        AlbumItem albumItem = (AlbumItem) item;
        // The choice is handed to the shared view model before dismiss closes the sheet.
        viewModel.selectAlbum(albumItem);
        dismiss();
    }
}
