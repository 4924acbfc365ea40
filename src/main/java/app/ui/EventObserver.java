/*
 * Handles call-related LiveData inside a CallFragment, in the mode set by kind. Kind 0 treats the
 * value as a call-ending notice: it shows its content as a toast, finishes the activity, resets
 * every CallManager call field and leaves the RTC channel if an Agora worker exists. Any other
 * kind receives a GiftRecord and, while the fragment is resumed, passes on gifts from the
 * logged-in user or the current call partner. Those gifts get their animation URLs from
 * GiftManager and are queued on a GiftAnimFragment, which is created and attached the first time
 * one is needed.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.js.ll.R;
import com.js.chat.entity.ChatMessage2;
import com.js.chat.entity.CallSession;
import com.js.chat.entity.GiftRecord;
import com.js.chat.entity.UserSession;

import app.core.GiftManager;

import app.fragment.UiHelpersKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

import app.launcher.ToastUtil;

import agora.AgoraHolder;
import agora.WorkerThread;
import call.CallManager;

public final class EventObserver implements Observer {
    public final int kind;
    public final CallFragment callFragment;

    public EventObserver(CallFragment callFragment, int kind) {
        this.kind = kind;
        this.callFragment = callFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CallFragment callFragment = this.callFragment;
        switch (this.kind) {
            case 0:
                ChatMessage2 callNotice = (ChatMessage2) obj;
                ToastUtil.showText(callNotice.getContent(), false);
                Activity activity = callFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                // The call state is reset after finish() is requested, which clears the session
                // and record and returns the mic and speaker flags to unmuted.
                CallManager.callConnected = false;
                CallManager.callDuration = 0;
                CallManager.callRecord2 = null;
                CallManager.callSession = null;
                CallManager.micMuted = false;
                CallManager.speakerMuted = false;
                WorkerThread worker = AgoraHolder.worker;
                if (worker != null) {
                    // When AgoraHolder.worker is null only the CallManager fields are reset.
                    worker.rtcEngine.leaveChannel();
                    return;
                }
                return;
            default:
                GiftRecord it = (GiftRecord) obj;
                // Gifts that arrive while the fragment is not resumed are dropped rather than
                // queued.
                if (callFragment.isResumed()) {
                    // Only gifts sent by me or by the current call partner are shown
                    if (it.getFromUserIdx() != UserSession.getId()) {
                        long fromUserIdx = it.getFromUserIdx();
                        CallSession callSession = CallManager.callSession;
                        Long otherId = callSession != null ? callSession.getOtherId() : null;
                        // With no call session there is no partner id, so only the user's own
                        // gifts get through.
                        if (otherId == null || fromUserIdx != otherId.longValue()) {
                            return;
                        }
                    }
                    GiftRecord findGiftById = GiftManager.findGiftById(it.getGiftId());
                    // The record's own URLs are overwritten from the catalogue, so an unknown gift
                    // id sets both to null.
                    it.setGiftCartoon(findGiftById != null ? findGiftById.getGiftCartoon() : null);
                    it.setWebpIcon(findGiftById != null ? findGiftById.getWebpIcon() : null);
                    String lottieUrl = it.getGiftCartoon();
                    String webpUrl = it.getWebpIcon();
                    // At least one of the Lottie or WebP URLs must be non-blank, otherwise nothing
                    // is shown.
                    if ((lottieUrl != null && !StringsKt.isBlank(lottieUrl)) || (webpUrl != null && !StringsKt.isBlank(webpUrl))) {
                        // Reusing an existing GiftAnimFragment keeps all gifts in one queue
                        // instead of stacking overlays.
                        Fragment findFragmentByClass = UiHelpersKt.findFragmentByClass(callFragment, JvmClassMappingKt.getKotlinClass(GiftAnimFragment.class));
                        if (findFragmentByClass != null) {
                            ((GiftAnimFragment) findFragmentByClass).enqueueGift(it);
                            return;
                        }
                        GiftAnimFragment fragment = new GiftAnimFragment();
                        FragmentManager childFragmentManager = callFragment.getChildFragmentManager();
                        childFragmentManager.beginTransaction()
                                .add(R.id.cl_root, fragment, GiftAnimFragment.class.getName())
                                .commitNow();
                        GiftAnimFragment giftAnimFragment = fragment;
                        giftAnimFragment.enqueueGift(it);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
