/*
 * Serves a ConversationFragment in two roles. As a LiveData observer it takes GiftRecords sent by
 * the logged-in user or by the fragment's otherUserId while the fragment is resumed, fills in
 * animation URLs from GiftManager and passes them to showGiftCartoon. As a PhotoBrowseDialog cover
 * provider it finds the last conversation message that has user details and returns the ImageView
 * at the requested position inside that row's nested recycler.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.GiftRecord;
import com.js.chat.entity.UserSession;

import album.picker.PhotoBrowseDialog;

import app.core.GiftManager;

import app.databinding.ChatInputBinding;

import java.util.ArrayList;
import java.util.ListIterator;

public final class GiftMessageObserver implements Observer, PhotoBrowseDialog.CoverViewProvider {
    public final ConversationFragment fragment;

    public GiftMessageObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GiftRecord it = (GiftRecord) obj;
        ConversationFragment conversationFragment = this.fragment;
        if (conversationFragment.isResumed()) {
            if (it.getFromUserIdx() == UserSession.getId() || it.getFromUserIdx() == conversationFragment.otherUserId) {
                GiftRecord giftById = GiftManager.findGiftById(it.getGiftId());
                String str = null;
                // An unknown gift id leaves both URLs null, and showGiftCartoon is still called
                // with the record.
                it.setGiftCartoon(giftById != null ? giftById.getGiftCartoon() : null);
                if (giftById != null) {
                    str = giftById.getWebpIcon();
                }
                it.setWebpIcon(str);
                conversationFragment.showGiftCartoon(it);
            }
        }
    }

    @Override
    public final ImageView coverViewAt(int position) {
        View view;
        ConversationFragment conversationFragment = this.fragment;
        ArrayList<ChatMessage> arrayList = conversationFragment.conversationList;
        // Index of the last message that carries user details, or -1
        ListIterator<ChatMessage> listIterator = arrayList.listIterator(arrayList.size());
        int lastIndex;
        while (true) {
            if (!listIterator.hasPrevious()) {
                lastIndex = -1;
                break;
            }
            int previousIndex = listIterator.previousIndex();
            if (listIterator.previous().getUserDetail() != null) {
                lastIndex = previousIndex;
                break;
            }
        }
        ImageView imageView = null;
        if (lastIndex != -1) {
            RecyclerView.LayoutManager layoutManager = ((ChatInputBinding) conversationFragment.getBinding()).messageList.getLayoutManager();
            if (layoutManager != null) {
                // The list index is used directly as the outer recycler's adapter position.
                view = layoutManager.findViewByPosition(lastIndex);
            } else {
                view = null;
            }
            RecyclerView recyclerView = null;
            if (view != null) {
                recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            }
            View itemView = null;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                if (layoutManager2 != null) {
                    // Here position counts within the nested recycler, not within the conversation
                    // list.
                    itemView = layoutManager2.findViewByPosition(position);
                }
            }
            if (itemView instanceof ImageView) {
                imageView = (ImageView) itemView;
            }
        }
        return imageView;
    }
}
