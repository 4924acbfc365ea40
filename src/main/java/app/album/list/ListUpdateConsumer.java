/*
 * Observes LiveData for several screens, with mode selecting which owner and target types the
 * casts expect and what a change does. Mode 0 shows a video folder in VideoListActivity, modes 1
 * and 2 float a gift icon upward when the current user sends an accost message, and any other mode
 * scrolls a message list to the first unread conversation. The owner, target and data types must
 * match the mode, or the casts throw ClassCastException.
 */
package app.album.list;

import album.picker.VideoListAdapter;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.activity.VideoListActivity;
import com.js.ll.R;
import com.js.ll.component.view.PhotoView;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.UserSession;
import com.js.chat.entity.GiftRecord;
import com.js.chat.entity.Placeholder;

import app.core.GiftManager;
import app.databinding.FragmentRecordListBaseBinding;
import app.databinding.HomeContentBinding;
import app.databinding.ListEmptyBinding;
import album.model.VideoFolder;
import app.ui.DynamicDetailFragment;
import app.ui.HotAnchorFragment;
import app.ui.MessageListFragment;
import app.ui.RemoveViewOnAnimationEnd;
import app.ui.ViewRemoveOnEndListener;
import app.util.DpUtil;

public final class ListUpdateConsumer implements Observer {
    public final int mode;
    public final Object owner, target;

    public ListUpdateConsumer(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (mode) {
            case 0: {
                var self = (VideoListActivity) owner;
                var rv = (RecyclerView) target;
                var folder = (VideoFolder) data;
                int flag = VideoListActivity.NO_RESULT;
                // A null folder or folder name leaves the screen untouched, including the progress
                // dialog.
                if (folder == null) return;
                String name = folder.name;
                if (name == null) return;
                self.albumTextView.setText(name);
                if (self.progressDialog.isShowing()) {
                    self.progressDialog.dismiss();
                }

                // The adapter is created once, on the first folder, and wired with the selection
                // and item click handlers; later changes only ask the existing adapter to redraw.
                RecyclerView.Adapter adp = self.pendingLoad;
                if (adp == null) {
                    VideoListAdapter videoAdapter = new VideoListAdapter(self, folder.videos);
                    self.pendingLoad = videoAdapter;
                    videoAdapter.itemClickListener3 = new SelectClickListener(self, 1);
                    videoAdapter.itemClickListener = new VideoListClickHandler(self);
                    rv.setAdapter(videoAdapter);
                } else if (adp != null) {
                    adp.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                var self = (DynamicDetailFragment) owner;
                var binding = (HomeContentBinding) target;
                var msg = (ChatMessage) data;
                int flag = DynamicDetailFragment.ZERO;

                GiftRecord gift = GiftManager.findGiftById(msg.getAttach().getGiftId());
                // acceptCounts is keyed by the other user's id and holds how many gift animations
                // are still owed for that user; a missing entry counts as 0, so no animation
                // plays.
                Integer num = (Integer) self.acceptCounts.get(msg.getOtherId());
                if (num == null) {
                    num = 0;
                }
                int count = num;
                if (msg.isAccostMsg() && msg.getFromId() == UserSession.getId() && count > 0 && gift != null) {
                    var layout = binding.frameContainer;

                    // Decrementing before animating means each stored count allows exactly that
                    // many animations, one per qualifying message.
                    self.acceptCounts.put(msg.getOtherId(), count - 1);
                    int[] location = new int[2];
                    layout.getLocationInWindow(location);
                    int parentY = location[1];

                    View view = binding.imageFirst;
                    view.getLocationInWindow(location);
                    int viewX = location[0];
                    int viewY = location[1];

                    var img = new PhotoView(self.requireContext(), null);
                    int sizePx = DpUtil.iconSize();
                    // The icon is centered horizontally over imageFirst and its bottom edge is
                    // aligned with the view's bottom, measured from the container's top: viewY
                    // 500, height 120, icon 60 and container at 100 give y = 500 + 120 - 60 - 100
                    // = 460.
                    float x = viewX + (view.getWidth() - sizePx) / 2f;
                    float y = (viewY + view.getHeight()) - sizePx - parentY;
                    img.setTranslationX(x);
                    img.setTranslationY(y);
                    img.setLayoutParams(new ConstraintLayout.LayoutParams(sizePx, sizePx));
                    layout.addView(img);
                    img.loadImage(gift.getIcon(), false);
                    // The icon rises 100dp over 800 ms with ease-in-out, and the end listener is
                    // given the binding and the icon.
                    img.animate().translationYBy(-DpUtil.dp(100)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L).setListener(new ViewRemoveOnEndListener(binding, img)).start();
                }
                break;
            }
            case 2: {
                var self = (HotAnchorFragment) owner;
                var binding = (FragmentRecordListBaseBinding) target;
                var msg = (ChatMessage) data;

                var gift = GiftManager.findGiftById(msg.getAttach().getGiftId());
                // pendingPositions maps the other user's id to the list row whose accost button
                // was used; -1 or a missing entry means no animation is due.
                Integer num = (Integer) self.pendingPositions.get(msg.getOtherId());
                int position = -1;
                if (num != null) {
                    position = num;
                }

                if (msg.isAccostMsg() && msg.getFromId() == UserSession.getId() && position != -1 && gift != null) {
                    // The entry is reset to -1 before the row lookup, so a row that is scrolled
                    // off screen uses up the pending animation without showing it.
                    self.pendingPositions.put(msg.getOtherId(), -1);

                    RecyclerView.LayoutManager lm = binding.loadMoreList.getLayoutManager();
                    // findViewByPosition returns only rows currently laid out, so the icon starts
                    // from the accost button of that visible row.
                    var itemView = lm != null ? lm.findViewByPosition(position) : null;
                    View view = itemView != null ? itemView.findViewById(R.id.iv_accost) : null;
                    if (view == null) return;

                    var layout = binding.rootLayout;
                    int[] location = new int[2];
                    layout.getLocationInWindow(location);
                    int parentY = location[1];

                    view.getLocationInWindow(location);
                    int viewX = location[0];
                    int viewY = location[1];

                    var img = new PhotoView(self.requireContext(), null);
                    int sizePx = DpUtil.iconSize();
                    float x = viewX + (view.getWidth() - sizePx) / 2f;
                    float y = (viewY + view.getHeight()) - sizePx - parentY;
                    img.setTranslationX(x);
                    img.setTranslationY(y);
                    img.setLayoutParams(new ConstraintLayout.LayoutParams(sizePx, sizePx));
                    layout.addView(img);
                    img.loadImage(gift.getIcon(), false);
                    img.animate().translationYBy(-DpUtil.dp(100)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L).setListener(new RemoveViewOnAnimationEnd(binding, img)).start();
                }
                break;
            }
            default: {
                var self = (MessageListFragment) owner;
                var binding = (ListEmptyBinding) target;
                var state = (Placeholder) data;
                int which = MessageListFragment.DEFAULT_TYPE;

                // scroll to the first conversation with unread messages, or to the top
                int position = -1, i = 0;
                // i counts the conversations passed before the first one with unread messages:
                // unread counts 0, 0, 3 give position 2; with none unread, or no conversations,
                // position stays -1 and becomes 0.
                for (var x : self.conversations) {
                    boolean hasUnread = x.getUnreadCount() > 0;
                    if (!hasUnread) {
                        i++;
                    } else {
                        position = i;
                        break;
                    }
                }

                if (position < 0) {
                    position = 0;
                }
                binding.rv.smoothScrollToPosition(position);
                break;
            }
        }
    }
}
