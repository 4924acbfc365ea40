/*
 * One callback class serving four listener interfaces, with type and an untyped target choosing
 * what each call does. As a LiveData observer it handles a payment result for a web view, a
 * call-end message that stops the floating call window and resets the shared CallManager state, or
 * a call-timing tick. As a refresh listener it reloads one of three list view models. As an Rx
 * action it reloads technique config or advances the upload queue. As a push listener it registers
 * the device's push identity.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.js.ll.component.service.FloatWindowService;
import com.js.ll.component.service.FloatWindowVideoService;
import com.js.chat.entity.PayResult;
import com.js.chat.entity.ChatMessage2;
import com.js.chat.entity.CallTiming;
import com.js.chat.entity.UploadTask;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

import app.util.FileUtils;
import app.core.ActionRegistry;
import app.core.UploadQueueManager;
import app.databinding.WebViewBase;
import app.push.PushRegistration;
import agora.AgoraHolder;
import agora.WorkerThread;
import call.CallManager;
import app.launcher.ToastUtil;
import app.viewmodel.FateAndTechniqueViewModel;

public final class MultiCallback implements SwipeRefreshLayout.OnRefreshListener, Observer, Action, IPushActionListener {
    /**
     * Each method treats unmatched types as its default, so the type given must fit the interface
     * the object is registered as, or the default branch casts the target to the wrong class.
     */
    public final int type;
    /**
     * Its class depends on type and method: a view binding, service, TextView, fragment, view
     * model, Context or UploadTask.
     */
    public final Object target;

    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 3:
                WebViewBase webViewBase = (WebViewBase) this.target;
                PayResult apiResult = (PayResult) obj;
                int webDefaultType = WebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(webViewBase, "$this_onViewCreated");
                // On success the page is reloaded in place; otherwise the result's message is
                // shown through ToastUtil.
                if (apiResult.isSuccess()) {
                    webViewBase.webView.reload();
                    return;
                } else {
                    ToastUtil.show(apiResult.getMsg(), false);
                    return;
                }
            case 4:
                FloatWindowService floatWindowService = (FloatWindowService) this.target;
                ChatMessage2 callEndMessage = (ChatMessage2) obj;
                int serviceInitialValue = FloatWindowService.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(floatWindowService, "this$0");
                ToastUtil.show(callEndMessage.getContent(), false);
                // The service stops itself first; the static call fields below are then reset so a
                // new call starts from defaults.
                floatWindowService.stopSelf();
                CallManager.callConnected = false;
                CallManager.callRecord2 = null;
                CallManager.callSession = null;
                CallManager.micMuted = false;
                CallManager.speakerMuted = false;
                CallManager.callDuration = 0;
                WorkerThread rtcClient = AgoraHolder.worker;
                // The RTC worker may not exist; when it does, its engine leaves the current
                // channel.
                if (rtcClient != null) {
                    rtcClient.rtcEngine.leaveChannel();
                    return;
                }
                return;
            default:
                CallTiming callTiming = (CallTiming) obj;
                int videoInitialValue = FloatWindowVideoService.INITIAL_VALUE;
                TextView textView = (TextView) this.target;
                Intrinsics.checkNotNullParameter(textView, "$tvTime");
                // The duration is stored globally as well as shown, and is reset to 0 when a call
                // ends through the type 4 branch.
                CallManager.callDuration = callTiming.getCallTime();
                textView.setText(FileUtils.formatCallTime(callTiming.getCallTime()));
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Any type other than 0 or 1 lands on VoiceDiscountFragment here, including types meant
        // for the other interfaces.
        switch (this.type) {
            case 0:
                int discountDefault = DiscountFragment.DEFAULT_VALUE;
                DiscountFragment discountFragment = (DiscountFragment) this.target;
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                discountFragment.getDiscountViewModel().refresh();
                return;
            case 1:
                int visitDefault = VisitListFragment.defaultType;
                VisitListFragment visitListFragment = (VisitListFragment) this.target;
                Intrinsics.checkNotNullParameter(visitListFragment, "this$0");
                visitListFragment.getViewModel().refresh();
                return;
            default:
                int voiceDefault = VoiceDiscountFragment.DEFAULT_INDEX;
                VoiceDiscountFragment voiceDiscountFragment = (VoiceDiscountFragment) this.target;
                Intrinsics.checkNotNullParameter(voiceDiscountFragment, "this$0");
                voiceDiscountFragment.getVoiceViewModel().refresh();
                return;
        }
    }

    /**
     * Ignores type: the target must be a Context whatever type was given.
     */
    @Override // com.vivo.push.IPushActionListener
    public final void onStateChanged(int state) {
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$context");
        String regId = PushClient.getInstance(context).getRegId();
        // State 0 with a registration id registers that id; any other state, or a missing id,
        // registers the state number as text instead, so state 0 with a null id sends "0" and
        // state 1 sends "1".
        ActionRegistry.register((state != 0 || regId == null) ? new PushRegistration("AndroidVIVO", "vivo", String.valueOf(state)) : new PushRegistration("AndroidVIVO", "vivo", regId));
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Type 6 reloads technique config; every other type treats the target as a finished
        // upload.
        switch (this.type) {
            case 6:
                FateAndTechniqueViewModel fateAndTechniqueViewModel = (FateAndTechniqueViewModel) this.target;
                Intrinsics.checkNotNullParameter(fateAndTechniqueViewModel, "this$0");
                fateAndTechniqueViewModel.loadTechniqueConfig();
                return;
            default:
                UploadTask uploadTask = (UploadTask) this.target;
                MutableLiveData<UploadTask> messageLiveData = UploadQueueManager.messageLiveData;
                Intrinsics.checkNotNullParameter(uploadTask, "$uploadTask");
                // The finished upload leaves the pending queue before the next one starts.
                UploadQueueManager.pendingQueue.remove(uploadTask);
                // Start the next queued upload, if any
                UploadTask nextTask = UploadQueueManager.uploadQueue.poll();
                // poll returns null on an empty queue, so the chain ends here.
                if (nextTask != null) {
                    UploadQueueManager.sendMessage(nextTask);
                    return;
                }
                return;
        }
    }
}
