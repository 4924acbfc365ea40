/*
 * Handles clicks on selection marks and a few finish buttons, with mode choosing the target type.
 * Mode 0 toggles a photo or video in PhotoListActivity's album and enforces type mixing, duration
 * and count limits; mode 1 toggles a video in VideoListActivity with a count limit; mode 2
 * forwards to a field click handler, and any other mode finishes the host activity of a fragment.
 */
package app.album.list;

import album.picker.AlbumViewModel;
import album.picker.DisplayUtils;
import album.picker.VideoViewModel;

import android.view.View;
import android.widget.ImageView;

import com.example.album.activity.PhotoListActivity;
import com.example.album.activity.VideoListActivity;
import com.js.ll.R;

import java.util.ArrayList;

import album.model.ImageItem;
import album.model.VideoItem;
import textfield.FieldClickHandler;
import app.ui.ReportCenterFragment;
import app.ui.VisitorFragment;

public final class SelectClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SelectClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View _v) {
        switch (mode) {
            case 0: {
                var self = (PhotoListActivity) target;
                var v = _v;
                int flag = PhotoListActivity.NO_FLAG;
                if (v.getId() != R.id.iv_select) return;
                ImageView iv = (ImageView) v;
                // The adapter stores the row position as an Integer tag on the select view; clicks
                // on other views are ignored.
                int position = (int) iv.getTag();

                AlbumViewModel viewModel = self.viewModel;
                ArrayList<ImageItem> items = viewModel.currentAlbum.getValue().images;
                ImageItem item = items.get(position);
                ArrayList<ImageItem> selected = viewModel.getSelectedPhotos();

                // Only a new selection is checked: if the first selected item and this one are
                // both videos, a second video is refused, and mixing a photo with a video is
                // refused in either order.
                if (selected.size() > 0 && !item.selected) {//选中过则不检查
                    ImageItem one = selected.get(0);
                    if (one.isVideo() && item.isVideo()) {
                        DisplayUtils.showToast(self, self.getString(R.string.only_selected_one_video), false);
                        break;
                    } else if ((one.isVideo() && item.isImage()) || (one.isImage() && item.isVideo())) {
                        DisplayUtils.showToast(self, self.getString(R.string.no_selected_photo_and_video), false);
                        break;
                    }
                }

                // duration is in milliseconds and divided as integers, so 30999 ms gives 30 and is
                // allowed, while 31000 ms gives 31 and is refused.
                if(item.isVideo() && !item.selected && item.duration/1000L > 30){
                    DisplayUtils.showToast(self, "视频不能超过30s", false);
                    return;
                }

                // Every check applies only to unselected items, so deselecting always succeeds
                // even at the limit.
                if (selected.size() >= self.maxSelectCount && !item.selected) {
                    DisplayUtils.showToast(self, self.getString(R.string.max_select, self.maxSelectCount), false);
                    break;
                }

                // Only the tapped row is redrawn after the view model toggles the item.
                viewModel.toggleSelection(viewModel.currentAlbum.getValue().images.get(position));
                self.mediaPicker.notifyItemChanged(position);
                break;
            }
            case 1: {
                var self = (VideoListActivity) target;
                var v = _v;
                int flag = VideoListActivity.NO_RESULT;
                if (v.getId() != R.id.iv_select) return;
                ImageView iv = (ImageView) v;
                int position = (int) iv.getTag();

                VideoViewModel viewModel = self.viewModel;
                ArrayList<VideoItem> items = viewModel.currentFolder.getValue().videos;
                VideoItem item = items.get(position);
                ArrayList<VideoItem> selected = viewModel.getVideos();

                // This is the same count limit as the photo mode, again skipped for deselection.
                if (selected.size() >= self.maxCount && !item.selected) {
                    DisplayUtils.showToast(self, self.getString(R.string.max_select_video, self.maxCount), false);
                    break;
                }
                VideoItem selectVideo = viewModel.currentFolder.getValue().videos.get(position);
                ArrayList<VideoItem> videos = viewModel.getVideos();
                // The flag flips first; the item leaves the list when it became unselected and is
                // appended when it became selected.
                boolean ok = !selectVideo.selected;
                selectVideo.selected = ok;
                if (videos.contains(selectVideo) && !ok) {
                    videos.remove(selectVideo);
                } else if (ok) {
                    videos.add(selectVideo);
                }
                // postValue republishes the same list so videoList observers learn of the change,
                // delivered later on the main thread.
                viewModel.videoList.postValue(videos);
                self.pendingLoad.notifyItemChanged(position);
                break;
            }
            case 2: {
                var self = (FieldClickHandler) target;
                self.onFieldClick();
                break;
            }
            case 3: {
                var self = (ReportCenterFragment) target;
                int type = ReportCenterFragment.DEFAULT_VALUE;
                self.requireActivity().finish();
                break;
            }
            default: {
                var self = (VisitorFragment) target;
                int type = VisitorFragment.DEFAULT_TAB;
                self.requireActivity().finish();
                break;
            }
        }
    }
}
