/*
 * Routes callbacks from several interfaces through one class: LiveData changes, popup item clicks,
 * banner clicks and cover-view lookups for the photo browser. Each instance is built with an int
 * kind and two objects, target and payload, which are usually the owning fragment and its view
 * binding. OnBannerClick and onChanged switch on kind to pick a branch, and each branch casts
 * target and payload to the types it expects. onItemClick, b and coverViewAt ignore kind and use a
 * single fixed pair of types. A mismatched kind and argument pair therefore fails with a
 * ClassCastException when the callback fires.
 */
package app.database;


import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import album.picker.PhotoBrowseDialog;
import com.js.ll.R;
import com.js.ll.component.fragment.AccostVoiceFragment;
import com.js.ll.component.fragment.FrequentPhrasesFragment;
import com.js.ll.component.fragment.UserCenterFragment;
import com.js.ll.component.view.PhotoView;
import com.js.chat.entity.AudioClip;
import com.js.chat.entity.BannerItem;
import com.js.chat.entity.CallTiming;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.ContentItem2;
import com.js.chat.entity.GiftRecord;
import com.js.chat.entity.ImageSource;
import com.js.chat.entity.MediaMessage;
import com.js.chat.entity.MenuItem2;
import com.js.chat.entity.Moment;
import com.js.chat.entity.ServiceInfo;
import com.js.chat.entity.UserAlbumItem;
import com.js.chat.entity.UserSession;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adapter.DynamicAdapter;
import adapter.SignDayAdapter;

import app.api.MomentApi;
import app.core.GiftManager;
import app.dialog.SignResultDialog;
import app.fragment.ActivityNavigatorKt;
import app.ui.AccostVoiceConsumer;
import app.ui.CallFragment;
import app.ui.ConsumerDispatcher;
import app.ui.ConversationFragment;
import app.ui.DynamicDetailFragment;
import app.ui.HomeFragment;
import app.ui.InitScrollCoroutineKt;
import app.ui.ErrorLogConsumer;
import app.ui.PhotoRemoveListener2;
import app.ui.PhotoRemoveListener3;
import app.ui.SearchFragment;
import app.ui.SquareFragment;
import app.ui.TaskFragment;
import app.viewmodel.DeleteErrorConsumer;
import app.viewmodel.GenericErrorLogHandler;
import app.viewmodel.MomentVm;
import app.viewmodel.RemoveCommentConsumer;
import app.viewmodel.ResultForwarder;
import app.viewmodel.AccostVoiceVM;
import app.viewmodel.TechniqueVM;
import app.databinding.BaseCallScreenBinding;
import app.databinding.ChatInputBinding;
import app.databinding.ContentBaseBinding;
import app.databinding.DualListBaseBinding;
import app.databinding.ListDetailBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.TabPagerBinding;
import app.util.DpUtil;
import com.rxjava.rxlife.KotlinExtensions;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.ObservableCall;
import rxhttp.wrapper.parse.Parser;
import http.ResponseParser;

public final class CallbackDispatcher
implements
androidx.lifecycle.Observer,
app.widget.ActionPopup.OnItemClickListener,
OnBannerListener, album.picker.PhotoBrowseDialog.CoverViewProvider {
    /**
     * Selects the branch in onChanged and OnBannerClick. Branches not listed fall to the default
     * case of each switch. For kinds 3 and 11 the binding is in target and the fragment is in
     * payload, which is the reverse of the other kinds.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 10 opens the link of the banner at index n. Every other kind opens the user-center
     * album at index n. An index outside the list throws.
     */
    @Override
    public final void OnBannerClick(Object object, int n) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 10:
                {
                    SquareFragment this$0 = (SquareFragment)target;
                    List list = (List)payload;
                    ActivityNavigatorKt.openWebPage(this$0, ((BannerItem)list.get(n)).getLink());
                    return;
                }
            default:
                {
                    Fragment this$0 = (UserCenterFragment)target;
                    Iterable albumList = (ArrayList)payload;
                    ArrayList arrayList = new ArrayList<>();
                    // Copies each album entry's image URL into an ImageItem. The browse dialog
                    // then opens on position n of the same order.
                    for (ImageSource it : (Iterable<ImageSource>)albumList) {
                        arrayList.add(new album.model.ImageItem(it.getImgUrl()));
                    }
                    PhotoBrowseDialog.newInstance(arrayList, n, 6).show(this$0.getChildFragmentManager(), "");
                    return;
                }
        }
    }

    /**
     * Deletes the captured comment from the captured moment. The call is bound to the view model's
     * lifecycle and observed on the main thread. On success, RemoveCommentConsumer receives the
     * view model and both ids so it can update local state.
     */
    @Override
    public final void onItemClick(int n, View view) {
        DynamicDetailFragment this$0 = (DynamicDetailFragment)this.target;
        Moment.MomentComment momentComment = (Moment.MomentComment)this.payload;
        MomentVm momentVm = this$0.getViewModel();
        int momentId = this$0.getMomentId();
        int commentId = momentComment.getId();
        KotlinExtensions.lifeOnMain(MomentApi.deleteComment(momentId, commentId), momentVm)
                .subscribe(new RemoveCommentConsumer(momentVm, momentId, commentId), DeleteErrorConsumer.INSTANCE);
    }

    public final Object apply(Object object) {
        throw null;
    }

    /**
     * Returns true for every click. It only reports the click through the adapter's point listener
     * when the current user wrote the moment or the comment.
     */
    public final boolean b(View view, Object object) {
        Moment item = (Moment)this.target;
        DynamicAdapter self = (DynamicAdapter)this.payload;
        Moment.MomentComment comment = (Moment.MomentComment)object;
        long userId = UserSession.getId();
        // only the author of the moment or of the comment gets the menu
        if (item.getUseridx() == userId || comment.getUserIdx() == userId) {
            kotlin.jvm.functions.Function4<Integer, Integer, View, android.graphics.Point, kotlin.Unit> listener = self.getPointClickListener();
            // With no listener registered, the click is consumed and nothing happens.
            if (listener != null) {
                Integer momentId = item.getId();
                Integer commentId = comment.getId();
                listener.invoke(momentId, commentId, view, self.getTmpPoint());
            }
        }
        return true;
    }

    /**
     * Finds the on-screen image of the n-th browsed photo. It scans conversationList for the first
     * message whose URL equals that photo's path. For example, a match on the third message gives
     * position 2. The result is null when there is no match, no layout manager, or the row is not
     * currently laid out.
     */
    @Override
    public final ImageView coverViewAt(int n) {
        ConversationFragment this$0 = (ConversationFragment)this.target;
        ArrayList photoItems = (ArrayList)this.payload;
        Iterator<ChatMessage> iterator = this$0.conversationList.iterator();
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            ChatMessage chatMessage = iterator.next();
            if (((album.model.ImageItem)photoItems.get(n)).path.equals(chatMessage.getUrl())) {
                break;
            }
            position++;
        }
        ImageView imageView = null;
        if (position != -1) {
            // findViewByPosition only returns attached rows, so a message that has been scrolled
            // off screen yields null.
            RecyclerView.LayoutManager layoutManager = ((ChatInputBinding)this$0.getBinding()).messageList.getLayoutManager();
            View itemView;
            if (layoutManager != null) {
                itemView = layoutManager.findViewByPosition(position);
            } else {
                itemView = null;
            }
            if (itemView != null) {
                imageView = (ImageView)itemView.findViewById(R.id.iv_image);
            }
        }
        return imageView;
    }

    /**
     * Each branch casts object to the value type its LiveData emits: AudioClip for kinds 2 and 6,
     * CallTiming for 3, ChatMessage for 7, 8 and the default, and ServiceInfo for 11.
     */
    @Override
    public final void onChanged(Object object) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 2: {
                AccostVoiceFragment this$0 = (AccostVoiceFragment)target;
                RecyclerBinding2 binding = (RecyclerBinding2)payload;
                AudioClip audioClip = (AudioClip)object;
                AccostVoiceVM speechVm = this$0.getViewModel();
                File file = audioClip.getFile();
                int sec = audioClip.getSec();
                // Uploads the recorded clip as a multipart form with its duration in seconds. Case
                // 6 sends the same request, except that type is 0 instead of 1.
                RxHttpFormParam request = RxHttp.postForm("/api/v1/SpeechTechnique/Add");
                request.add("type", 1);
                request.add("fileType", 2);
                request.add("duration", sec);
                request.addFile("file", file);
                request.setMultiForm();
                // The added greeting, as case 6 and the list read it.
                Parser<ContentItem2> parser = ResponseParser.wrap(ContentItem2.class);
                KotlinExtensions.lifeOnMain(new ObservableCall<>(request, parser), speechVm)
                        .subscribe(new AccostVoiceConsumer<>(this$0, binding), ErrorLogConsumer.INSTANCE);
                return;
            }
            case 3: {
                BaseCallScreenBinding binding = (BaseCallScreenBinding)target;
                CallFragment this$0 = (CallFragment)payload;
                CallTiming callTiming = (CallTiming)object;
                // The call duration is also written to the static CallManager field, so code
                // outside this fragment can read the latest value.
                call.CallManager.callDuration = callTiming.getCallTime();
                String callTime = format.FormatKt.formatDuration(callTiming.getCallTime());
                binding.tvTime.setText(callTime);
                String countdown = format.FormatKt.formatDuration(callTiming.getCountdown());
                binding.tvFreeCountdown.setText(countdown);
                // Treats lastEventTime as an uptime-millisecond instant and converts the time left
                // to whole seconds. For example, 4500 ms left gives 4. Under one second gives 0,
                // and the text is then left as it was.
                long remaining = (this$0.lastEventTime - SystemClock.uptimeMillis()) / 1000;
                // When the remainder is zero or negative, the description keeps its current
                // visibility and text.
                if (remaining > 0L) {
                    TextView endDescText = binding.tvAuthEndCallDesc;
                    endDescText.setVisibility(View.VISIBLE);
                    endDescText.setText(Html.fromHtml(this$0.getString(R.string.auth_end_call_desc, Long.valueOf(remaining))));
                }
                return;
            }
            case 6: {
                FrequentPhrasesFragment this$0 = (FrequentPhrasesFragment)target;
                DualListBaseBinding binding = (DualListBaseBinding)payload;
                AudioClip audioClip = (AudioClip)object;
                TechniqueVM techniqueVm = this$0.getViewModel();
                File file = audioClip.getFile();
                int sec = audioClip.getSec();
                // Kind 1 of ConsumerDispatcher handles the added item. ResultForwarder passes the
                // parsed result on to it.
                ConsumerDispatcher onAdded = new ConsumerDispatcher(1, this$0, binding);
                RxHttpFormParam request = RxHttp.postForm("/api/v1/SpeechTechnique/Add");
                request.add("type", 0);
                request.add("fileType", 2);
                request.add("duration", sec);
                request.addFile("file", file);
                request.setMultiForm();
                Parser<ContentItem2> parser = ResponseParser.wrap(ContentItem2.class);
                KotlinExtensions.lifeOnMain(new ObservableCall<>(request, parser), techniqueVm)
                        .subscribe(new ResultForwarder<>(onAdded), GenericErrorLogHandler.INSTANCE);
                return;
            }
            case 7: {
                HomeFragment this$0 = (HomeFragment)target;
                TabPagerBinding tabPagerBinding = (TabPagerBinding)payload;
                ChatMessage chatMessage = (ChatMessage)object;
                // Only red-packet accost messages from the other side start the scroll. The
                // coroutine runs in the fragment's lifecycle scope, so it is cancelled with that
                // lifecycle.
                if (chatMessage.isRedPacketAccostMsg() && !chatMessage.fromMe()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> InitScrollCoroutineKt.initScroll(tabPagerBinding, this$0, continuation));
                }
                return;
            }
            case 8: {
                SearchFragment this$0 = (SearchFragment)target;
                ContentBaseBinding binding = (ContentBaseBinding)payload;
                ChatMessage chatMessage = (ChatMessage)object;
                GiftRecord gift = GiftManager.findGiftById(chatMessage.getAttach().getGiftId());
                HashMap accostPositions = this$0.accostPositions;
                // Maps the other user's id to the list row where the accost was sent. A missing
                // entry reads as -1, meaning no animation is pending for that user.
                Integer storedPosition = (Integer)accostPositions.get(chatMessage.getOtherId());
                int position = storedPosition == null ? -1 : storedPosition;
                // The animation needs four things: an accost message, sent by the current user, a
                // pending row for the recipient, and a known gift.
                if (chatMessage.isAccostMsg() && chatMessage.getFromId() == UserSession.getId() && position != -1 && gift != null) {
                    // The entry is cleared before the view lookup, so a later message for the same
                    // user does not replay the animation, even when the row cannot be found.
                    accostPositions.put(chatMessage.getOtherId(), -1);
                    RecyclerView.LayoutManager layoutManager = binding.listView.getLayoutManager();
                    View itemView;
                    View accostView;
                    if (layoutManager != null && (itemView = layoutManager.findViewByPosition(position)) != null) {
                        accostView = itemView.findViewById(R.id.iv_accost);
                    } else {
                        accostView = null;
                    }
                    if (accostView != null) {
                        // float the gift icon up from the accost button
                        int[] location = new int[2];
                        ConstraintLayout titleLayout = binding.titleLayout;
                        titleLayout.getLocationInWindow(location);
                        // layoutTop is the window y of titleLayout. It is subtracted below because
                        // the icon's translation is measured inside titleLayout.
                        int layoutTop = location[1];
                        accostView.getLocationInWindow(location);
                        PhotoView photoView = new PhotoView(this$0.requireContext(), null);
                        int size = DpUtil.iconSize();
                        float x = location[0];
                        // Centres the icon horizontally on the accost view. For example, with x
                        // 100, width 60 and size 40, this gives 100 + 10 = 110.
                        photoView.setTranslationX((accostView.getWidth() - size) / 2.0F + x);
                        // Aligns the icon's bottom with the view's bottom. For example, with y
                        // 500, height 60, size 40 and layoutTop 100, this gives 420.
                        photoView.setTranslationY((float)location[1] + accostView.getHeight() - size - layoutTop);
                        photoView.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
                        titleLayout.addView(photoView);
                        photoView.loadImage(gift.getIcon(), false);
                        // Raises the icon by 100 dp over 800 ms. PhotoRemoveListener2 receives the
                        // binding and the icon view.
                        photoView.animate().translationYBy(-(float)DpUtil.dpToPx(100.0F))
                                .setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L)
                                .setListener(new PhotoRemoveListener2(binding, photoView)).start();
                    }
                }
                return;
            }
            case 11: {
                ListDetailBinding listDetailBinding = (ListDetailBinding)target;
                Fragment this$0 = (TaskFragment)payload;
                ServiceInfo it = (ServiceInfo)object;
                // Only ret 1 disables the sign button, advances the day list and shows the result
                // dialog. Any other value changes nothing.
                if (it.getRet() == 1) {
                    listDetailBinding.text3.setEnabled(false);
                    RecyclerView.Adapter adapter = listDetailBinding.secondList.getAdapter();
                    SignDayAdapter signDayAdapter;
                    // The list may have no adapter or an adapter of another type. The day list
                    // update is then skipped, but the dialog below is still shown.
                    if (adapter instanceof SignDayAdapter) {
                        signDayAdapter = (SignDayAdapter)adapter;
                    } else {
                        signDayAdapter = null;
                    }
                    if (signDayAdapter != null) {
                        List<MenuItem2> days = (List<MenuItem2>) (List<?>) signDayAdapter.getData();
                        if (days != null) {
                            // the number of signed days is the index of today
                            int todayIdx = 0;
                            for (MenuItem2 day : days) {
                                if (day.getStatus() == 1) {
                                    todayIdx++;
                                }
                            }
                            // With every day already signed, todayIdx equals the list size.
                            // getOrNull then returns null and no status changes, but
                            // notifyItemChanged still receives that index. With 7 days and 3
                            // signed, index 3 is marked and the text shows day 4.
                            MenuItem2 menuItem2 = kotlin.collections.CollectionsKt.getOrNull(days, todayIdx);
                            if (menuItem2 != null) {
                                menuItem2.setStatus(1);
                            }
                            signDayAdapter.notifyItemChanged(todayIdx);
                            String string = this$0.getString(R.string.sign_x_day, Integer.valueOf(todayIdx + 1));
                            listDetailBinding.text4.setText(string);
                            ProgressBar progressBar = listDetailBinding.progressBar;
                            // The division happens last. For example, with max 100 and todayIdx
                            // 3, progress is 3 * 100 / 6 = 50, and todayIdx 6 gives 100.
                            progressBar.setProgress(todayIdx * progressBar.getMax() / 6);
                        }
                    }
                    SignResultDialog dialog = new SignResultDialog();
                    dialog.info = it;
                    dialog.show(this$0.getParentFragmentManager(), false);
                }
                return;
            }
            default: {
                UserCenterFragment this$0 = (UserCenterFragment)target;
                ProfileDetailBinding binding = (ProfileDetailBinding)payload;
                ChatMessage chatMessage = (ChatMessage)object;
                GiftRecord gift = GiftManager.findGiftById(chatMessage.getAttach().getGiftId());
                // Counts pending accost animations for each user id. A missing entry counts as 0.
                HashMap<Long, Integer> accostCounts = this$0.accostCounts;
                Integer storedCount = accostCounts.get(chatMessage.getOtherId());
                int count = storedCount != null ? storedCount : 0;
                if (chatMessage.isAccostMsg() && chatMessage.getFromId() == UserSession.getId() && count > 0 && gift != null) {
                    // Each matching message uses up one pending count, so a count of 2 plays the
                    // animation for two messages.
                    accostCounts.put(chatMessage.getOtherId(), count - 1);
                    // float the gift icon up from the accost button
                    int[] location = new int[2];
                    // imageFifth is a fixed view in the profile layout, so no list-row lookup is
                    // needed here.
                    View accostView = binding.imageFifth;
                    accostView.getLocationInWindow(location);
                    PhotoView photoView = new PhotoView(this$0.requireContext(), null);
                    int size = DpUtil.iconSize();
                    float x = location[0];
                    photoView.setTranslationX((accostView.getWidth() - size) / 2.0F + x);
                    // Unlike kind 8, the window y is used directly, with no offset for the parent.
                    // The result places the icon's bottom at the accost view's bottom within
                    // constraintThird.
                    photoView.setTranslationY((float)location[1] + accostView.getHeight() - size);
                    photoView.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
                    binding.constraintThird.addView(photoView);
                    photoView.loadImage(gift.getIcon(), false);
                    photoView.animate().translationYBy(-(float)DpUtil.dpToPx(100.0F))
                            .setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L)
                            .setListener(new PhotoRemoveListener3(binding, photoView)).start();
                }
                return;
            }
        }
    }
}
