/*
 * Binds a bottom tab bar with five entries, where the selected index decides which icon and label
 * are marked selected. setIndex stores the index in the inherited mIndex, sets dirty bit 1 and
 * requests a rebind. invalidateAll sets bit 2. executeBindings then takes a snapshot of the flags
 * and updates all eight views together. The flags are read and cleared under this object's lock,
 * so a change made during a pass is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.WebpView;

public final class HomeTabBinding extends ImageGridBinding  {
    /**
     * Maps view ids that carry no binding tag to slots 9 to 18 of the 19-slot array that
     * mapBindings fills; slots 0 to 8 are the root and the tagged icons and labels.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 1 means a new index and bit 2 a full refresh; the -1 start is overwritten to 2 by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public final TextView tvHome;

    public final TextView tvSquare;

    public final TextView tvMessage;

    public final TextView tvMe;

    static {
        viewIdMap.put(com.js.ll.R.id.home_content, 9);
        viewIdMap.put(com.js.ll.R.id.view_tab_bg, 10);
        viewIdMap.put(com.js.ll.R.id.bottom_flow, 11);
        viewIdMap.put(com.js.ll.R.id.cl_home, 12);
        viewIdMap.put(com.js.ll.R.id.cl_square, 13);
        viewIdMap.put(com.js.ll.R.id.iv_live, 14);
        viewIdMap.put(com.js.ll.R.id.cl_message, 15);
        viewIdMap.put(com.js.ll.R.id.tv_unread_count, 16);
        viewIdMap.put(com.js.ll.R.id.cl_me, 17);
        viewIdMap.put(com.js.ll.R.id.tv_service_unread_count, 18);
    }

    public HomeTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }

    // Receives the views mapped from the root layout.
    private HomeTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] map) {
        super(bindingComponent, root, (WebpView) map[1], (WebpView) map[7], (WebpView) map[5], (WebpView) map[3], (ConstraintLayout) map[0], (TextView) map[18], (TextView) map[16], (View) map[10]);
        webpViewA.setTag(null);
        webpViewB.setTag(null);
        webpViewC.setTag(null);
        webpViewD.setTag(null);
        tvHome = (TextView) map[2];
        tvHome.setTag(null);
        tvSquare = (TextView) map[4];
        tvSquare.setTag(null);
        tvMessage = (TextView) map[6];
        tvMessage.setTag(null);
        tvMe = (TextView) map[8];
        tvMe.setTag(null);
        rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id, so code holding only the view
        // can fetch it.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Runs last, after every view field is set, so the first pass marks the icons for the
        // current mIndex.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            // Clearing inside the lock means a setIndex arriving mid-pass sets a fresh bit and
            // schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        // The index is read once, so both blocks below act on the same value.
        int tab = mIndex;
        boolean homeSelected = false;
        boolean squareSelected = false;
        boolean messageSelected = false;
        boolean meSelected = false;
        // Tab 2 is the live entry and has no selectable icon here.
        if ((flags & 3L) != 0L) {
            // Any index other than 0, 1, 3 or 4 leaves all four flags false, so setIndex(7) clears
            // every icon and label.
            homeSelected = tab == 0;
            squareSelected = tab == 1;
            messageSelected = tab == 3;
            meSelected = tab == 4;
        }
        // Bit 1 comes from setSelectedIndex and bit 2 from invalidateAll(); either one refreshes every icon
        // and label together.
        if ((flags & 3L) != 0L) {
            // The pairing is webpViewA with home, B with me, C with message and D with square.
            webpViewA.setSelected(homeSelected);
            webpViewB.setSelected(meSelected);
            webpViewC.setSelected(messageSelected);
            webpViewD.setSelected(squareSelected);
            tvHome.setSelected(homeSelected);
            tvSquare.setSelected(squareSelected);
            tvMessage.setSelected(messageSelected);
            tvMe.setSelected(meSelected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after each
            // setIndex or invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setIndex(int index) {
        // Example: setIndex(3), then a pass with flags 1: 1 & 3 is non-zero, so the
        // message icon and label are selected and the rest cleared.
        this.mIndex = index;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched, so no field change ever causes a rebind.
        return false;
    }
}
