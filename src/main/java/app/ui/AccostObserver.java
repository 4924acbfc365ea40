/*
 * Reacts to LiveData changes for a dynamic list screen in one of two modes, and the constructor's
 * argument order picks the mode. With the binding passed first (kind 0) it handles DynamicEvent
 * values: action 1 shows the refresh spinner and reloads the view model, and action 2 removes one
 * moment by id. With the fragment passed first (kind 1) it handles ChatMessage values for accosts:
 * it uses up the list position the fragment remembered for the other user and floats the gift icon
 * upward from that row's accost button. Both modes read the same fragment and binding fields.
 */
package app.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;
import com.js.ll.component.view.PhotoView;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.DynamicEvent;
import com.js.chat.entity.GiftRecord;
import com.js.chat.entity.UserSession;

import app.core.GiftManager;

import app.databinding.RefreshContentBinding;

import app.util.DpUtil;

import java.util.HashMap;

public final class AccostObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 handles DynamicEvent, and any other value handles
     * ChatMessage.
     */
    public final int kind;
    public final DynamicListFragment fragment;
    public final RefreshContentBinding binding;

    /**
     * The fragment-first argument order builds the accost mode (kind 1).
     */
    public AccostObserver(DynamicListFragment dynamicListFragment, RefreshContentBinding refreshContentBinding) {
        this.kind = 1;
        this.fragment = dynamicListFragment;
        this.binding = refreshContentBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        DynamicListFragment dynamicListFragment = this.fragment;
        RefreshContentBinding binding = this.binding;
        switch (this.kind) {
            case 0:
                DynamicEvent dynamicEvent = (DynamicEvent) obj;
                // Actions other than 1 and 2 are ignored.
                if (dynamicEvent.getAction() == 1) {
                    binding.refreshLayout.setRefreshing(true);
                    dynamicListFragment.getViewModel().refresh();
                    return;
                } else if (dynamicEvent.getAction() == 2) {
                    dynamicListFragment.getViewModel().removeMoment(dynamicEvent.getDynamicId());
                    return;
                } else {
                    return;
                }
            default:
                ChatMessage chatMessage = (ChatMessage) obj;
                // Null when the gift id is not in GiftManager's catalogue, and then the condition
                // below skips the animation.
                GiftRecord findGiftById = GiftManager.findGiftById(chatMessage.getAttach().getGiftId());
                HashMap hashMap = dynamicListFragment.accostPositions;
                // accostPositions maps the other user's id to an adapter position, and a missing
                // entry is read as -1.
                Integer num = (Integer) hashMap.get(chatMessage.getOtherId());
                int intValue = num == null ? -1 : num.intValue();
                // The animation runs only for an accost message sent by the logged-in user, with a
                // remembered position and a known gift.
                if (chatMessage.isAccostMsg() && chatMessage.getFromId() == UserSession.getId() && intValue != -1 && findGiftById != null) {
                    // Storing -1 marks the position as used, so a second accost message for the
                    // same user does not animate again.
                    hashMap.put(chatMessage.getOtherId(), -1);
                    RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                    View view = null;
                    // findViewByPosition returns null when the row is not laid out, and then
                    // nothing is drawn, although the position has already been cleared above.
                    View findViewByPosition = layoutManager != null ? layoutManager.findViewByPosition(intValue) : null;
                    if (findViewByPosition != null) {
                        view = findViewByPosition.findViewById(R.id.iv_accost);
                    }
                    if (view != null) {
                        // Place the gift icon over the accost button, relative to the root layout, and float it up
                        int[] location = new int[2];
                        ConstraintLayout rootLayout = binding.rootLayout;
                        rootLayout.getLocationInWindow(location);
                        // The root's top in window coordinates, subtracted below to turn the
                        // button's window y into rootLayout coordinates.
                        int rootTop = location[1];
                        view.getLocationInWindow(location);
                        PhotoView photoView = new PhotoView(dynamicListFragment.requireContext(), null);
                        int iconSizePx = DpUtil.iconSize();
                        // Centres the icon horizontally over the button: a 120 px button at window
                        // x 300 with a 48 px icon gives 36 + 300 = 336.
                        photoView.setTranslationX(((view.getWidth() - iconSizePx) / 2.0f) + location[0]);
                        // Lines up the icon's bottom edge with the button's bottom edge, measured
                        // from the root's top.
                        photoView.setTranslationY((float) location[1] + view.getHeight() - iconSizePx - rootTop);
                        photoView.setLayoutParams(new ConstraintLayout.LayoutParams(iconSizePx, iconSizePx));
                        rootLayout.addView(photoView);
                        photoView.loadImage(findGiftById.getIcon(), false);
                        // Raises the icon by 100 dp over 800 ms with easing at both ends, and the
                        // listener receives the binding and this view.
                        photoView.animate().translationYBy(-DpUtil.dpToPx(100.0f)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L).setListener(new PhotoRemoveListener(binding, photoView)).start();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The binding-first argument order builds the DynamicEvent mode (kind 0).
     */
    public AccostObserver(RefreshContentBinding refreshContentBinding, DynamicListFragment dynamicListFragment) {
        this.kind = 0;
        this.binding = refreshContentBinding;
        this.fragment = dynamicListFragment;
    }
}
