/*
 * Holds two picture views and a text view, each set once in the constructor; passing 0 to
 * ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class IntimacyBaseBinding extends ViewDataBinding {

    public final PictureView otherHead;

    public final PictureView selfHead;

    public final TextView intimacyText;

    public IntimacyBaseBinding(Object _bindingComponent, View _root, PictureView otherHead, PictureView selfHead, TextView intimacyText) {

        super(_bindingComponent, _root, 0);
        this.otherHead = otherHead;
        this.selfHead = selfHead;
        this.intimacyText = intimacyText;
    }
}
