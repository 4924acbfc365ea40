/*
 * Handles taps in the video list and reacts to changes in an observed video list. A tap opens a
 * VideoBrowseDialog at the tapped position. The dialog gets the current folder's videos, the
 * current selection and the selection limit. It is given a ListRefreshDismissListener after it is
 * shown. Each non-null observed value triggers a rebuild of the activity's options menu.
 */
package app.album.list;

import album.model.VideoItem;
import album.picker.OnItemClickListener;
import album.picker.VideoBrowseDialog;
import album.picker.VideoViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.example.album.activity.VideoListActivity;

import java.util.ArrayList;

public final class VideoListClickHandler implements Observer, OnItemClickListener {
	public final VideoListActivity activity;

	public VideoListClickHandler(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override public final void onItemClick(ViewGroup parent, View view, Object data, int position) {
		final VideoItem video = (VideoItem) data;
		final VideoListActivity activity = this.activity;
		final VideoViewModel vm = activity.viewModel;

		// currentFolder must already hold a value, since its getValue() result is dereferenced
		// without a check.
		final ArrayList<VideoItem> totalVideoList = vm.currentFolder.getValue().videos;
		final ArrayList<VideoItem> selectVideoList = vm.getVideos();
		final int maxCount = activity.maxCount;

		VideoBrowseDialog dialog = new VideoBrowseDialog();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putInt("maxCount", maxCount);
		// onlyView false lets the dialog change the selection, not just display videos.
		args.putBoolean("onlyView", false);
		args.putParcelableArrayList("totalVideoList", totalVideoList);
		args.putParcelableArrayList("selectVideoList", selectVideoList);
		dialog.setArguments(args);
		dialog.show(activity.getSupportFragmentManager(), VideoBrowseDialog.class.getName());
		dialog.dismissListener = new ListRefreshDismissListener(activity, 2);
	}

	@Override public final void onChanged(Object data) {
		final ArrayList<VideoItem> list = (ArrayList<VideoItem>) data;
		// A null value is ignored and leaves the menu as it was.
		if (list != null) activity.invalidateOptionsMenu();
	}
}
