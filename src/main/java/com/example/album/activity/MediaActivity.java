/*
 * Prepares a dark, edge-to-edge media picker screen, puts a MediaFragment into the content view on
 * first creation, and fills the shared AlbumPickerViewModel from the launching intent's extras.
 * The window styling runs on every create. The view model is filled only once, so the selection
 * and chosen album outlive configuration changes.
 */
package com.example.album.activity;

import album.model.AlbumItem;
import album.picker.AlbumPickerViewModel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.album.list.MediaFragment;
import app.media.AppContextHolder;

import com.js.ll.R;

import java.util.ArrayList;

public class MediaActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#353535")));
        // Content draws behind the system bars, and the next two lines make both bars fully
        // transparent (colour 0).
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second MediaFragment.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, new MediaFragment(), null);
            transaction.commit();
        }
        // The album, the empty selection list and the load config are set only when the view model
        // has not been filled yet, so a retained one keeps its state across recreation.
        AlbumPickerViewModel model = new ViewModelProvider(this).get(AlbumPickerViewModel.class);
        if (model.loadConfig != null) return;
        Intent intent = getIntent();
        // Allows one item when the launching intent has no "maxCount" extra.
        model.maxCount = intent.getIntExtra("maxCount", 1);
        model.cropOptions = intent.getParcelableExtra("crop");
        // 1: photos, 2: videos, anything else: photos and videos
        int type = intent.getIntExtra("selectedMode", 1);
        Application application = model.getApplication();
        AlbumItem album;
        // For example, selectedMode 2 starts on album id -3 labelled all_videos, and 7 falls
        // through to id -1.
        if (type == 1) {
            album = new AlbumItem(-2L, application.getString(R.string.all_photos));
        } else if (type == 2) {
            album = new AlbumItem(-3L, application.getString(R.string.all_videos));
        } else {
            album = new AlbumItem(-1L, application.getString(R.string.photo_and_video));
        }
        model.albumLiveData = new MutableLiveData<>(album);
        model.selectedLiveData = new MutableLiveData<>(new ArrayList<>());
        // loadConfig is the field checked above to tell whether the view model is already filled.
        model.loadConfig = new AppContextHolder(application, type);
    }
}
