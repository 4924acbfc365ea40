/*
 * Abstract base for a user profile layout that stores online, real-name and real-person
 * ImageViews, an album RecyclerView, and TextViews for age, height, profession, signature, album
 * title and authLayout. The constructor only stores the references and passes 0, so no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final android.widget.TextView ageText;
    public final android.widget.TextView authLayout;
    public final android.widget.TextView heightText;
    public final android.widget.ImageView onlineView;
    public final android.widget.TextView albumTitle;
    public final android.widget.TextView professionText;
    public final androidx.recyclerview.widget.RecyclerView albumList;
    public final android.widget.ImageView realNameView;
    public final android.widget.ImageView realPersonView;
    public final android.widget.TextView signatureText;
    public final android.widget.TextView signatureTitle;

    /**
     * The argument order (three ImageViews, then the RecyclerView, then the TextViews) differs
     * from the field order; UserProfileBinding2 relies on this exact sequence when it passes slots
     * from its array.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, android.widget.ImageView onlineView, android.widget.ImageView realNameView, android.widget.ImageView realPersonView, 
            androidx.recyclerview.widget.RecyclerView albumList, android.widget.TextView ageText, android.widget.TextView authLayout, android.widget.TextView heightText, android.widget.TextView albumTitle, 
            android.widget.TextView professionText, android.widget.TextView signatureText, android.widget.TextView signatureTitle) {
        super(_bindingComponent, _root, 0);
        this.onlineView = onlineView;
        this.realNameView = realNameView;
        this.realPersonView = realPersonView;
        this.albumList = albumList;
        this.ageText = ageText;
        this.authLayout = authLayout;
        this.heightText = heightText;
        this.albumTitle = albumTitle;
        this.professionText = professionText;
        this.signatureText = signatureText;
        this.signatureTitle = signatureTitle;
    }

}
