/*
 * Runs a photo and video picker screen. It asks for storage permission at start and, once that is
 * granted, loads media on the io scheduler through MediaLoader into AlbumViewModel while a
 * progress dialog shows. The user picks items in the grid, switches albums through a dialog, or
 * takes a photo. With a single allowed item, a camera shot goes through startCrop; otherwise it is
 * added to the selection and put first in matching albums. Confirming returns the selection in the
 * result intent, transcoding first when the first item is a video. Crop options, mode, camera
 * path, album id and selection are kept in the saved-state bundle.
 */
package com.example.album.activity;

import com.rxjava.rxlife.ObservableLife;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import decoration.SpaceItemDecoration;
import album.model.Album;
import album.model.CropOptions;
import album.model.ImageItem;
import album.picker.AlbumViewModel;
import album.picker.CallbackDispatcher;
import album.picker.DisplayUtils;
import album.picker.MediaLoader;
import album.picker.PhotoAdapter;
import album.picker.PhotoPickerFragment;
import album.picker.ResultConsumer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.album.list.PhotoInsetsListener;
import app.album.list.PhotoItemHandler;
import app.album.list.PhotoSaveListener;
import app.album.list.TranscodeDismissListener;

import app.media.MediaIntents;
import app.media.MediaScanner;
import app.media.PermissionHandler;
import app.media.VideoTranscoder;

import com.js.ll.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;



public class PhotoListActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView albumView;
    public ImageView cameraView;
    public AlbumViewModel viewModel;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public PermissionHandler permissionHelper;
    /**
     * Read from "maxCount" on each create, defaulting to 1. Above 1 the confirm menu appears; at 1
     * a camera shot goes to startCrop.
     */
    public int maxSelectCount;
    /**
     * Stays 2 until the intent extra or the saved state replaces it, and is handed to MediaLoader
     * when storage permission is granted.
     */
    public int selectedMode = 2;
    public CropOptions cropOptions;
    /**
     * Set before the camera starts and kept in the saved state, so the 256 result can still find
     * the file after the activity is recreated.
     */
    public String takePicturePath;
    public static final int NO_FLAG = 0;
    public PhotoAdapter mediaPicker;
    public MediaScanner mediaScanner;
    /**
     * Holds the running transcode so that a second confirm can cancel it before starting another
     * one.
     */
    public VideoTranscoder videoCompressor;

    @Override
    public final void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.photo_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewCompat.setElevation(toolbar, 10);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DisplayUtils.setStatusBarDarkMode(this);
        }
        mediaScanner = new MediaScanner(this);
        albumView = findViewById(R.id.tv_album);
        albumView.setOnClickListener(this);
        cameraView = findViewById(R.id.iv_camera);
        cameraView.setOnClickListener(this);
        recyclerView = findViewById(R.id.photo_recycler_view);
        // The cast needs the parent layout to give margin params. The bottom margin read here,
        // before any insets arrive, is passed along with the params object.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cameraView.getLayoutParams();
        ViewCompat.setOnApplyWindowInsetsListener(cameraView, new PhotoInsetsListener(this, layoutParams, layoutParams.bottomMargin));
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        // With change animations off, a selection update rebinds the cell in place instead of
        // cross-fading it. The cast relies on the default item animator being a
        // SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        viewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        // ViewModelProvider returns the same AlbumViewModel across configuration changes, and the
        // observers are tied to this activity's lifecycle.
        viewModel.currentAlbum.observe(this, new PhotoItemHandler(this));
        viewModel.selectedPhotos.observe(this, new CallbackDispatcher(this, 3));
        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra("maxCount", 1);
        AlbumViewModel photoViewModel = this.viewModel;
        // Saved state takes priority over the intent extras, because the bundle survives process
        // death while the view model does not.
        if (state != null) {
            cropOptions = state.getParcelable("crop");
            selectedMode = state.getInt("selectedMode", 2);
            takePicturePath = state.getString("takePicturePath");
            photoViewModel.selectedBucketId = state.getLong("currentAlbumId");
            ArrayList<ImageItem> selectList = state.getParcelableArrayList("selectPhotoList");
            // After a configuration change the retained view model already holds the selection, so
            // adding the saved list again would duplicate every item.
            if (selectList != null && photoViewModel.getSelectedPhotos().isEmpty()) {
                // The restored items are added only when the view model's selection list is empty.
                photoViewModel.getSelectedPhotos().addAll(selectList);
            }
        } else {
            // On a first start, the crop options and the mode come from the launching intent.
            cropOptions = intent.getParcelableExtra("crop");
            selectedMode = intent.getIntExtra("selectedMode", 2);
        }
        progressDialog = new ProgressDialog(this);
        // One dialog serves both media loading and video compression; its message is changed
        // before compression.
        progressDialog.setOnDismissListener(new TranscodeDismissListener(this, 1));
        progressDialog.setMessage(getString(R.string.please_waiting));
        // request codes: 513 storage, 512 camera
        permissionHelper = new PermissionHandler(this, new PermissionHandler.PermissionCallback() {
            @Override
            public void onDenied(int requestCode) {
                // Without storage permission nothing can be listed, so the screen closes.
                if (requestCode == 513) {
                    finish();
                }
            }

            @Override
            public void onGranted(int requestCode) {
                if (requestCode == 513) {
                    AlbumViewModel model = viewModel;
                    int mode = selectedMode;
                    MediaLoader loader = new MediaLoader(model, mode);
                    // The loader runs as a callable on the io scheduler. The first consumer
                    // receives the loaded value and the second receives any error the loader
                    // throws.
                    Observable single = Observable.fromCallable(loader).subscribeOn(Schedulers.io());
                    new ObservableLife<>(single, model, true).subscribe(new ResultConsumer(model, 0), new CallbackDispatcher(model, 1));
                    progressDialog.show();
                } else if (requestCode == 512) {
                    captureMedia();
                }
            }
        });
        // The storage request is made on every create, so loading starts again whenever the
        // activity is rebuilt.
        permissionHelper.requestPermissionWithReason(getString(R.string.write_permission_desc),
                513, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ask again for permissions still waiting on this request code
        PermissionHandler permissions = this.permissionHelper;
        String[] pending = permissions.permissionsByCode.get(requestCode);
        // This runs before the result code is checked, so it also happens when the returning
        // activity was cancelled.
        if (pending != null && pending.length > 0) {
            ActivityCompat.requestPermissions(permissions.activity, pending, requestCode);
        }
        if (resultCode == Activity.RESULT_OK) {
            AlbumViewModel photoViewModel = this.viewModel;
            // 69: crop result, 256: camera capture
            if (requestCode == 69) {
                // On RESULT_OK, data must be non-null. The cropped file's path is then toggled
                // into the selection.
                Uri uri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                photoViewModel.toggleSelection(new ImageItem(uri.getPath()));
            } else if (requestCode == 256) {
                String originalPath = takePicturePath;
                MediaScanner scanner = this.mediaScanner;
                // The path and MIME type are set on the scanner before connect() is called; onStop
                // disconnects it.
                scanner.pendingPaths = new String[]{originalPath};
                scanner.mimeType = "image/jpeg";
                scanner.scanner.connect();
                // A single-item picker sends the shot to startCrop, which either opens the crop
                // screen or, when there are no crop options, toggles the item directly.
                if (maxSelectCount == 1) {
                    startCrop(new ImageItem(originalPath));
                } else {
                    //takePicture, add photo to list
                    ImageItem cameraItem = new ImageItem(originalPath);
                    // Marks the item as a camera shot before it joins the selection.
                    cameraItem.fromCamera = true;
                    photoViewModel.getSelectedPhotos().add(cameraItem);
                    MutableLiveData<Album> albumLiveData = photoViewModel.currentAlbum;
                    Album currentAlbum = albumLiveData.getValue();
                    ArrayList<Album> albums = photoViewModel.albums;
                    // The shot goes first into album -1 and into one other album, after which the
                    // loop stops. That album is the first whose folder ends in /DCIM/Camera when
                    // the current album is -1, and otherwise the current album. Example: albums
                    // [-1, 5, 7] with current 7 put the shot into -1 (continue), skip 5, put it
                    // into 7, then break.
                    if (!albums.isEmpty()) {
                        for (Album album : albums) {
                            long albumId = album.id;
                            ArrayList<ImageItem> items = album.images;
                            // -1 is the album holding all photos and videos
                            if (albumId == -1L) {
                                items.add(0, cameraItem);
                                continue;
                            }
                            long currentId = currentAlbum.id;
                            if (currentId == -1L) {
                                String path = album.dirPath;
                                if (path != null && path.endsWith("/DCIM/Camera")) {
                                    items.add(0, cameraItem);
                                    break;
                                }
                            } else if (albumId == currentId) {
                                items.add(0, cameraItem);
                                break;
                            }
                        }
                        // currentAlbum must be non-null here. It copies the matching list entry so
                        // observers see the new first item, and both live data are posted.
                        for (Album album : albums) {
                            if (album.id == currentAlbum.id) {
                                currentAlbum.copyFrom(album);
                                break;
                            }
                        }
                        albumLiveData.postValue(currentAlbum);
                        photoViewModel.selectedPhotos.postValue(photoViewModel.getSelectedPhotos());
                        return;
                    }
                    // With no albums loaded, only the selection is posted.
                    photoViewModel.selectedPhotos.postValue(photoViewModel.getSelectedPhotos());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_album) {
            ArrayList<Album> albums = viewModel.albums;
            // The album dialog opens only for two or more albums; a null list or a single album
            // shows the toast.
            if (albums != null && albums.size() > 1) {
                DialogFragment dialog = new PhotoPickerFragment();
                dialog.show(getSupportFragmentManager(), PhotoPickerFragment.class.getSimpleName());
            } else {
                DisplayUtils.showToast(this, getString(R.string.no_more_album), false);
            }
        } else if (id == R.id.iv_camera) {
            // The camera is refused once the selection has reached maxSelectCount. In the
            // multi-select path a shot then raises the count to at most the limit.
            int count = viewModel.getSelectedPhotos().size();
            if (count >= maxSelectCount) {
                DisplayUtils.showToast(this, getString(R.string.max_select, maxSelectCount), false);
                return;
            }
            // When this is granted, request code 512 leads to captureMedia.
            permissionHelper.requestPermissionWithReason(getString(R.string.camera_permission_desc),
                    512, new String[]{Manifest.permission.CAMERA});
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The handler receives every permission result; the callback registered in onCreate acts
        // on codes 512 and 513.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // The confirm item exists only when several items may be picked, which is why
        // onPrepareOptionsMenu repeats the same check before findItem.
        if (maxSelectCount > 1) {
            getMenuInflater().inflate(R.menu.menu_confirm, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        if (maxSelectCount > 1) {
            ArrayList<ImageItem> mSelectedPhotoList = viewModel.getSelectedPhotos();
            int count = mSelectedPhotoList.size();
            MenuItem item = menu.findItem(R.id.menu_id_confirm);
            if (count > 0) {
                // The limit shown is 1 when the first selected item is a video and maxSelectCount
                // otherwise. For example, two photos with a limit of 9 give sure(2, 9).
                boolean isVideo = mSelectedPhotoList.get(0).isVideo();
                if (isVideo) {
                    item.setTitle(getString(R.string.sure, count, 1));
                } else {
                    item.setTitle(getString(R.string.sure, count, maxSelectCount));
                }
            } else {
                // With an empty selection the title is the platform's plain OK string.
                item.setTitle(android.R.string.ok);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_id_confirm) {
            ArrayList<ImageItem> mSelectedPhotoList = viewModel.getSelectedPhotos();
            if (mSelectedPhotoList.size() == 0) {
                DisplayUtils.showToast(this, getString(R.string.selected_photo_or_video), false);
            } else {
                // Only the first selected item decides the path: a video is transcoded first, and
                // anything else returns the list unchanged.
                ImageItem imageItem = mSelectedPhotoList.get(0);
                if (imageItem.isVideo()) {
                    // The dialog is reused with the compression message at progress 0.
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.video_compress_ing, 0));
                        progressDialog.show();
                    }
                    String fromPath = imageItem.path;
                    int index = fromPath.lastIndexOf(".");
                    // The source extension is kept. For example, "/a/clip.mov" gives ".mov", and a
                    // path with no dot gives ".mp4".
                    String extension = index != -1 ? fromPath.substring(index) : ".mp4";
                    File videoCacheDir = getExternalCacheDir();
                    // getExternalCacheDir returns null when external storage is unavailable, so
                    // the internal cache is used instead.
                    if (videoCacheDir == null) {
                        videoCacheDir = getCacheDir();
                    }
                    // The output is named by the item id inside a VideoCompress folder.
                    String toPath = videoCacheDir + "/VideoCompress/" + imageItem.id + extension;
                    // An earlier transcode is cancelled and dropped first, so two never run at
                    // once.
                    if (videoCompressor != null) {
                        videoCompressor.transcoder.cancelTranscode();
                        videoCompressor = null;
                    }
                    videoCompressor = new VideoTranscoder(this, fromPath, toPath);
                    videoCompressor.transcodeToLimit(new PhotoSaveListener(this, imageItem, mSelectedPhotoList));
                } else {
                    returnSelected(mSelectedPhotoList);
                }
            }
        }
        // super is also called for the ids handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same "selectPhotoList" key as the saved state, sets RESULT_OK and closes the
     * screen.
     */
    public final void returnSelected(@NonNull ArrayList<ImageItem> resultList) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra("selectPhotoList",
                resultList);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Names the file from the current time to the second inside the public Pictures directory.
     * takePicturePath is set before launching, so the 256 result can find the file.
     */
    void captureMedia() {
        File image = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String name = format.format(new Date()) + ".jpg";
        File fileItem = new File(image, name);
        takePicturePath = fileItem.getAbsolutePath();
        try {
            Intent intent = MediaIntents.createCaptureIntent(this, fileItem);
            startActivityForResult(intent, 256);
        } catch (Throwable throwable) {
            DisplayUtils.showToast(this, getString(R.string.camera_open_fail), false);
        }
    }

    /**
     * With crop options set, this opens UCropActivity for request 69, whose result is handled in
     * onActivityResult. Without them the item is toggled straight into the selection.
     */
    public final void startCrop(@NonNull ImageItem imagePath) {
        if (cropOptions != null) {
            CropOptions crop = cropOptions;
            String path = imagePath.path;
            // An empty output path is chosen once and stored in the crop options, so later crops
            // reuse the same file. The file is named from the current milliseconds plus the source
            // extension.
            if (TextUtils.isEmpty(crop.outputPath)) {
                String ext = "";
                int dot = path.lastIndexOf(".");
                if (dot != -1) {
                    ext = path.substring(dot);
                }
                File cache = getExternalCacheDir();
                if (cache == null) {
                    cache = getCacheDir();
                }
                if (!cache.exists()) {
                    // If the cache folder cannot be created, a toast is shown and no crop starts.
                    if (!cache.mkdirs()) {
                        String msg = "mkdirs " + cache.getAbsolutePath() + " fail";
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                File file = new File(cache, System.currentTimeMillis() + ext);
                crop.outputPath = file.getPath();
            }
            Uri sourceUri = Uri.fromFile(new File(path));
            Uri uri = Uri.fromFile(new File(crop.outputPath));
            Intent intent = new Intent();
            Bundle args = new Bundle();
            args.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            args.putParcelable("com.yalantis.ucrop.OutputUri", uri);
            // Aspect ratio 1:1 requests a square crop.
            args.putFloat("com.yalantis.ucrop.AspectRatioX", 1F);
            args.putFloat("com.yalantis.ucrop.AspectRatioY", 1F);
            int maxX = crop.maxWidth, maxY = crop.maxHeight;
            // Each maximum size is raised to at least 10. For example, 0 becomes 10 and 800 stays
            // 800.
            maxX = maxX < 10 ? 10 : maxX;
            maxY = maxY < 10 ? 10 : maxY;
            args.putInt("com.yalantis.ucrop.MaxSizeX", maxX);
            args.putInt("com.yalantis.ucrop.MaxSizeY", maxY);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(args);
            startActivityForResult(intent, 69);
        } else {
            viewModel.toggleSelection(imagePath);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys mirror the ones onCreate reads back when its state is non-null.
        AlbumViewModel photoViewModel = this.viewModel;
        outState.putParcelable("crop", cropOptions);
        outState.putString("takePicturePath", takePicturePath);
        outState.putLong("currentAlbumId", photoViewModel.selectedBucketId);
        outState.putInt("selectedMode", selectedMode);
        // save selectedPhotos
        outState.putParcelableArrayList("selectPhotoList",
                photoViewModel.getSelectedPhotos());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the connect() made when a camera result arrives.
        mediaScanner.scanner.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destroy keeps the dialog window from staying attached to a destroyed
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
