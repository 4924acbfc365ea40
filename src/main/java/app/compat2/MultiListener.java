/*
 * One adapter object serves as many kinds of UI and data callbacks. The constructor stores a
 * target and an integer kind; each interface method casts the target to the type that kind implies
 * and runs that screen's action. onLoadMore, onChanged, onRefresh and run switch on kind and send
 * any unlisted kind to their default branch. onCommitContent, apply, onScrollChange and
 * onActivityResult ignore kind and assume one fixed target type. A kind must therefore match both
 * the target passed in and the interface the listener is registered under, or a cast throws
 * ClassCastException.
 */
package app.compat2;

import android.app.Service;
import android.content.ClipData;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.arch.core.util.Function;
import app.base.BaseDialog;
import app.lifecycle.OnLoadMoreListener;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.media.PermissionRequester;
import app.dialog.LoadingDialog;
import app.launcher.ToastUtil;
import app.databinding.ChatInputBinding;
import app.databinding.ListDetailBinding;
import app.databinding.PhoneLoginBaseBinding;
import app.databinding.WebViewBase;
import app.util.DpUtil;
import io.reactivex.rxjava3.functions.Action;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import agora.AgoraHolder;
import agora.WorkerThread;
import call.CallManager;
import app.util.FileUtils;
import app.viewmodel.HotRankListVM;
import app.viewmodel.IntimacyPagingVM;
import app.viewmodel.MyMomentsViewModel;
import app.viewmodel.VideoTalkViewModel;
import app.ui.BindRecordListFragment;
import app.ui.CallRecordFragment;
import app.ui.ContactListFragment;
import app.ui.ConversationFragment;
import app.ui.DiscountFragment;
import app.ui.DynamicListFragment;
import app.ui.DynamicMessageFragment;
import app.ui.FriendsFragment;
import app.ui.HotAnchorFragment;
import app.ui.LoginFragment;
import app.ui.PhoneLoginFragment;
import app.ui.PrettyAnchorFragment;
import app.ui.ReportListFragment;
import app.ui.SearchFragment;
import app.ui.TaskFragment;
import app.ui.VisitListFragment;
import app.ui.VoiceDiscountFragment;
import app.ui.WebViewFragment;
import ui.fragment.ToolbarFragment;

import com.example.album.view.LoadMoreRecyclerView;
import com.js.ll.R;
import com.js.ll.component.fragment.AuthPhoneFragment;
import com.js.ll.component.fragment.BindUserFragment;
import com.js.ll.component.fragment.BlackFragment;
import com.js.ll.component.fragment.UserCenterFragment;
import com.js.ll.component.service.FloatWindowService;
import com.js.ll.component.service.FloatWindowVideoService;

import com.js.chat.entity.CallTiming;
import com.js.chat.entity.ChatMessage;
import com.js.chat.entity.ChatMessage2;
import com.js.chat.entity.OtherUserId;
import com.js.chat.entity.Sentinel;
import com.js.chat.entity.TaskReward;
import com.js.chat.entity.UserInfo;
import com.js.chat.entity.WebTokenResult;

public final class MultiListener implements OnCommitContentListener, Function, ActivityResultCallback, Action, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, Observer, LoadMoreRecyclerView.OnLoadMoreListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Selects the branch in the switching callbacks; only the values named in their cases have
     * their own behaviour, and every other value falls to the default.
     */
    public final int kind;
    /**
     * Held as Object and cast on each call; its expected type depends on kind and on which
     * callback runs.
     */
    public final Object target;

    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean result = false;
        // On API 25+ with the lowest flag bit set, permission for the content URI is requested
        // first. If that request fails, the call ends with false and no content is inserted.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return result;
            }
            InputContentInfo info = (InputContentInfo) inputContent.unwrap();
            // The caller's bundle is copied rather than changed, and a new one is made when none
            // was given, before the platform content info is added under the androidx key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        InputContentInfoCompat source;
        // The clip holds a single item, the content URI, labelled with the input content's
        // description.
        ClipData data = new ClipData(inputContent.getDescription(), new ClipData.Item((source = inputContent).getContentUri()));
        // The builder picks its platform form by API level; the clip and the source (2, input
        // method) are the same on every level.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, 2);
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(bundle);
        // A null result means nothing was left unhandled by the view.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            result = true;
        }
        return result;
    }

    @Override
    public final boolean onLoadMore() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5: {
                BindRecordListFragment fragment5 = (BindRecordListFragment) target;
                int defaultType = BindRecordListFragment.DEFAULT_TYPE;
                // checkNotNullParameter throws NullPointerException when the fragment is null,
                // before its view model is reached; every branch below does the same check.
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                return fragment5.getViewModel().loadMore();
            }
            case 8: {
                CallRecordFragment fragment8 = (CallRecordFragment) target;
                int defaultValue = CallRecordFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment8, "this$0");
                return fragment8.getViewModel().loadMore();
            }
            case 12: {
                DynamicListFragment fragment12 = (DynamicListFragment) target;
                int defaultType = DynamicListFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(fragment12, "this$0");
                return fragment12.getViewModel().loadMore();
            }
            case 14: {
                FriendsFragment fragment14 = (FriendsFragment) target;
                int defaultInt = FriendsFragment.defaultInt;
                Intrinsics.checkNotNullParameter(fragment14, "this$0");
                return fragment14.getViewModel().loadMore();
            }
            case 15: {
                HotAnchorFragment fragment15 = (HotAnchorFragment) target;
                int defaultTabId = HotAnchorFragment.DEFAULT_TAB_ID;
                Intrinsics.checkNotNullParameter(fragment15, "this$0");
                return fragment15.getViewModel().loadMore();
            }
            case 19: {
                ReportListFragment fragment19 = (ReportListFragment) target;
                int defaultType = ReportListFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(fragment19, "this$0");
                return fragment19.getViewModel().loadMore();
            }
            case 20: {
                SearchFragment fragment20 = (SearchFragment) target;
                int defaultId = SearchFragment.defaultId;
                Intrinsics.checkNotNullParameter(fragment20, "this$0");
                return fragment20.getViewModel().loadMore();
            }
            case 23: {
                DiscountFragment fragment23 = (DiscountFragment) target;
                int defaultValue = DiscountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment23, "this$0");
                // This fragment exposes its view model as getDiscountViewModel rather than
                // getViewModel.
                return fragment23.getDiscountViewModel().loadMore();
            }
            case 24: {
                VisitListFragment fragment24 = (VisitListFragment) target;
                int defaultType = VisitListFragment.defaultType;
                Intrinsics.checkNotNullParameter(fragment24, "this$0");
                return fragment24.getViewModel().loadMore();
            }
            default: {
                VoiceDiscountFragment voiceFragment = (VoiceDiscountFragment) target;
                int defaultIndex = VoiceDiscountFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(voiceFragment, "this$0");
                return voiceFragment.getVoiceViewModel().loadMore();
            }
        }
    }

    /** The album list's load-more listener asks under this name. */
    @Override // com.example.album.view.LoadMoreRecyclerView.OnLoadMoreListener
    public final boolean loadMore() {
        return onLoadMore();
    }

    @Override // app.arch.Function
    public final Object apply(Object obj) {
        RoomDatabase helper = (RoomDatabase) target;
        SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
        helper.endTransaction();
        return null;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ToolbarFragment fragment = (UserCenterFragment) target;
        int defaultValue = UserCenterFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "<anonymous parameter 0>");
        float threshold = DpUtil.dp2px(100.0F);
        float alpha = (scrollY - threshold) / threshold;
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        if (alpha > 0.0f) {
            View appBar = fragment.appBar;
            // appBar is a late-set field: reading it before it is set throws the
            // uninitialised-property exception, so the throw null after it is never reached.
            if (appBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appBar");
                throw null;
            }
            // The same alpha drives the white app-bar background and the dark tint used for the
            // navigation icon and the title, so all three fade together.
            int alphaValue2 = (int) (alpha * 255);
            appBar.setBackgroundColor(Color.argb(alphaValue2, 255, 255, 255));
            int argb = Color.argb(alphaValue2, 22, 23, 25);
            Drawable navigationIcon = fragment.getToolbar().getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_ATOP));
            }
            fragment.getToolbar().setTitleTextColor(argb);
        } else {
            View appBar = fragment.appBar;
            if (appBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appBar");
                throw null;
            }
            // Below the threshold the bar is fully transparent, and the navigation icon is tinted
            // with -1, which as an ARGB int is opaque white. The title colour 0 makes the title
            // fully transparent.
            appBar.setBackgroundColor(0);
            Drawable navigationIcon = fragment.getToolbar().getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
            }
            fragment.getToolbar().setTitleTextColor(0);
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10: {
                ConversationFragment fragment10 = (ConversationFragment) target;
                OtherUserId event = (OtherUserId) obj;
                int defaultOffset = ConversationFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(fragment10, "this$0");
                // Only a read receipt for the conversation that is open is acted on; any other
                // user id is ignored.
                if (event.getOtherId() == fragment10.otherUserId) {
                    int count = 0;
                    // Walks from the start of the list, marking the current user's unread messages
                    // read and counting every message passed, and stops at the first own message
                    // already read. For [own unread, other, own read, ...] the first message is
                    // marked, count reaches 2 and the loop stops, so items 0 and 1 are rebound.
                    for (ChatMessage message : fragment10.conversationList) {
                        if (message.fromMe()) {
                            if (message.isRead()) {
                                break;
                            }
                            message.markRead();
                        }
                        count++;
                    }
                    RecyclerView.Adapter adapter = ((ChatInputBinding) fragment10.getBinding()).messageList.getAdapter();
                    if (adapter != null) {
                        // Payload 110 is passed so the adapter can treat this as a partial change
                        // of those rows rather than a full rebind.
                        adapter.notifyItemRangeChanged(0, count, Integer.valueOf(110));
                    }
                    return;
                }
                return;
            }
            case 16: {
                LoginFragment fragment16 = (LoginFragment) target;
                WebTokenResult tokenResult = (WebTokenResult) obj;
                int defaultType = LoginFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(fragment16, "this$0");
                // Only the loading state is cleared; the token result itself is not read here.
                fragment16.dismissLoading();
                return;
            }
            case 17: {
                PhoneLoginFragment fragment17 = (PhoneLoginFragment) target;
                UserInfo userInfo = (UserInfo) obj;
                int defaultState = PhoneLoginFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment17, "this$0");
                ((LoadingDialog) fragment17.loadingDialog.getValue()).dismiss();
                return;
            }
            case 21: {
                ListDetailBinding binding21 = (ListDetailBinding) target;
                TaskReward reward = (TaskReward) obj;
                int defaultFlag = TaskFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding21, "$this_onViewCreated");
                RecyclerView.Adapter adapter = binding21.contentList.getAdapter();
                if (adapter != null) {
                    // The reward value is not read; the whole list is redrawn.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 26: {
                WebViewBase webViewBase = (WebViewBase) target;
                Sentinel sentinel = (Sentinel) obj;
                int defaultIndex = WebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(webViewBase, "$this_onViewCreated");
                // Any Sentinel emission triggers a reload; its value is not read.
                webViewBase.webView.reload();
                return;
            }
            case 27: {
                TextView textView = (TextView) target;
                CallTiming timing = (CallTiming) obj;
                int initialValue = FloatWindowService.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(textView, "$tvTime");
                // The shared call time is stored before it is shown, so the text and CallManager
                // always agree.
                CallManager.callDuration = timing.getCallTime();
                textView.setText(FileUtils.formatDuration(timing.getCallTime()));
                return;
            }
            default: {
                Service videoService = (FloatWindowVideoService) target;
                ChatMessage2 message2 = (ChatMessage2) obj;
                int initialValue = FloatWindowVideoService.INITIAL_VALUE;
                // The message content is shown as a toast and the service stops itself. Every
                // shared CallManager field is then reset to its idle value, and the RTC channel is
                // left if a worker exists, so the next call starts from the idle values.
                Intrinsics.checkNotNullParameter(videoService, "this$0");
                ToastUtil.show(message2.getContent(), false);
                videoService.stopSelf();
                // Reset the shared call state after the call ends
                CallManager.callConnected = false;
                CallManager.callUserId = 0L;
                CallManager.callRecord2 = null;
                CallManager.callSession = null;
                CallManager.micMuted = false;
                CallManager.speakerMuted = false;
                CallManager.callDuration = 0;
                // The worker is static and null when no RTC engine was created; leaving the
                // channel is then skipped.
                WorkerThread rtcEngine = AgoraHolder.worker;
                if (rtcEngine != null) {
                    rtcEngine.rtcEngine.leaveChannel();
                }
                return;
            }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7: {
                BlackFragment fragment7 = (BlackFragment) target;
                int value = BlackFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                fragment7.getViewModel().refresh();
                return;
            }
            case 9: {
                ContactListFragment fragment9 = (ContactListFragment) target;
                int initialValue = ContactListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment9, "this$0");
                fragment9.getViewModel().refresh();
                return;
            }
            case 13: {
                // DynamicMessageFragment, like PrettyAnchorFragment below, holds its view model as
                // a lazy value that is read through getValue.
                DynamicMessageFragment fragment13 = (DynamicMessageFragment) target;
                int defaultType = DynamicMessageFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(fragment13, "this$0");
                ((MyMomentsViewModel) fragment13.viewModel.getValue()).refresh();
                return;
            }
            default: {
                PrettyAnchorFragment fragment = (PrettyAnchorFragment) target;
                int defaultTab = PrettyAnchorFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((HotRankListVM) fragment.viewModel.getValue()).refresh();
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionRequester requester = (PermissionRequester) target;
        ActivityResult result = (ActivityResult) obj;
        int requestCode = requester.pendingRequestCode;
        String[] permissions = requester.permissionsByCode.get(requestCode);
        if (permissions != null && permissions.length > 0) {
            requester.permissionLauncher.launch(permissions);
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4: {
                PhoneLoginBaseBinding binding = (PhoneLoginBaseBinding) target;
                int defaultIndex = AuthPhoneFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(binding, "$this_onClick");
                TextView textView = binding.sendCodeText;
                textView.setEnabled(true);
                textView.setText(R.string.resend);
                return;
            }
            default: {
                BindUserFragment fragment = (BindUserFragment) target;
                int value = BindUserFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoadingDialog dialog = fragment.loadingDialog;
                // The dialog may be null if it was never created, and dismiss is called only while
                // it is showing.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
