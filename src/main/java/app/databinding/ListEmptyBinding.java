/*
 * Declares the views of a list layout with an empty placeholder, a context-menu list and four text
 * views, plus an emptyShown flag that a subclass sets through setEmptyShown.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.ContextMenuRecyclerView;
import com.js.ll.component.view.EmptyLayout;

public abstract class ListEmptyBinding extends ViewDataBinding {
    /**
     * This holds the value given to setEmptyShown; the subclass decides how it affects the views.
     */
    public boolean emptyShown;
    public final EmptyLayout emptyLayout;
    public final ConstraintLayout root;
    public final ContextMenuRecyclerView rv;
    public final TextView textCenter;
    public final TextView textOffset;
    public final TextView textPosition;
    public final TextView textVisibility;

    public ListEmptyBinding(Object _bindingComponent, View _root
        , EmptyLayout emptyLayout
        , ConstraintLayout root
        , ContextMenuRecyclerView rv
        , TextView textCenter
        , TextView textOffset
        , TextView textPosition
        , TextView textVisibility
    ) {
        // Zero is passed as the count of observed local fields, so this layout watches no
        // observable objects.
        super(_bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.root = root;
        this.rv = rv;
        this.textCenter = textCenter;
        this.textOffset = textOffset;
        this.textPosition = textPosition;
        this.textVisibility = textVisibility;
    }

    public abstract void setEmptyShown(boolean EmptyShown);
}
