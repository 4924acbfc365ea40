/*
 * Holds final references to a PhotoView, a PictureView, a SeekBar, two time TextViews and a
 * TXCloudVideoView, all stored once by the constructor from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {

	// views
	public final com.js.ll.component.view.PhotoView photoView;
	public final com.js.ll.component.view.PictureView pictureView;
	public final SeekBar seekBar;
	public final android.widget.TextView endTimeText;
	public final android.widget.TextView startTimeText;
	public final com.tencent.rtmp.ui.TXCloudVideoView videoView;

	/**
	 * startTimeText comes before endTimeText in the parameters, though the fields list them the
	 * other way round; both are TextView, so swapping them at the call site compiles without
	 * error.
	 */
	public VideoPlayerBaseBinding(Object rootBindingComponent,
									 View root, com.js.ll.component.view.PhotoView photoView,
									 com.js.ll.component.view.PictureView pictureView, SeekBar seekBar,
									 android.widget.TextView startTimeText, android.widget.TextView endTimeText,
									 com.tencent.rtmp.ui.TXCloudVideoView videoView) {
		super(rootBindingComponent, root, 0);
		this.photoView = photoView;
		this.pictureView = pictureView;
		this.seekBar = seekBar;
		this.startTimeText = startTimeText;
		this.endTimeText = endTimeText;
		this.videoView = videoView;
	}
}
