/*
 * Holds the views of an article-style layout as public final fields: a RecyclerView, a ScrollView,
 * a VoiceDurationView and a set of TextViews. A concrete subclass locates each view and hands it
 * to the constructor, which only stores the references, so the fields stay fixed for the life of
 * the binding. Nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ArticleBaseBinding extends ViewDataBinding {
    public final android.widget.TextView dateText;
    public final android.widget.TextView descText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView likeText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView replyText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView shareText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView tagText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView userText;
    public final com.js.ll.component.view.VoiceDurationView voiceView;

    /**
     * Parameters arrive in a different order from the field declarations (titleText before
     * nameText, voiceView just before footerText), so a subclass must match this signature
     * position by position; swapping two TextView arguments still compiles but wires the wrong
     * views.
     */
    public ArticleBaseBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ScrollView scrollView, 
            android.widget.TextView titleText, android.widget.TextView nameText, android.widget.TextView timeText, android.widget.TextView priceText, android.widget.TextView tagText, 
            android.widget.TextView descText, android.widget.TextView locationText, android.widget.TextView userText, android.widget.TextView dateText, android.widget.TextView statusText, 
            android.widget.TextView replyText, android.widget.TextView likeText, android.widget.TextView shareText, com.js.ll.component.view.VoiceDurationView voiceView, android.widget.TextView footerText) {
        // The third argument is the number of observable fields the base class tracks; 0 means no
        // observable data is ever registered.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.descText = descText;
        this.locationText = locationText;
        this.userText = userText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.replyText = replyText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.voiceView = voiceView;
        this.footerText = footerText;
    }

}
