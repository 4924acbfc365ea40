package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the profile layout's views as final fields, with no setters.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final android.widget.TextView ageText;
    public final android.widget.TextView authStatusText;
    public final android.widget.TextView heightText;
    public final android.widget.ImageView onlineIcon;
    public final android.widget.TextView photoText;
    public final android.widget.TextView professionalText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView realNameIcon;
    public final android.widget.ImageView realPeopleIcon;
    public final android.widget.TextView signatureText;
    public final android.widget.TextView signatureTitleText;

    /**
     * Subclasses pass views by position in this order, which differs from the field order. Eight
     * TextView parameters sit side by side, so swapping two still compiles but binds the wrong
     * view.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, android.widget.ImageView onlineIcon, android.widget.ImageView realNameIcon, android.widget.ImageView realPeopleIcon, 
            androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView ageText, android.widget.TextView authStatusText, android.widget.TextView heightText, android.widget.TextView photoText, 
            android.widget.TextView professionalText, android.widget.TextView signatureText, android.widget.TextView signatureTitleText) {
        super(_bindingComponent, _root, 0);
        this.onlineIcon = onlineIcon;
        this.realNameIcon = realNameIcon;
        this.realPeopleIcon = realPeopleIcon;
        this.recyclerView = recyclerView;
        this.ageText = ageText;
        this.authStatusText = authStatusText;
        this.heightText = heightText;
        this.photoText = photoText;
        this.professionalText = professionalText;
        this.signatureText = signatureText;
        this.signatureTitleText = signatureTitleText;
    }

}
