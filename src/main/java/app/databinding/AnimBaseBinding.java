/*
 * Holds final references to the animation layout's three views, which a subclass finds in the
 * inflated layout and passes up once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnimBaseBinding extends ViewDataBinding {

	// views
	public final com.tencent.qgame.animplayer.AnimView animView;
	public final com.opensource.svgaplayer.SVGAImageView svgaImage;
	public final com.js.ll.component.view.PhotoView webpImage;

	public AnimBaseBinding(Object rootBindingComponent,
							  View root, com.tencent.qgame.animplayer.AnimView animView, com.opensource.svgaplayer.SVGAImageView svgaImage,
							  com.js.ll.component.view.PhotoView webpImage) {
		// Zero observable local fields, so the base registers no change listeners for this
		// binding.
		super(rootBindingComponent, root, 0);
		this.animView = animView;
		this.svgaImage = svgaImage;
		this.webpImage = webpImage;
	}
}
