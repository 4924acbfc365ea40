/*
 * Abstract binding base holding a picture view and four text views for name, age, city and tag,
 * registering no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureInfoBinding extends ViewDataBinding {
    public final PictureView picture;
    public final TextView nameText;
    public final TextView ageText;
    public final TextView cityText;
    public final TextView tagText;

    public PictureInfoBinding(Object _bindingComponent, View _root
        , PictureView picture, TextView nameText, TextView ageText, TextView cityText,
        TextView tagText) {
        // The 0 passed to ViewDataBinding is the number of observed local fields.
        super(_bindingComponent, _root, 0);
        this.picture = picture;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.tagText = tagText;
    }

}
