/*
 * Shows a grid of photos and videos from the device albums and lets the user pick them under rules
 * kept with an activity-scoped AlbumPickerViewModel: a maximum count, one video at a time, no
 * mixing of photos and videos, and videos of at most 30 seconds. When the ViewModel has crop
 * options, the fragment runs in crop mode. In that mode, tapping or capturing a photo opens the
 * uCrop activity, and its result ends the picker. Otherwise the confirm menu returns the selection
 * to the activity, and a selected video is transcoded first. Helper classes in this package keep a
 * reference to the fragment and use its public fields, which are set up in onCreate and
 * onViewCreated.
 */
package app.album.list;

import album.picker.AlbumPickerViewModel;
import album.picker.AlbumResultConsumer;
import album.picker.DisplayUtils;
import album.picker.LoaderTask;
import album.picker.OnItemClickListener;
import album.picker.PhotoBrowseDialog;
import album.picker.PhotoPickerDialog;
import album.picker.VideoListResultConsumer;
import decoration.SpaceItemDecoration;
import album.model.AlbumItem;
import album.model.CropOptions;
import album.model.ImageItem;
import app.media.MediaIntents;
import app.media.MediaScanner;
import app.media.PermissionRequester;
import app.media.VideoTranscoder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewCompat;

import com.rxjava.rxlife.ObservableLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.example.album.view.LoadMoreRecyclerView;
import com.js.ll.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;


public class MediaFragment extends Fragment implements View.OnClickListener, OnItemClickListener, MenuProvider {
    public static final int FLAG_NONE = 0;
    public AlbumPickerViewModel viewModel;
    public LoadMoreRecyclerView recyclerView;
    public TextView albumText;
    public ImageView cameraButton;
    public Toolbar toolbar;
    public CheckBox fullImageCheckBox;
    /**
     * Created in onCreate, connected after each successful capture and disconnected in onStop.
     */
    public MediaScanner mediaScanner;
    /**
     * Absolute path of the photo file handed to the camera app; it is set just before launch, read
     * by CameraCaptureCallback, and kept across recreation through the saved state.
     */
    public String takePicturePath;
    /**
     * Created on the first video confirm and reused afterwards; its dismiss listener cancels the
     * transcode.
     */
    public ProgressDialog progressDialog;
    public PermissionRequester permissionRequester;
    /**
     * Only one transcoder is held: a new confirm, dismissing the progress dialog, or onDestroy
     * cancels it and nulls the field.
     */
    public VideoTranscoder transcoder;
    /**
     * Both launchers are registered in onCreate; the camera result goes to CameraCaptureCallback
     * and the crop result to MediaCallbacks.
     */
    public ActivityResultLauncher<Uri> cameraLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;

    @Override
    public final void onItemClick(ViewGroup container, View view, Object o, int position) {
        ImageItem item = (ImageItem) o;
        AlbumPickerViewModel model = viewModel;
        // In crop mode a tap crops the photo directly instead of opening the browser.
        if (model.cropOptions != null) {
            cropPhoto(item.path);
        } else {
            ArrayList<ImageItem> items = model.albumLiveData.getValue().images;
            // The browser gets the whole current album, starts at the tapped position, and shares
            // the selection and the limit.
            PhotoBrowseDialog dialog = PhotoBrowseDialog.newInstanceWithSelection(items, model.getSelectedItems(), position, model.maxCount, false);
            dialog.show(getChildFragmentManager(), dialog.getClass().getName());
            // Kind 0 makes dismissal redraw the menu and the whole grid, since selections may
            // change inside the browser.
            dialog.dismissListener = new TranscodeDismissListener(this, 0);
            dialog.pageCallback = new PreviewPageListener(this, items);
            dialog.coverProvider = new MediaCallbacks(this);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_id_confirm) {
            ArrayList<ImageItem> list = viewModel.getSelectedItems();
            // Confirming with nothing selected only shows a toast and keeps the picker open.
            if (list.size() == 0) {
                DisplayUtils.showToast(getContext(), getString(R.string.selected_photo_or_video), false);
            } else {
                ImageItem first = list.get(0);
                // Only the first selected item decides the path; when it is a video, that one
                // item's file is transcoded before the selection is returned.
                if (first.isVideo()) {
                    if (progressDialog == null) {
                        (progressDialog = new ProgressDialog(getContext())).setOnDismissListener(new ListRefreshDismissListener(this, 0));
                        progressDialog.setMessage(getString(R.string.please_waiting));
                    }
                    // The message is reset to the zero-progress text each time the dialog is shown
                    // again.
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.video_compress_ing, 0));
                        progressDialog.show();
                    }
                    String path = first.path;
                    int lastIndexOf = path.lastIndexOf(".");
                    // The extension is taken from the source path, or .mp4 when it has no dot; a
                    // source ending in clip.mov with id 42 is written to
                    // <cache>/VideoCompress/42.mov, under the external cache dir or the internal
                    // one when that is null.
                    String extension = lastIndexOf != -1 ? path.substring(lastIndexOf) : ".mp4";
                    StringBuilder builder = new StringBuilder();
                    File externalCacheDir = getContext().getExternalCacheDir();
                    String outputPath = builder.append(externalCacheDir == null ? getContext().getCacheDir() : externalCacheDir).append("/VideoCompress/").append(first.id).append(extension).toString();
                    // Any earlier transcode is cancelled before the new one replaces it, so only
                    // one job is held.
                    VideoTranscoder oldTranscoder = transcoder;
                    if (oldTranscoder != null) {
                        oldTranscoder.transcoder.cancelTranscode();
                        transcoder = null;
                    }
                    transcoder = new VideoTranscoder(getContext(), path, outputPath);
                    // FragmentSaveListener is handed the first item and the full selection list.
                    transcoder.transcodeToLimit(new FragmentSaveListener(this, first, list));
                } else {
                    finishWithSelection(list);
                }
            }
        }
        return false;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The album switcher opens only when there is more than one album; otherwise a toast says
        // there are no more.
        if (id == R.id.tv_album) {
            ArrayList<AlbumItem> albums = viewModel.albums;
            if (albums == null || albums.size() <= 1) {
                DisplayUtils.showToast(getContext(), getString(R.string.no_more_album), false);
                return;
            }
            DialogFragment dialog = new PhotoPickerDialog();
            String simpleName = PhotoPickerDialog.class.getSimpleName();
            dialog.show(getChildFragmentManager(), simpleName);
        } else if (id == R.id.iv_camera) {
            AlbumPickerViewModel model = viewModel;
            // The camera adds a selected photo, so it is blocked once the selection is full;
            // otherwise the camera permission is requested and onGranted launches the camera.
            if (model.getSelectedItems().size() >= model.maxCount) {
                DisplayUtils.showToast(getContext(), getString(R.string.max_select, model.maxCount), false);
            } else {
                permissionRequester.requestPermissions(getString(R.string.camera_permission_desc), 512, new String[]{"android.permission.CAMERA"});
            }
        } else if (id == R.id.iv_select) {
            // The select badge's tag holds the index of its item in the current album's image
            // list.
            int position = (Integer) ((ImageView) view).getTag();
            AlbumPickerViewModel model = viewModel;
            ImageItem item = model.albumLiveData.getValue().images.get(position);
            ArrayList<ImageItem> list = model.getSelectedItems();
            // The type rules apply only when an item is added to a non-empty selection;
            // deselecting an item passes every check below.
            if (list.size() > 0 && !item.selected) {
                if (list.get(0).isVideo() && item.isVideo()) {
                    DisplayUtils.showToast(getContext(), getString(R.string.only_selected_one_video), false);
                    return;
                }
                if (list.get(0).isVideo() && item.isImage() || list.get(0).isImage() && item.isVideo()) {
                    DisplayUtils.showToast(getContext(), getString(R.string.no_selected_photo_and_video), false);
                    return;
                }
            }
            // Rejects adding a video whose duration / 1000 exceeds 30; the toast text says a video
            // can't exceed 30 seconds.
            if (!(!item.isVideo() || item.selected || (item.duration / 1000) <= 30)) {
                DisplayUtils.showToast(getContext(), "视频不能超过30s", false);
            } else if (list.size() >= model.maxCount && !item.selected) {
                DisplayUtils.showToast(getContext(), getString(R.string.max_select, model.maxCount), false);
            } else {
                model.toggleSelection(model.albumLiveData.getValue().images.get(position));
                // Payload 1 asks the adapter to rebind only part of that cell instead of doing a
                // full redraw.
                recyclerView.getAdapter().notifyItemChanged(position, 1);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ViewModel is scoped to the activity, so the selection and albums are shared with the
        // dialogs and outlive a recreated fragment.
        mediaScanner = new MediaScanner(getContext());
        viewModel = new ViewModelProvider(requireActivity()).get(AlbumPickerViewModel.class);
        // Launchers must be registered here, before the fragment starts; their callbacks run later
        // when the results arrive.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new CameraCaptureCallback(this));
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MediaCallbacks(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_fragment, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keeps the camera path and the selection in case the process is killed while the camera
        // or crop activity is on top.
        bundle.putString("takePicturePath", takePicturePath);
        bundle.putParcelableArrayList("selectPhotoList", viewModel.getSelectedItems());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the connect call in CameraCaptureCallback.
        mediaScanner.scanner.disconnect();
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            // The listener is removed first so this dismiss does not run its cancel logic; the
            // transcoder is cancelled directly below instead.
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (transcoder != null) {
            transcoder.transcoder.cancelTranscode();
            transcoder = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.addMenuProvider(this);
        // Mode 0 makes the navigation icon finish the host activity.
        toolbar.setNavigationOnClickListener(new SwitchClickListener(this, 0));
        Toolbar toolbar = this.toolbar;
        ViewCompat.setElevation(toolbar, 10.0f);
        albumText = view.findViewById(R.id.tv_album);
        albumText.setOnClickListener(this);
        cameraButton = view.findViewById(R.id.iv_camera);
        cameraButton.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.photo_recycler_view);
        LinearLayout bottomBar = view.findViewById(R.id.ll_nar_bar);
        fullImageCheckBox = view.findViewById(R.id.cb_full_image);
        recyclerView.setOnLoadMoreListener(new MediaCallbacks(this));
        RecyclerView recycler = recyclerView;
        getContext();
        // Converts 2dp to pixels with rounding: at density 2.75 it gives 5.5 + 0.5 = 6 px.
        int spacing = (int) (getResources().getDisplayMetrics().density * 2.0f + 0.5f);
        recycler.addItemDecoration(new SpaceItemDecoration(spacing));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cameraButton.getLayoutParams();
        // The original bottom margin is captured once, so each insets pass adds the bottom inset
        // to it rather than to an already enlarged margin.
        int bottomMargin = layoutParams.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(cameraButton, new WindowInsetsListener(this, bottomBar, layoutParams, bottomMargin));
        // The full-image bar appears only when the launching intent sets support_full_image to
        // true.
        bottomBar.setVisibility(requireActivity().getIntent().getBooleanExtra("support_full_image", false) ? View.VISIBLE : View.GONE);
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.selectedLiveData.observe(getViewLifecycleOwner(), new MediaCallbacks(this));
        viewModel.albumLiveData.observe(getViewLifecycleOwner(), new CameraCaptureCallback(this));
        // Request code 513 is the storage permission, 512 the camera permission.
        PermissionRequester.PermissionCallback permissionCallback = new PermissionRequester.PermissionCallback() {
            @Override
            public final void onDenied(int i) {
                // Without storage access the picker cannot list media, so it closes the activity;
                // a denied camera permission leaves the picker open.
                if (i == 513) {
                    getActivity().finish();
                }
            }

            @Override
            public final void onGranted(int i) {
                MediaFragment fragment = MediaFragment.this;
                if (i == 513) {
                    AlbumPickerViewModel model = fragment.viewModel;
                    // Starts the album load and, separately, runs LoaderTask on the io scheduler,
                    // with the subscription tied to the ViewModel through ObservableLife.
                    model.loadAlbums();
                    LoaderTask task = new LoaderTask(model, 0);
                    Observable observable = Observable.fromCallable(task).subscribeOn(Schedulers.io());
                    new ObservableLife<>(observable, model, true).subscribe(new VideoListResultConsumer(model, 1), new AlbumResultConsumer(model, 1));
                } else if (i == 512) {
                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    // The photo goes in the public Pictures directory and is named from the
                    // current time, down to the second.
                    File photoFile = new File(picturesDir, new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg");
                    fragment.takePicturePath = photoFile.getAbsolutePath();
                    Uri uri = MediaIntents.createImageUri(fragment.getContext(), photoFile);
                    // When MediaIntents returns no URI, the camera is not launched and a toast
                    // reports the failure.
                    if (uri != null) {
                        fragment.cameraLauncher.launch(uri);
                    } else {
                        Toast.makeText(fragment.getContext(), R.string.camera_opening_failure, Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        permissionRequester = new PermissionRequester(this, permissionCallback);
        // Storage permission is requested each time the view is created; onGranted with 513 then
        // loads the albums.
        permissionRequester.requestPermissions(getString(R.string.write_permission_desc), 513, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        // Runs after onCreate, so the ViewModel already exists here.
        takePicturePath = savedInstanceState.getString("takePicturePath");
        ArrayList parcelableArrayList = savedInstanceState.getParcelableArrayList("selectPhotoList");
        if (parcelableArrayList != null && viewModel.getSelectedItems().isEmpty()) {
            // Restored items are added only when the activity-scoped ViewModel holds no selection.
            viewModel.getSelectedItems().addAll(parcelableArrayList);
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Crop mode has no confirm item, since a crop result ends the picker by itself.
        if (viewModel.cropOptions == null) {
            inflater.inflate(R.menu.menu_confirm, menu);
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        AlbumPickerViewModel model = viewModel;
        if (model.cropOptions == null) {
            ArrayList<ImageItem> list = model.getSelectedItems();
            int size = list.size();
            MenuItem item = menu.findItem(R.id.menu_id_confirm);
            if (size > 0) {
                // The title shows the count and the limit, with 1 as the limit when the first item
                // is a video: 3 photos with maxCount 9 give getString(sure, 3, 9), and no
                // selection falls back to the platform OK text.
                if (list.get(0).isVideo()) {
                    item.setTitle(getString(R.string.sure, size, 1));
                } else {
                    item.setTitle(getString(R.string.sure, size, model.maxCount));
                }
            } else {
                item.setTitle(android.R.string.ok);
            }
        }
    }

    /**
     * Ends the picker with RESULT_OK (-1) and the list under selectPhotoList; when the full-image
     * box is checked, every item is marked fullImage first. The confirm menu and the crop result
     * call it.
     */
    public final void finishWithSelection(ArrayList<ImageItem> list) {
        Intent intent = new Intent();
        if (fullImageCheckBox.isChecked()) {
            Iterator<ImageItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().fullImage = true;
            }
        }
        intent.putParcelableArrayListExtra("selectPhotoList", list);
        getActivity().setResult(-1, intent);
        getActivity().finish();
    }

    public final void cropPhoto(String sourcePath) {
        CropOptions options = viewModel.cropOptions;
        String outputPath = options.outputPath;
        // A generated outputPath is stored back into the crop options, so later crops in the same
        // session reuse that file name.
        if (TextUtils.isEmpty(outputPath)) {
            int lastIndexOf = sourcePath.lastIndexOf(".");
            // The output name is the current time in milliseconds plus the source extension, or no
            // extension when the path has no dot.
            String extension = lastIndexOf != -1 ? sourcePath.substring(lastIndexOf) : "";
            File externalCacheDir = getContext().getExternalCacheDir();
            if (externalCacheDir == null) {
                externalCacheDir = getContext().getCacheDir();
            }
            // If the cache directory is missing and cannot be created, a toast shows and no crop
            // starts.
            if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                Toast.makeText(getContext(), "mkdirs " + externalCacheDir.getAbsolutePath() + " fail", Toast.LENGTH_LONG).show();
                return;
            }
            outputPath = new File(externalCacheDir, System.currentTimeMillis() + extension).getPath();
            options.outputPath = outputPath;
        }
        Uri sourceUri = Uri.fromFile(new File(sourcePath));
        Uri outputUri = Uri.fromFile(new File(outputPath));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
        // The crop is fixed to a square aspect ratio.
        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
        int maxX = options.maxWidth;
        // Max output sizes are clamped to at least 10 px: a maxWidth of 0 gives 10, and 800 stays
        // 800.
        int sizeX = maxX < 10 ? 10 : maxX;
        int maxY = options.maxHeight;
        int sizeY = maxY >= 10 ? maxY : 10;
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", sizeX);
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", sizeY);
        intent.setClass(requireContext(), UCropActivity.class);
        intent.putExtras(bundle);
        // The result arrives in MediaCallbacks.onActivityResult.
        cropLauncher.launch(intent);
    }
}
