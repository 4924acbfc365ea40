/*
 * Holds a button, a LinearLayout, two PictureViews and four text views for a profile layout; no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class ProfileBinding2 extends ViewDataBinding {
public final Button button;
public final LinearLayout contentLayout;
public final PictureView pictureViewA;
public final PictureView pictureViewB;
public final TextView textViewA;
public final TextView textViewB;
public final TextView textViewC;
public final TextView textViewD;

/**
 * The constructor takes the content layout after both picture views, unlike the field
 * declarations, so callers must pass views in this parameter order.
 */
public ProfileBinding2(Object _bindingComponent, View _root
    , Button button
    , PictureView pictureViewA
    , PictureView pictureViewB
    , LinearLayout contentLayout
    , TextView textViewA
    , TextView textViewB
    , TextView textViewC
    , TextView textViewD
) {
        super(_bindingComponent, _root, 0
        );
        this.button = button;
        this.pictureViewA = pictureViewA;
        this.pictureViewB = pictureViewB;
        this.contentLayout = contentLayout;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
        this.textViewC = textViewC;
        this.textViewD = textViewD;
        }
}
