/*
 * Handles progress reports for downloading a photo's full-size version in the photo browser. Each
 * report with a path stores it on that item. If the reported item is the current page, the
 * percentage is shown on the full-size label. When a path arrives for the current page, the label
 * is hidden and the file is loaded on an io thread by ImageLoadTask kind 1. The resulting Drawable
 * goes to BrowseActionConsumer on the main thread, and the subscription is disposed when the
 * dialog is destroyed.
 */
package album.picker;

import android.view.View;
import androidx.lifecycle.Lifecycle;

import com.example.album.view.ZoomImageView;

import album.model.ImageItem;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ImageProgressListener implements ZoomImageView.OnDismissListener, PhotoBrowseDialog.SelectionCallback {
    public final PhotoBrowseDialog fragment;

    public ImageProgressListener(PhotoBrowseDialog photoBrowseDialog) {
        this.fragment = photoBrowseDialog;
    }

    public final void onProgress(int progress, int position, String path) {
        PhotoBrowseDialog photoBrowseDialog = this.fragment;
        // The path is stored even when another page is showing, so the adapter can pick it up
        // later through originalPath.
        if (path != null) {
            ((ImageItem) photoBrowseDialog.items.get(position)).originalPath = path;
        }
        // Example: a report of 40 for page 3 while page 3 is showing sets the label to "40%"; the
        // same report while page 5 is showing changes nothing on screen.
        if (photoBrowseDialog.viewPager.getCurrentItem() == position) {
            photoBrowseDialog.fullSizeView.setText(progress + "%");
            if (path != null) {
                photoBrowseDialog.fullSizeView.setVisibility(View.GONE);
                ImageLoadTask imageLoadTask = new ImageLoadTask(photoBrowseDialog, path, 1);
                Observable single = Observable.fromCallable(imageLoadTask).subscribeOn(Schedulers.io());
                ((ObservableLife) single.to(RxLife.toMain(photoBrowseDialog, Lifecycle.Event.ON_DESTROY))).subscribe(new BrowseActionConsumer(position, 0, photoBrowseDialog));
            }
        }
    }
}
