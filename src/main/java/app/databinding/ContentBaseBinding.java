/*
 * Abstract binding base for a list screen with a title bar, an EditText, a FlowLayout of tags, a
 * close icon, an EmptyLayout and a LoadMoreRecyclerView; it stores each view passed in and adds no
 * behavior.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.js.ll.component.view.EmptyLayout emptyLayout;
    public final android.widget.ImageView closeIcon;
    public final com.js.ll.component.view.FlowLayout tagLayout;
    public final com.js.ll.component.view.LoadMoreRecyclerView listView;
    public final android.widget.EditText etInput;
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

    /**
     * The EditText arrives as searchInput but is stored in etInput, and titleLayout comes first in
     * the argument list though it is declared last, so subclasses must follow this exact order.
     */
    public ContentBaseBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout titleLayout, 
            androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.js.ll.component.view.EmptyLayout emptyLayout, android.widget.EditText searchInput, 
            com.js.ll.component.view.FlowLayout tagLayout, android.widget.ImageView closeIcon, com.js.ll.component.view.LoadMoreRecyclerView listView) {
        // Passing 0 tells ViewDataBinding there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.closeIcon = closeIcon;
        this.tagLayout = tagLayout;
        this.listView = listView;
        this.etInput = searchInput;
        this.titleLayout = titleLayout;
    }

}
