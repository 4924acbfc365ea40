/*
 * Shows a grid of the device's videos for picking and returns the chosen list to the caller.
 * onCreate wires the toolbar, the recycler view and VideoViewModel, restores or receives the
 * current selection, and then asks for the storage permission. Only a grant of request 513 starts
 * the load, and a denial closes the screen. The selection lives in the view model. It is saved
 * under the same keys onCreate reads, and it is returned as the "selectVideoList" extra when
 * confirm is chosen.
 */
package com.example.album.activity;

import com.rxjava.rxlife.ObservableLife;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import album.picker.AlbumPickerDialog;
import album.picker.CallbackDispatcher;
import album.picker.DisplayUtils;
import album.picker.LoaderTask;
import album.picker.VideoListAdapter;
import album.picker.VideoViewModel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.album.list.ListUpdateConsumer;
import app.album.list.VideoInsetsListener;
import app.album.list.VideoListClickHandler;

import app.media.MediaScanner;
import app.media.PermissionHandler;

import com.js.ll.R;

import java.util.ArrayList;


import decoration.SpaceItemDecoration;

public class VideoListActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int NO_RESULT = 0;

    /**
     * Upper limit shown beside the selection count in the confirm item's title; read from the
     * "maxCount" extra, 100 when absent.
     */
    public int maxCount;
    public VideoViewModel viewModel;
    public TextView albumTextView;
    public MediaScanner mediaController;
    public ProgressDialog progressDialog;
    public VideoListAdapter pendingLoad;
    public PermissionHandler permissionHelper;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        PermissionHandler permissionHelper = this.permissionHelper;
        String[] permissionsForRequestCode = permissionHelper.permissionsByCode.get(requestCode);
        if (permissionsForRequestCode != null && permissionsForRequestCode.length > 0) {
            ActivityCompat.requestPermissions(permissionHelper.activity, permissionsForRequestCode, requestCode);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_album) {
            DialogFragment dialogFragment = new AlbumPickerDialog();
            String simpleName = AlbumPickerDialog.class.getSimpleName();
            dialogFragment.show(getSupportFragmentManager(), simpleName);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Content draws behind the system bars and the navigation bar color 0 is fully
        // transparent, so insets go to the recycler view's insets listener set below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setNavigationBarColor(0);
        setContentView(R.layout.video_list_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ViewCompat.setElevation(toolbar, 10.0F);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DisplayUtils.setStatusBarDarkMode(this);
        }

        mediaController = new MediaScanner(this);
        albumTextView = (TextView) findViewById(R.id.tv_album);
        albumTextView.setOnClickListener(this);

        RecyclerView videoRecyclerView = (RecyclerView) findViewById(R.id.photo_recycler_view);
        ViewCompat.setOnApplyWindowInsetsListener(videoRecyclerView, new VideoInsetsListener(this, videoRecyclerView));
        videoRecyclerView.addItemDecoration(new SpaceItemDecoration(3));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) videoRecyclerView.getItemAnimator();
        // Change animations are off, so an item rebound in place is not cross-faded.
        itemAnimator.setSupportsChangeAnimations(false);
        VideoViewModel viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        // Both observers use this activity as lifecycle owner: folder changes go to the updater
        // for the recycler view, and list changes go to the click-handling observer.
        viewModel.currentFolder.observe(this, new ListUpdateConsumer(0, this, videoRecyclerView));
        viewModel.videoList.observe(this, new VideoListClickHandler(this));
        this.viewModel = viewModel;

        Intent intent = getIntent();
        maxCount = intent.getIntExtra("maxCount", 100);
        ArrayList selectVideoList;
        VideoViewModel model = this.viewModel;
        // The view model outlives configuration changes, so after recreation its list may already
        // hold the saved videos; it is filled only when empty, which keeps entries from being
        // added twice. A fresh start takes the preselected videos from the intent instead.
        if (bundle != null) {
            model.selectedId = bundle.getLong("currentAlbumId");
            selectVideoList = bundle.getParcelableArrayList("selectVideoList");
            if (selectVideoList != null && model.getVideos().isEmpty()) {
                model.getVideos().addAll(selectVideoList);
            }
        } else if ((selectVideoList = intent.getParcelableArrayListExtra("selectVideoList")) != null) {
            model.getVideos().addAll(selectVideoList);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_waiting));

        permissionHelper = new PermissionHandler(this, new PermissionHandler.PermissionCallback() {
            @Override
            public final void onDenied(int requestCode) {
                if (requestCode == 513)
                    VideoListActivity.this.finish();
            }

            @Override
            public final void onGranted(int requestCode) {
                if (requestCode == 513) {
                    VideoListActivity activity = VideoListActivity.this;
                    VideoViewModel model = activity.viewModel;
                    // The loader runs through fromCallable on the io scheduler, off the main
                    // thread; the subscription is scoped to the view model and its result goes to
                    // a CallbackDispatcher.
                    LoaderTask loaderTask = new LoaderTask(model, 1);
                    Observable source = Observable.fromCallable(loaderTask).subscribeOn(Schedulers.io());
                    ObservableLife subscriber = new ObservableLife<>(source, model, true);
                    subscriber.subscribe(new CallbackDispatcher(model, 2));
                    progressDialog.show();
                }
            }
        });
        // 513 is the request code of the storage permission request
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // The outcome reaches the helper through onRequestPermissionsResult below.
        permissionHelper.requestPermissionWithReason(getString(R.string.write_permission_desc), 513, permissions);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // No result is set here, so the caller sees RESULT_CANCELED.
            finish();
        } else if (itemId == R.id.menu_id_confirm) {
            Intent intent = new Intent();
            ArrayList selectVideoList = this.viewModel.getVideos();
            intent.putExtra("selectVideoList", selectVideoList);
            // -1 is RESULT_OK; the selection goes back under the same extra name the caller uses
            // to pass it in.
            setResult(-1, intent);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Rebuilt whenever the menu is prepared; for example, 3 selected videos with maxCount 9
        // fill the sure string with 3 and 9.
        menu.findItem(R.id.menu_id_confirm).setTitle(
                getString(R.string.sure,
                        this.viewModel.getVideos().size(), this.maxCount));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        VideoViewModel viewModel = this.viewModel;
        // These keys match the ones read in onCreate, so the chosen album and the selection
        // survive recreation.
        bundle.putLong("currentAlbumId", viewModel.selectedId);
        ArrayList selectVideoList = viewModel.getVideos();
        bundle.putParcelableArrayList("selectVideoList", selectVideoList);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.mediaController.scanner.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so a dialog still on screen does not leak the activity's
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
