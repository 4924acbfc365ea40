/*
 * Keeps three text views as final fields set by the constructor in first, second, third order;
 * ViewDataBinding receives 0, so no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** 显示三个文本的布局 */
public abstract class ThreeTextBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public ThreeTextBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText, TextView thirdText) {

        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
