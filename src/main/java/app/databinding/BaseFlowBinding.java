/*
 * Abstract data binding base for a layout whose ConstraintLayout root holds two FlowLayouts. It
 * keeps all three as final fields and tells ViewDataBinding to watch no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.FlowLayout;

public abstract class BaseFlowBinding extends ViewDataBinding {

  // views
    public final FlowLayout firstFlow;

    public final ConstraintLayout rootLayout;

    public final FlowLayout secondFlow;

  public BaseFlowBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      FlowLayout firstFlow, FlowLayout secondFlow) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
    }
}
