package callback;

import android.view.View;

/**
 * The click listener that data binding generates for a layout's click expressions: it hands each
 * click, with the id of the view's expression, to the binding that created it.
 */
public final class ClickHandler implements View.OnClickListener {

    /** The binding that answers a click; the id tells which expression fired. */
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    final ClickCallback listener;
    final int sourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener._internalCallbackOnClick(sourceId, callbackArg_0);
    }
}
