/*
 * Holds the four views an auth-style layout binding exposes: an action button, a PictureView, an
 * ImageView and the ScrollView. The constructor sets each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class FragmentAuthBaseBinding extends ViewDataBinding {

    public final Button authButton;

    public final PictureView avatarView;

    public final ImageView imageView;

    public final ScrollView scrollView;

    public FragmentAuthBaseBinding(Object obj, View view, Button button, PictureView pictureView, ImageView imageView, ScrollView scrollView2) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.authButton = button;
        this.avatarView = pictureView;
        this.imageView = imageView;
        this.scrollView = scrollView2;
    }

}
