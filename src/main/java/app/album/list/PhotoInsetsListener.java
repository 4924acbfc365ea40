/*
 * Applies system bar insets to PhotoListActivity by hand: the bottom bar height becomes bottom
 * padding on the photo list, the top bar height becomes top padding on the root view, and the
 * camera button is lifted above the bottom bar. Returning CONSUMED stops the insets from reaching
 * child views.
 */
package app.album.list;

import android.view.View;
import android.view.ViewGroup;

import com.example.album.activity.PhotoListActivity;
import com.js.ll.R;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PhotoInsetsListener implements OnApplyWindowInsetsListener {
    public final PhotoListActivity activity;
    public final ViewGroup.MarginLayoutParams params;
    public final int bottomInset;

    public PhotoInsetsListener(PhotoListActivity activity, ViewGroup.MarginLayoutParams params, int bottomInset) {
        this.activity = activity;
        this.params = params;
        this.bottomInset = bottomInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int flag = PhotoListActivity.NO_FLAG;
        var self = activity;
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int bottom = bars.bottom;
        self.recyclerView.setPadding(0, 0, 0, bottom);
        // The top padding goes on the root view found by id, whatever view this listener was
        // attached to.
        v = self.findViewById(R.id.root);
        v.setPadding(0, bars.top, 0, 0);
        // bottomInset is the button's own margin kept on top of the bar: a 48px bar and
        // bottomInset 16 give a 64px margin.
        params.bottomMargin = bottom + bottomInset;
        self.cameraView.setLayoutParams(params);
        return WindowInsetsCompat.CONSUMED;
    }
}
