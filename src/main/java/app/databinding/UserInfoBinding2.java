/*
 * Holds three picture views and ten text views of a user info layout as final fields assigned once
 * in the constructor; the 0 passed to ViewDataBinding means nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class UserInfoBinding2 extends ViewDataBinding {

    public final PictureView firstPicture;

    public final PictureView secondPicture;

    public final PictureView thirdPicture;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView eighthText;

    public final TextView ninthText;

    public final TextView tenthText;

    /**
     * Takes thirteen positional parameters, three PictureViews then ten TextViews. Arguments of
     * the same type can be swapped with no compile or cast error, so a subclass must keep them in
     * the ordinal order that the field names give.
     */
    public UserInfoBinding2(Object _bindingComponent, View _root, PictureView firstPicture,
                            PictureView secondPicture, PictureView thirdPicture, TextView firstText, TextView secondText,
                            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
                            TextView eighthText, TextView ninthText, TextView tenthText) {

        super(_bindingComponent, _root, 0);
        this.firstPicture = firstPicture;
        this.secondPicture = secondPicture;
        this.thirdPicture = thirdPicture;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
    }
}
