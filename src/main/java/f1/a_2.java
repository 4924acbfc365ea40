/*
 * Packs several unrelated callbacks into one class, and the int kind fixed at construction picks
 * which branch each interface method runs. As a mapping function, it either runs an update/delete
 * statement or strips an empty data member from JSON text. As a wheel formatter, it appends a
 * unit, and as an action, it reconnects the socket. As a lifecycle observer, it handles login
 * data: on a fresh login it registers push, saves the account and starts requests that fill the
 * follow, remark, menu and blacklist caches; on auth status it routes away from entry screens;
 * otherwise it asks before sending a gift. Apart from the kind, the class holds no state, and the
 * observer branches work through shared singletons and the current activity.
 */
package f1;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.BlacklistApi;
import app.core.BlacklistCache;
import app.core.FollowCache;
import app.ext.LogErrorKt;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.js.ll.R;
import com.js.ll.component.AppHolder;
import com.js.ll.component.activity.CallActivity;
import com.js.ll.component.activity.FillInfoActivity;
import com.js.ll.component.activity.LoginActivity;
import com.js.ll.component.activity.MainActivity;
import com.js.ll.component.activity.MobileLoginActivity;
import com.js.ll.component.activity.SplashActivity;
import com.js.chat.entity.AuthStatus;

import com.js.chat.entity.CustomerServiceMenu;
import com.js.chat.entity.GiftMessage;
import com.js.chat.entity.LoginSession;
import com.js.chat.entity.RemarkEntry;

import com.js.chat.entity.UserBrief;
import com.js.chat.entity.UserInfo;
import com.js.chat.entity.UserSession;
import com.tencent.bugly.crashreport.CrashReport;

import app.config.CustomerServiceConfig;
import app.core.ActionRegistry;
import app.core.GiftManager;
import app.core.RemarkListConsumer;
import app.core.SendGiftAction;
import app.core.ServiceMenuCache;
import app.core.SessionCache;
import app.core.SoundPlayer2;
import app.dialog.ConfirmDialog;
import app.launcher.FunctionDispatcher;
import app.launcher.SpUtils;
import util.bytes.UserInfoResponse;
import app.push.PushRegistration;
import app.socket.SocketClient;
import app.fragment.UiHelpersKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.param.ObservableCall;
import rxhttp.wrapper.parse.Parser;
import http.ResponseParser;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public final class a_2 implements Function, WheelFormatter, Observer, Action {
    // selects which of the merged callback bodies this instance runs
    public final int a;

    /**
     * Kinds not named in a method fall to its default branch. For example, kind 3 makes onChanged
     * show the gift dialog and makes formatItem append kg.
     */
    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 3:
                // Returns the row count reported by the statement, boxed as an Integer.
                return ((SupportSQLiteStatement) obj).executeUpdateDelete();
            default:
                String value = (String) obj;
                // Every other kind treats the input as JSON text and removes the exact sequence
                // ,"data":"", so {"code":0,"data":""} becomes {"code":0}. A data value that is not
                // empty, or is spaced differently, is left as it is.
                return value.replace(",\"data\":\"\"", "");
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless the default branch finds a FragmentActivity on top.
        FragmentActivity fragmentActivity = null;
        switch (this.a) {
            case 6:
                // Kind 6 ignores the observed value and only launches a backpack refresh.
                GiftManager.refreshBackpack();
                return;
            case 7:
                UserInfo loginSession = (UserInfo) obj;
                CustomerServiceConfig.checking = loginSession.getChecking();
                Activity topActivity = AppHolder.Companion.getInstance().getCurrentActivity();
                // On a reconnection only the call state is reported: 1 when a CallActivity is on
                // top and 0 otherwise, including when there is no current activity. The whole
                // block after init is then skipped.
                if (loginSession.isReconnection()) {
                    SocketClient.INSTANCE.notifyCallState(topActivity instanceof CallActivity ? 1 : 0);
                }
                UserSession loggedInUser = UserSession.INSTANCE;
                // Init runs for both fresh logins and reconnections, and before the id-keyed reads
                // below that call UserSession.getId().
                loggedInUser.init(loginSession);
                if (!loginSession.isReconnection()) {
                    // Slot 1 of the pending actions may hold a push registration; any other value,
                    // or none, skips the push packet.
                    Object pushEntry = ActionRegistry.pendingActions.get(1);
                    PushRegistration registration;
                    if (pushEntry instanceof PushRegistration) {
                        registration = (PushRegistration) pushEntry;
                    } else {
                        registration = null;
                    }
                    if (registration != null) {
                        // push registration packet made of fixed-width string fields
                        ByteBuffer buffer = SocketClient.INSTANCE.newByteBuffer(672);
                        UiHelpersKt.putFixedLengthString(buffer, registration.id, 32);
                        UiHelpersKt.putFixedLengthString(buffer, "com.js.ll_" + registration.channel, 128);
                        UiHelpersKt.putFixedLengthString(buffer, registration.token, 256);
                        ((Buffer) buffer).position(buffer.position() + 256);
                        SocketClient.INSTANCE.send(0, 1023, buffer);
                    }
                    // The message sound flag is stored per user id, and true is passed as the
                    // fallback.
                    SoundPlayer2.isMessageSoundOn = SpUtils.getBoolean("sound_reminder" + UserSession.getId(), true);
                    LoginSession.Companion accounts = LoginSession.Companion;
                    long userId = SessionCache.userId;
                    String token = SessionCache.token;
                    // A missing token throws a NullPointerException here, before the account is
                    // saved or any request is sent.
                    Objects.requireNonNull(token);
                    accounts.save(userId, token, SessionCache.loginType);
                    // 12 bytes: the user id as an 8-byte long followed by a 4-byte int of 0.
                    SocketClient.send(0, 1002, SocketClient.newByteBuffer(12).putLong(UserSession.getId()).putInt(0));
                    RxHttpJsonParam followRequest = RxHttp.postJson("/api/v1/UserFans/QueryFollow");
                    // One request asks for page 1 with a page size of 5000; no further pages are
                    // requested.
                    followRequest.add("pageSize", 5000);
                    followRequest.add("pageIndex", 1);
                    Parser followParser = ResponseParser.of(UserBrief.class, UserInfoResponse.class);
                    new ObservableCall<>(followRequest, followParser).observeOn(AndroidSchedulers.mainThread()).subscribe(page -> {
                        // The ids the profile and the contact lists show as followed.
                        List<Long> followed = new ArrayList<>();
                        for (UserBrief user : ((UserInfoResponse<UserBrief>) page).getList()) {
                            followed.add(user.getUseridx());
                        }
                        FollowCache.load(followed);
                    }, (Consumer<Throwable>) LogErrorKt::logError);
                    GiftManager.requestInit();
                    RxHttpJsonParam remarkRequest = RxHttp.postJson("/api/v1/useRemarksName/Query");
                    Parser remarkParser = ResponseParser.of(RemarkEntry.class, List.class);
                    Observable remarkObservable = new ObservableCall<>(remarkRequest, remarkParser);
                    // One error logger is shared by the remark, menu and blacklist requests.
                    Consumer<Throwable> onError = LogErrorKt::logError;
                    // Unlike the follow and blacklist requests, this one is not moved to the main
                    // thread before RemarkListConsumer receives the list.
                    remarkObservable.subscribe(RemarkListConsumer.INSTANCE, onError);
                    // The menu is fetched only while the cache is still null, so later logins
                    // reuse the one already loaded.
                    if (ServiceMenuCache.menu == null) {
                        RxHttpJsonParam menuRequest = RxHttp.postJson("api/v1/CustomerServiceCongfig/QueryMenu");
                        Parser menuParser = ResponseParser.of(CustomerServiceMenu.class);
                        new ObservableCall<>(menuRequest, menuParser).observeOn(AndroidSchedulers.mainThread()).subscribe(CustomerServiceConfig.onMenuLoaded, onError);
                    }
                    RxHttpJsonParam blacklistRequest = RxHttp.postJson("/api/v1/UserBlacklist/QueryUser");
                    blacklistRequest.add("pageSize", 9999);
                    blacklistRequest.add("pageIndex", 1);
                    Parser<UserInfoResponse<UserBrief>> blacklistParser = ResponseParser.of(UserBrief.class, UserInfoResponse.class);
                    new ObservableCall<>(blacklistRequest, blacklistParser).observeOn(AndroidSchedulers.mainThread()).subscribe(page -> {
                        // The ids that chat and the profile check before talking to a user.
                        BlacklistApi.blacklistIds.clear();
                        for (UserBrief user : page.getList()) {
                            BlacklistApi.blacklistIds.add(user.getUseridx());
                        }
                        BlacklistCache.publish();
                    }, onError);
                    // Tags the crash reporter with the user id as text.
                    CrashReport.setUserId(String.valueOf(UserSession.getId()));
                    // Counts stored under per-user keys are applied only when above zero, so zero
                    // leaves the session untouched. For example, a stored missed-call count of 3
                    // adds 3.
                    int visitorCount = SpUtils.getInt("remote_visitor_count_" + UserSession.getId());
                    if (visitorCount > 0) {
                        loggedInUser.getLiveRemoteVisitorCount().postValue(visitorCount);
                    }
                    int missedCallCount = SpUtils.getInt("missed_call_count_" + UserSession.getId());
                    if (missedCallCount > 0) {
                        loggedInUser.plusMissedCallCount(missedCallCount);
                    }
                    int momentNotifyCount = SpUtils.getInt("moment_notify_count" + UserSession.getId());
                    if (momentNotifyCount > 0) {
                        loggedInUser.plusMomentNotifyCount(momentNotifyCount);
                    }
                }
                return;
            case 8:
                AuthStatus clientInfo = (AuthStatus) obj;
                UserSession userSession = UserSession.INSTANCE;
                // Auth info is stored whatever screen is showing. Navigation happens only from the
                // splash, login and mobile-login screens, and a null current activity fails all
                // three checks.
                userSession.updateAuthInfo(clientInfo);
                Activity currentActivity = AppHolder.Companion.getInstance().getCurrentActivity();
                if ((currentActivity instanceof SplashActivity) || (currentActivity instanceof LoginActivity) || (currentActivity instanceof MobileLoginActivity)) {
                    // A negative gender opens the profile form and returns before slot 0 is
                    // touched, so the pending action stays for a later call.
                    if (userSession.getGender() < 0) {
                        currentActivity.startActivity(new Intent(currentActivity, FillInfoActivity.class));
                        return;
                    }
                    // Slot 0 is removed rather than read, so a pending action is used at most
                    // once; a value that is not a String is passed on as null.
                    Object remove = ActionRegistry.pendingActions.remove(0);
                    if (!(remove instanceof String)) {
                        remove = null;
                    }
                    // When no intent comes back, only MainActivity is started.
                    Intent intent = FunctionDispatcher.createIntentFromJson(currentActivity, (String) remove);
                    if (intent != null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(new Intent(currentActivity, MainActivity.class));
                        arrayList.add(intent);
                        Object[] array = arrayList.toArray(new Intent[0]);
                        // Starting both together stacks the target on top of MainActivity, so
                        // backing out of it lands on the main screen. finishAffinity then closes
                        // the entry screens in this task.
                        currentActivity.startActivities((Intent[]) array);
                        currentActivity.finishAffinity();
                        return;
                    }
                    currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));
                    currentActivity.finishAffinity();
                    return;
                }
                return;
            default:
                GiftMessage it = (GiftMessage) obj;
                Activity currentActivity2 = AppHolder.Companion.getInstance().getCurrentActivity();
                // The gift message is shown only when a FragmentActivity is on top; otherwise it
                // is dropped with no dialog.
                if (currentActivity2 instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) currentActivity2;
                }
                if (fragmentActivity != null) {
                    ConfirmDialog newInstance = ConfirmDialog.Companion.newInstance(R.string.think_about, R.string.continue_send_gift, 0, it.getMessage());
                    // Confirming runs SendGiftAction with the same message.
                    newInstance.setCallback(new SendGiftAction(it));
                    newInstance.show(fragmentActivity.getSupportFragmentManager(), false);
                    return;
                }
                return;
        }
    }

    @Override
    public final String formatItem(Object obj) {
        switch (this.a) {
            case 4:
                // Kind 4 labels wheel items in centimetres, so 170 becomes 170cm; every other kind
                // uses kilograms, so 60 becomes 60kg.
                return obj + "cm";
            default:
                return obj + "kg";
        }
    }

    @Override
    public final void run() {
        // Runs the same reconnect for every kind; a is not read.
        SocketClient.INSTANCE.reconnect();
    }
}
