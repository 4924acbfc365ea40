/*
 * Abstract base for a chat message layout that stores the content container, an error
 * CountdownImageView, the head PictureView and four TextViews for content, diamond, read and time;
 * it adds no behavior.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.TextView contentText;
    public final com.js.ll.component.view.CountdownImageView errorIcon;
    public final com.js.ll.component.view.PictureView headPicture;
    public final android.widget.TextView diamondText;
    public final android.widget.TextView readText;
    public final android.widget.TextView timeText;

    /**
     * The argument order differs from the field order: contentLayout, errorIcon and headPicture
     * come first, then the four TextViews, and subclasses must match this position by position.
     */
    public MessageBaseBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.js.ll.component.view.CountdownImageView errorIcon, 
            com.js.ll.component.view.PictureView headPicture, android.widget.TextView contentText, android.widget.TextView diamondText, android.widget.TextView readText, 
            android.widget.TextView timeText) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.errorIcon = errorIcon;
        this.headPicture = headPicture;
        this.contentText = contentText;
        this.diamondText = diamondText;
        this.readText = readText;
        this.timeText = timeText;
    }

}
