/*
 * Routes callbacks from many screens through one class: each instance pairs a target object with
 * an integer kind, and whichever callback method fires casts the target according to kind and runs
 * that screen's handler. One instance can serve as an RxJava consumer or action, a Function, a
 * LiveData observer, an activity-result callback, a refresh or load-more listener, an item-click
 * listener or a touch-point listener, depending on where it is registered. Kind values carry
 * meaning only inside one method, so the same number names a different target type in different
 * methods, and each method's default branch takes every kind it does not list. No state is kept
 * beyond the two final fields; each handler works on its target and the callback's argument.
 */
package album.picker;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import album.model.VideoFolder;
import album.model.VideoItem;
import album.model.PickerItem;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.example.album.activity.PhotoListActivity;
import com.geetest.onelogin.OneLoginHelper;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.push.HmsMessaging;
import com.github.gzuliyujiang.oaid.IOAID;
import com.github.gzuliyujiang.oaid.OAIDFactory;
import com.github.gzuliyujiang.oaid.OAIDRom;
import com.github.gzuliyujiang.oaid.impl.*;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.js.ll.R;
import com.js.ll.component.AppHolder;
import com.js.ll.component.activity.SplashActivity;
import com.js.ll.component.fragment.AccostAlbumFragment;
import com.js.ll.component.fragment.AuthWXFragment;
import com.js.ll.component.fragment.BindUserFragment;
import com.js.ll.component.fragment.BlackFragment;
import com.js.ll.component.fragment.EditProfileFragment;
import com.js.ll.component.fragment.EditTagFragment;
import com.js.ll.component.fragment.FrequentPhrasesAddFragment;
import com.js.ll.component.view.PointConstraintLayout;
import com.js.chat.entity.AgreementState;
import com.js.chat.entity.Defaults;
import com.js.chat.entity.GiftRecord;
import com.js.chat.entity.GiftTab;
import com.js.chat.entity.GoodsItem;
import com.js.chat.entity.MediaMessage;
import com.js.chat.entity.ServiceInfo;
import com.js.chat.entity.MenuItem2;
import com.js.chat.entity.SignInfo;
import com.js.chat.entity.WebTokenResult;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.dialog.GiftDialog;
import app.dialog.LoadingDialog;
import app.dialog.AddDynamicDf;
import app.dialog.SignDialog;
import app.dialog.SignResultDialog;

import app.ui.BindRecordListFragment;
import app.ui.CallRecordFragment;
import app.ui.ContactListFragment;
import app.ui.DynamicListFragment;
import app.ui.DynamicDetailFragment;
import app.ui.DynamicMessageFragment;
import app.ui.FillInfoFragment;
import app.ui.FriendsFragment;
import app.ui.HotAnchorFragment;
import app.ui.MultiCallback;
import app.ui.MyDynamicFragment;
import app.ui.PhoneLoginFragment;
import app.ui.PrettyAnchorFragment;
import app.ui.ReportFragment;
import app.ui.ReportListFragment;

import app.viewmodel.MyMomentsViewModel;
import app.viewmodel.IntimacyPagingVM;
import app.viewmodel.HotRankListVM;
import app.viewmodel.TechniqueVM;
import app.viewmodel.VideoTalkViewModel;

import app.databinding.EditFormBinding;
import app.databinding.FragmentBindPhoneBaseBinding;
import app.databinding.ListDetailBinding;

import app.callback.DeviceIdCallback;
import app.config.CustomerServiceConfig;
import app.core.ActionRegistry;
import app.core.GiftManager;
import app.database.MultiListener;
import app.event.LoadingEvent;
import app.lifecycle.OnLoadMoreListener;
import app.media.FragmentClickListener;
import app.media.PermissionRequester;
import app.media.PermissionSettingsClickListener;
import app.media.RetryPermissionClickListener;
import app.push.PushCallbackProxy;
import app.push.PushRegistration;
import app.util.AppContextHolder;
import adapter.SignDayAdapter;
import ui.GridPagerView;

/**
 * Implements every callback interface it is used for at once; an instance is handed to one
 * registration point, and kind selects the branch inside whichever interface method that point
 * calls.
 */
public final class CallbackDispatcher
        implements Consumer,
                   Function,
                   OnItemClickListener,
                   Observer,
                   ActivityResultCallback,
                   PointConstraintLayout.OnDownPointListener,
                   Action,
                   SwipeRefreshLayout.OnRefreshListener,
                   OnLoadMoreListener {
    /**
     * Selects the branch inside the callback method that runs; values are grouped per method (for
     * example 14, 17, 20 and 25 for load-more), and any value a method does not list falls into
     * that method's default branch.
     */
    public final int kind;
    /**
     * Object the branch casts and acts on; its expected type depends on kind, and a mismatch fails
     * with ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind; both are stored as given and never change
     * afterwards.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The moment detail page keeps where the comments were last touched: a comment's menu opens there. */
    @Override
    public void onDownPoint(Point point) {
        ((DynamicDetailFragment) target).downPoint.set(point.x, point.y);
    }

    /**
     * Forwards load-more to the view model of the target for kinds 14, 17, 20 and 25 and to the
     * hot-rank view model for any other kind, returning that view model's own boolean.
     */
    @Override
    public boolean onLoadMore() {
        switch (kind) {
            case 14:
                return ((BlackFragment) target).getViewModel().loadMore();
            case 17:
                return ((ContactListFragment) target).getViewModel().loadMore();
            case 20:
                return ((MyMomentsViewModel) ((DynamicMessageFragment) target).viewModel.getValue()).loadMore();
            case 25:
                return ((MyDynamicFragment) target).getDynamicViewModel().loadMore();
            default:
                return ((HotRankListVM) ((PrettyAnchorFragment) target).viewModel.getValue()).loadMore();
        }
    }

    /**
     * Handles values emitted to this consumer, chosen by kind: a saved file, a load error, a
     * folder list, loading-text events or a new phrase; kinds 3 and 6 only navigate back.
     */
    @Override
    public void accept(Object s) {
        switch (kind) {
            case 0:
                PhotoBrowseDialog dr = (PhotoBrowseDialog) target;
                File file = (File) s;
                // The toast reports the folder the image was saved into, not the file itself: for
                // /x/Pictures/a.jpg it shows /x/Pictures.
                String path = file.getParentFile().getAbsolutePath();
                DisplayUtils.showToast(dr.getActivity(), dr.getString(R.string.image_save_to, path), true);
                return;
            case 1:
                AlbumViewModel viewModel = (AlbumViewModel) target;
                Throwable throwable = (Throwable) s;
                // The throwable's text is appended to the failure message, then an empty list is
                // applied in place of albums.
                DisplayUtils.showToast(viewModel.context, viewModel.context.getString(R.string.album_load_fail) + throwable, false);
                viewModel.applyAlbums(Collections.emptyList());
                return;
            case 2:
                VideoViewModel vm = (VideoViewModel) target;
                List<VideoFolder> videoFolders = (List) s;
                // An empty result leaves the current folders and selection as they are and only
                // shows the no-video toast.
                if(!videoFolders.isEmpty()) {
                    MutableLiveData<VideoFolder> folder = vm.currentFolder;
                    // The current folder object is updated in place, so currentFolder must already
                    // hold a value; the same instance is posted back at the end.
                    VideoFolder f = folder.getValue();
                    vm.videoFolders.clear();
                    vm.videoFolders.addAll(videoFolders);
                    // Copies id, name, path and videos of the folder whose id equals selectedId
                    // into the current folder; if none matches, the current folder keeps its old
                    // contents while the folder list is still replaced.
                    for (VideoFolder vf : videoFolders) {
                        if (vf.id == vm.selectedId) {
                            f.id = vf.id;
                            f.name = vf.name;
                            f.path = vf.path;
                            f.videos.clear();
                            f.videos.addAll(vf.videos);
                            break;
                        }
                    }

                    ArrayList<VideoItem> videos = f.videos;
                    List<VideoItem> selectVideos = vm.getVideos();
                    // Restores check marks: each freshly loaded video that equals an already
                    // chosen one, per VideoItem's equals, gets selected set, so reloading keeps
                    // the user's picks.
                    if (selectVideos.size() != 0) {
                        for (VideoItem v : videos) {
                            // 如果查询到的路径列表中含有的已选择的视频，则将已选择的视频标记为 选中状态
                            if (selectVideos.contains(v)) {
                                v.selected = true;
                            }
                        }
                    }
                    // postValue can be called off the main thread; observers receive the updated
                    // folder on the main thread.
                    folder.postValue(f);
                } else{
                    DisplayUtils.showToast(vm.context, vm.context.getString(R.string.no_video_info), false);
                }
                return;
            case 3:
                AuthWXFragment fragment = (AuthWXFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 4:
                BindUserFragment dr2 = (BindUserFragment) target;
                LoadingEvent result2 = (LoadingEvent) s;
                LoadingDialog dialog2 = dr2.loadingDialog;
                // The loading dialog may not exist when the event arrives; then the text update is
                // dropped.
                if (dialog2 != null) dialog2.setText(result2.text);
                return;
            case 5:
                EditProfileFragment that = (EditProfileFragment) target;
                LoadingEvent result3 = (LoadingEvent) s;
                LoadingDialog dialog3 = that.getLoadingDialog();
                if (dialog3 != null) dialog3.setText(result3.text);
                return;
            case 6:
                EditTagFragment fr2 = (EditTagFragment) target;
                NavHostFragment.findNavController(fr2).navigateUp();
                return;
            case 7:
                FillInfoFragment dr3 = (FillInfoFragment) target;
                // The dialog is taken from the fragment's dataModel holder through getValue before
                // its text is set.
                LoadingEvent result4 = (LoadingEvent) s;
                ((LoadingDialog) dr3.dataModel.getValue()).setText(result4.text);
                return;
            default:
                FrequentPhrasesAddFragment addFragment = (FrequentPhrasesAddFragment) target;
                MediaMessage it2 = (MediaMessage) s;
                // lazyOf wraps the view model already obtained, so both getValue calls below
                // return the same instance.
                kotlin.Lazy vm2 = kotlin.LazyKt.lazyOf(addFragment.getViewModel());
                List<MediaMessage> data2 = ((TechniqueVM) vm2.getValue()).getPhrases();
                // Inserts the new phrase at index 1, keeping whatever is at index 0 first; the
                // list must already hold at least one entry or add throws
                // IndexOutOfBoundsException.
                data2.add(1, it2);
                ((TechniqueVM) vm2.getValue()).phrasesData.postValue(data2);
                // The list is posted to phrasesData before navigating back, so observers of the
                // previous screen get the added phrase.
                NavHostFragment.findNavController(addFragment).navigateUp();
                return;
        }
    }

    /**
     * Works on a SQLite connection: kind 0 runs the target string as a statement, any other kind
     * opens a Room transaction; both return null.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0:
                String databaseName = (String) target;
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                // The target string is executed as one SQL statement on the connection passed in.
                db.execSQL(databaseName);
                return null;
            default:
                RoomDatabase databaseWrapper = (RoomDatabase) target;
                SupportSQLiteDatabase connection = (SupportSQLiteDatabase) o;
                // Throws when called on the main thread unless the database was built to allow
                // main-thread queries, before any other work is done.
                databaseWrapper.assertNotMainThread();
                // The connection argument is replaced by the open helper's writable database, and
                // the rest of this branch acts on that one.
                connection = databaseWrapper.getOpenHelper().getWritableDatabase();
                // Triggers are synced before the transaction begins so changes made inside it
                // reach the invalidation tracker's observers.
                databaseWrapper.getInvalidationTracker().syncTriggers$room_runtime_release(connection);
                // With write-ahead logging a non-exclusive transaction lets readers go on while
                // this one writes; otherwise an exclusive transaction is begun.
                if (!connection.isWriteAheadLoggingEnabled()) {
                    connection.beginTransaction();
                }
                else {
                    connection.beginTransactionNonExclusive();
                }
                return null;
        }
    }

    /**
     * Forwards a tapped picker item to the bottom sheet dialog, which decides what selecting it
     * means.
     */
    @Override
    public void onItemClick(ViewGroup container, View item, Object object, int position) {
        PickerItem pickerItem = (PickerItem) object;
        ((BottomSheetPickerDialog) target).onItemSelected(pickerItem);
    }

    /**
     * Receives the permission-name to granted map from a multiple-permission request and reports
     * to the requester's callback, either directly or after a dialog.
     */
    @Override
    public void onActivityResult(Object o) {
        PermissionRequester requester = (PermissionRequester) target;
        Map<String, Boolean> result = (Map<String, Boolean>) o;
        // The result does not carry the request code, so it is read from the requester, which must
        // set pendingRequestCode before launching.
        int requestCode = requester.pendingRequestCode;
        ArrayList<String> deniedPermissions = new ArrayList<>();
        ArrayList<String> permanentlyDeniedPermissions = new ArrayList<>();
        // An empty result means the request was cancelled; it reports neither result.
        if (result.isEmpty()) {
            return;
        }

        // 记录所有未被授予权限
        for (Map.Entry entry : result.entrySet()) {
            if((Boolean)entry.getValue()) {
                continue;
            }

            String permission = (String)entry.getKey();
            if (requester.fragment.shouldShowRequestPermissionRationale(permission)) {
                // 记录还可以重新请求的权限
                deniedPermissions.add(permission);
            } else {
                // 记录不能重新请求的权限
                permanentlyDeniedPermissions.add(permission);
            }
        }

        // 所有权限都被授予
        if (deniedPermissions.isEmpty() && permanentlyDeniedPermissions.isEmpty()) {
            requester.callback.onGranted(requestCode);
            return;
        }

        // 获取该请求码绑定的提示
        String hintMessage = requester.messagesByCode.get(requestCode);
        // With no hint for this code no dialog is shown: a generic toast appears and onDenied
        // fires at once.
        if (hintMessage == null || hintMessage.isEmpty()) {
            Toast.makeText(requester.fragment.getContext(), R.string.no_permission_desc, Toast.LENGTH_LONG).show();

            //这里要给个回调通知，因为上层代码可能有通过回调进行权限检查
            requester.callback.onDenied(requestCode);
            return;
        }

        // If any permission can still be asked again this dialog is used, even when others are
        // permanently denied; the settings dialog appears only when every denial is permanent.
        if (!deniedPermissions.isEmpty()) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(requester.fragment.requireContext());
            builder.setMessage(hintMessage);
            // Not cancelable, so back or outside taps cannot close it without one of the two
            // button listeners running.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok,
                    new PermissionSettingsClickListener(
                            requestCode,
                            0,
                            requester
                    )
            );
            // Both dialogs give cancel the same retry listener class, differing only in the last
            // argument passed.
            builder.setNegativeButton(R.string.cancel, new RetryPermissionClickListener(
                    requester,
                    requestCode,
                    0
            ));
            builder.show();
        } else {
            // 点击“跳转授权”启动设置界面进行授权
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(requester.fragment.requireContext());
            builder.setMessage(hintMessage);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.go_setting,
                    new FragmentClickListener(
                            requester,
                            0
                    )
            );
            builder.setNegativeButton(R.string.cancel, new RetryPermissionClickListener(
                    requester,
                    requestCode,
                    1
            ));
            builder.show();
        }
    }

    /**
     * Observes LiveData for several screens, chosen by kind: photo selection, agreement state,
     * gift backpack, sign result, login token and sign info.
     */
    @Override
    public void onChanged(Object s) {
        switch (kind) {
            case 3:
                PhotoListActivity p = (PhotoListActivity) target;
                ArrayList selected = (ArrayList) s;
                // A null selection is ignored.
                if (selected == null) {
                    return;
                }
                // Multi-select only refreshes the menu; single-select returns as soon as the list
                // reaches the limit, e.g. maxSelectCount 1 and a list of size 1 calls
                // returnSelected.
                if (p.maxSelectCount > 1) {
                    p.invalidateOptionsMenu();
                } else if (selected.size() == p.maxSelectCount) {
                    p.returnSelected(selected);
                }
                return;
            case 6:
                AppHolder holder = (AppHolder) target;
                AgreementState state = (AgreementState) s;
                // A null state counts as not agreed, so none of the SDKs below start until the
                // agreement is accepted.
                boolean agreed = state != null && state.getAgree();
                if (agreed) {
                    // Exactly one push branch runs, picked from Build.BRAND with case-insensitive
                    // matching; the first matching branch wins.
                    String brand = Build.BRAND;
                    boolean isMiRom = "xiaomi".equalsIgnoreCase(brand) ||
                            "redmi".equalsIgnoreCase(brand);
                    if (isMiRom) {
                        MiPushClient.registerPush(AppContextHolder.getContext(),
                                "YOUR_MI_PUSH_APP_ID",
                                "YOUR_MI_PUSH_APP_KEY");
                    } else if ("Huawei".equalsIgnoreCase(brand)) {
                        HmsMessaging.getInstance(holder).setAutoInitEnabled(true);
                    } else if ("vivo".equalsIgnoreCase(brand)) {
                        PushClient mClient = PushClient.getInstance(holder);
                        if (mClient.isSupport()) {
                            mClient.initialize();
                            // turnOnPush is only reached when the push client reports support and
                            // after initialize has run.
                            mClient.turnOnPush(new MultiCallback(holder, 8));
                        }
                    } else if("oppo".equalsIgnoreCase(brand) ||
                            "OnePlus".equalsIgnoreCase(brand)) {
                        HeytapPushManager.init(holder, false);
                        HeytapPushManager.register(holder,
                                "YOUR_OPPO_PUSH_APP_KEY",
                                "YOUR_OPPO_PUSH_APP_SECRET",
                                new PushCallbackProxy());
                    } else {
                        // Brands with no push branch are recorded through ActionRegistry with the
                        // type "unknown" and the raw brand string.
                        ActionRegistry.register(
                                new PushRegistration("unknown", brand, "0")
                        );
                    }
                    // The remaining SDKs start for every brand, after the push branch, in this
                    // order.
                    ShareTrace.init(holder);
                    OneLoginHelper.with()
                            .setLogEnable(false)
                            .init(holder)
                            .register("YOUR_ONELOGIN_APP_ID", 5_000);
                    ChatClient.Options options = new ChatClient.Options();
                    options.setAppkey("YOUR_EASEMOB_APP_KEY");
                    options.setTenantId("YOUR_TENANT_ID");
                    // The customer-service UI provider and its profile provider are set up only
                    // when the chat client reports a successful init.
                    if (ChatClient.getInstance().init(holder, options)) {
                        UIProvider.getInstance().init(holder);
                        UIProvider.getInstance().setUserProfileProvider(new MultiListener(8));
                    }
                    // preInit runs before init with the same key and channel.
                    UMConfigure.preInit(holder,
                            "YOUR_UMENG_APP_KEY",
                            CustomerServiceConfig.getChannel()
                    );
                    UMConfigure.init(holder,
                            "YOUR_UMENG_APP_KEY",
                            CustomerServiceConfig.getChannel(),
                            UMConfigure.DEVICE_TYPE_PHONE,
                            ""
                    );
                }
                return;
            case 7:
                SplashActivity splash = (SplashActivity) target;
                Context context = splash;
                AgreementState state2 = (AgreementState) s;
                // As with kind 6, a null or declined state does nothing; on agreement the device
                // id is fetched into the splash activity's callback.
                boolean agreed2 = state2 != null && state2.getAgree();
                if (agreed2) {
                    DeviceIdCallback callback = new DeviceIdCallback(splash);
                    // The context is switched to the application context, since the chosen helper
                    // is stored in a static field that outlives this activity.
                    if (!(context instanceof Application)) {
                        context = context.getApplicationContext();
                    }
                    // Detection runs once per process: a cached non-null helper skips all checks
                    // and is used directly.
                    IOAID helper = OAIDFactory.ioaid;
                    // Pick a vendor-specific helper once and cache it
                    if (helper == null) {
                        boolean isLenovo = false;
                        // Detection compares Build.MANUFACTURER and Build.BRAND with fixed names
                        // in a fixed order; the first match picks the helper, so a device fitting
                        // two groups gets the earlier one.
                        String field = Build.MANUFACTURER;
                        if (field.equalsIgnoreCase("LENOVO")) {
                            isLenovo = true;
                        } else if (Build.BRAND.equalsIgnoreCase("LENOVO")) {
                            isLenovo = true;
                        } else if (Build.BRAND.equalsIgnoreCase("ZUK")) {
                            isLenovo = true;
                        }
                        if (isLenovo) helper = new LenovoImpl(context);
                        else {
                            boolean isMotorola = false;
                            if (field.equalsIgnoreCase("MOTOLORA")) isMotorola = true;
                            else if (Build.BRAND.equalsIgnoreCase("MOTOLORA")) isMotorola = true;

                            if (isMotorola) helper = new LenovoImpl(context);
                            else {
                                boolean isMeizu = false;
                                if (field.equalsIgnoreCase("MEIZU")) isMeizu = true;
                                else if (Build.BRAND.equalsIgnoreCase("MEIZU")) isMeizu = true;
                                else if (Build.DISPLAY.toUpperCase().contains("FLYME")) isMeizu = true;

                                if (isMeizu) helper = new MeizuImpl(context);
                                else {
                                    boolean isNubia = false;
                                    if (field.equalsIgnoreCase("NUBIA")) isNubia = true;
                                    else if (Build.BRAND.equalsIgnoreCase("NUBIA")) isNubia = true;

                                    if (isNubia) helper = new NubiaImpl(context);
                                    else {
                                        boolean isXiaomi = false;
                                        if (field.equalsIgnoreCase("XIAOMI")) isXiaomi = true;
                                        else if (Build.BRAND.equalsIgnoreCase("XIAOMI")) isXiaomi = true;
                                        else if (Build.BRAND.equalsIgnoreCase("REDMI")) isXiaomi = true;
                                        if (isXiaomi) helper = new XiaomiImpl(context);
                                        else {
                                            // Reached only when no earlier group matched; a
                                            // non-empty MIUI version property still selects
                                            // XiaomiImpl, and only devices without it go on to the
                                            // later checks.
                                            if (TextUtils.isEmpty(OAIDRom.sysProperty("ro.miui.ui.version.name", ""))) {
                                                boolean isBlackShark = false;
                                                if (field.equalsIgnoreCase("BLACKSHARK")) isBlackShark = true;
                                                else if (Build.BRAND.equalsIgnoreCase("BLACKSHARK")) isBlackShark = true;

                                                if (isBlackShark) helper = new XiaomiImpl(context);
                                                else {
                                                    boolean isSamsung = false;
                                                    if (field.equalsIgnoreCase("SAMSUNG")) isSamsung = true;
                                                    else if (Build.BRAND.equalsIgnoreCase("SAMSUNG")) isSamsung = true;

                                                    if (isSamsung) helper = new SamsungImpl(context);
                                                    else {
                                                        boolean isVivo = false;
                                                        if (field.equalsIgnoreCase("VIVO")) isVivo = true;
                                                        else if (Build.BRAND.equalsIgnoreCase("VIVO")) isVivo = true;
                                                        else if(!TextUtils.isEmpty(OAIDRom.sysProperty("ro.vivo.os.version", ""))) isVivo = true;
                                                        if(isVivo) helper = new VivoImpl(context);
                                                        else {
                                                            boolean isAsus = false;
                                                            if (field.equalsIgnoreCase("ASUS")) isAsus = true;
                                                            else if (Build.BRAND.equalsIgnoreCase("ASUS")) isAsus = true;

                                                            if (isAsus) helper = new AsusImpl(context);
                                                            else {
                                                                boolean isHuawei = false;
                                                                if (field.equalsIgnoreCase("HUAWEI")) isHuawei = true;
                                                                else if (Build.BRAND.equalsIgnoreCase("HUAWEI")) isHuawei = true;
                                                                else if (Build.BRAND.equalsIgnoreCase("HONOR")) isHuawei = true;

                                                                if (isHuawei) helper = new HuaweiImpl(context);
                                                                else {
                                                                    if (!TextUtils.isEmpty(OAIDRom.sysProperty("ro.build.version.emui", ""))) {
                                                                        helper = new HuaweiImpl(context);
                                                                    } else {
                                                                        boolean isOppo = false;
                                                                        if (field.equalsIgnoreCase("OPPO")) isOppo = true;
                                                                        else if (Build.BRAND.equalsIgnoreCase("OPPO")) isOppo = true;
                                                                        else if (Build.BRAND.equalsIgnoreCase("REALME")) isOppo = true;
                                                                        else if (!TextUtils.isEmpty(OAIDRom.sysProperty("ro.build.version.opporom", ""))) isOppo = true;

                                                                        if (isOppo) helper = new OppoImpl(context);
                                                                        else {
                                                                            boolean isOnePlus = false;
                                                                            if (field.equalsIgnoreCase("ONEPLUS")) isOnePlus = true;
                                                                            else if (Build.BRAND.equalsIgnoreCase("ONEPLUS")) isOnePlus = true;

                                                                            if (isOnePlus) helper = new OppoImpl(context);
                                                                            else {
                                                                                boolean hasCoolpad = false;
                                                                                try {
                                                                                    // getPackageInfo throws when the package is absent,
                                                                                    // leaving hasCoolpad false; any exception here is
                                                                                    // treated the same way.
                                                                                    context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                                                                                    hasCoolpad = true;
                                                                                } catch (Exception e) {
                                                                                }
                                                                                if (hasCoolpad) helper = new CoolpadImpl(context);
                                                                                else {
                                                                                    if (OAIDRom.sysProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                                                                                        helper = new CooseaImpl(context);
                                                                                    } else {
                                                                                        if (!TextUtils.isEmpty(OAIDRom.sysProperty("ro.build.freeme.label", ""))) {
                                                                                            // If none of the checks match, helper is still null
                                                                                            // at this point.
                                                                                            helper = new FreemeImpl(context);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else helper = new XiaomiImpl(context);
                                        }
                                    }
                                }
                            }
                        }
                        // The vendor result, even null, is cached first and replaced below when it
                        // is unusable.
                        OAIDFactory.ioaid = helper;
                        // Fall back to the generic helpers when no vendor helper is supported
                        if (helper == null || !helper.supported()) {
                            helper = new MsaImpl(context);
                            if (!helper.supported()) {
                                helper = new GmsImpl(context);
                                if (!helper.supported()) {
                                    helper = new DefaultImpl();
                                }
                            }
                            OAIDFactory.ioaid = helper;
                        }
                    }
                    // Runs on either the freshly chosen or the cached helper; the result reaches
                    // the splash activity through DeviceIdCallback.
                    helper.doGet(callback);
                }
                return;
            case 10:
                // Refreshes the gift dialog from GiftManager's current backpack list.
                GiftDialog df = (GiftDialog) target;
                Defaults categories = (Defaults) s;
                ArrayList<GiftRecord> backpackGifts = GiftManager.backpackGifts;
                GiftRecord record = null;
                // The selected gift is matched by equals against the current backpack so the
                // dialog holds the new record instance, which is also marked to auto-select.
                for (GiftRecord candidate : backpackGifts) {
                    if (Objects.equals(candidate, df.selectedGift)) {
                        record = candidate;
                        break;
                    }
                }
                if (record != null) {
                    df.selectedGift = record;
                    record.setAutoSelect(true);
                }
                for (GridPagerView view : df.pagerViews) {
                    ArrayList data = view.items;
                    // Only pages that are empty or whose first item is a GoodsItem are refilled
                    // with backpack gifts and rebuilt; pages with other content are left alone.
                    if (data.isEmpty() || CollectionsKt.first(data) instanceof GoodsItem) {
                        data.clear();
                        data.addAll(backpackGifts);
                        view.buildPages(data);
                    }
                }
                Map<GiftTab, List<GiftRecord>> map = df.giftTabs;
                // The tab with id 9999 holds the backpack gifts
                GiftTab tab = null;
                for (GiftTab key : map.keySet()) {
                    if (key.getId() == 9999) {
                        tab = key;
                        break;
                    }
                }
                // If no tab has id 9999 the map is left unchanged.
                if (tab != null)
                    map.put(tab, backpackGifts);
                return;
            case 11:
                SignDialog d = (SignDialog) target;
                ServiceInfo resp = (ServiceInfo) s;
                // Only ret 1 opens the result dialog and closes the sign dialog; any other value
                // leaves the sign dialog open.
                if (resp.getRet() == 1) {
                    SignResultDialog resultDialog = new SignResultDialog();
                    resultDialog.info = resp;
                    resultDialog.showDialog(d.getParentFragmentManager(), false);
                    // dismissAllowingStateLoss avoids an exception if the dialog's state was
                    // already saved.
                    d.dismissAllowingStateLoss();
                }
                return;
            case 24:
                PhoneLoginFragment fragment1 = (PhoneLoginFragment) target;
                // The loading dialog is dismissed whatever the token result holds.
                WebTokenResult result5 = (WebTokenResult) s;
                ((LoadingDialog) fragment1.loadingDialog.getValue()).dismiss();
                return;
            default:
                ListDetailBinding binding = (ListDetailBinding) target;
                SignInfo info = (SignInfo) s;
                // Sign info reveals the top layout and fills the title, the sign button, the
                // progress bar and the day list.
                binding.topLayout.setVisibility(View.VISIBLE);
                String title = info.getTitle();
                binding.text4.setText(title);
                // Status 1 shows the signed text and disables the button; any other status shows
                // the sign text and leaves it enabled.
                int textRes = info.getSignStatus() == 1 ? R.string.signed : R.string.sign;
                TextView signButton = binding.text3;
                signButton.setText(textRes);
                signButton.setEnabled(info.getSignStatus() != 1);
                int signedDays = 0;
                // Counts days whose status is 1; e.g. statuses 1, 1, 0, 0, 0, 0, 0 give 2, which
                // the formula below turns into 16 out of 100.
                for (MenuItem2 day : info.getData()) {
                    if (day.getStatus() == 1) {
                        signedDays++;
                    }
                }
                ProgressBar bar = binding.progressBar;
                // Integer math: the division comes last, so with a max of 100 three signed days
                // give (3 - 1) * 100 / 6 = 33, and seven give 100. With zero signed days the
                // value is -16, which ProgressBar clamps to its minimum.
                bar.setProgress((signedDays - 1) * bar.getMax() / 6);
                List<MenuItem2> days = info.getData();
                // A new adapter is created on each update, built from the same day list.
                binding.secondList.setAdapter(new SignDayAdapter(days));
                return;
        }
    }

    /**
     * Pull-to-refresh forwards to the target's view model refresh for kinds 13, 15, 19, 21 and 22,
     * and to the report list for any other kind.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 13:
                BindRecordListFragment dr2 = (BindRecordListFragment) target;
                dr2.getViewModel().refresh();
                return;
            case 15:
                CallRecordFragment record = (CallRecordFragment) target;
                VideoTalkViewModel vm = record.getViewModel();
                vm.refresh();
                return;
            case 19:
                DynamicListFragment dynamicList = (DynamicListFragment) target;
                dynamicList.getViewModel().refresh();
                return;
            case 21:
                // The friends fragment's view model is cast to the intimacy paging type before
                // refreshing.
                FriendsFragment dr4 = (FriendsFragment) target;
                ((IntimacyPagingVM) dr4.getViewModel()).refresh();
                return;
            case 22:
                HotAnchorFragment hot = (HotAnchorFragment) target;
                hot.getViewModel().refresh();
                return;
            default:
                ReportListFragment dr3 = (ReportListFragment) target;
                dr3.getViewModel().refresh();
                return;
        }
    }

    /**
     * Completion actions chosen by kind: dismiss a loading dialog or re-enable a resend button.
     */
    @Override
    public void run() {
        switch (kind) {
            case 9:
                AddDynamicDf host = (AddDynamicDf) target;
                LoadingDialog loading = host.loadingDialog;
                // Checking null and isShowing makes this do nothing when the dialog was never
                // created or is already closed.
                if (loading != null && loading.isShowing()) loading.dismiss();
                return;
            case 12:
                AccostAlbumFragment d7 = (AccostAlbumFragment) target;
                // This dialog is dismissed without checks, so getLoadingDialog must return a
                // dialog here.
                d7.getLoadingDialog().dismiss();
                return;
            case 16:
                EditFormBinding editFormBinding = (EditFormBinding) target;
                // Re-enables the code button and relabels it as resend.
                editFormBinding.secondText.setEnabled(true);
                editFormBinding.secondText.setText(R.string.resend);
                return;
            case 23:
                FragmentBindPhoneBaseBinding fragmentBindPhoneBaseBinding = (FragmentBindPhoneBaseBinding) target;
                fragmentBindPhoneBaseBinding.actionText.setEnabled(true);
                fragmentBindPhoneBaseBinding.actionText.setText(R.string.resend);
                return;
            default:
                // Any other kind is treated as the report screen, whose loading dialog is closed
                // the same way as kind 9.
                ReportFragment report = (ReportFragment) target;
                LoadingDialog loading3 = report.loadingDialog;
                if (loading3 != null && loading3.isShowing()) loading3.dismiss();
                return;
        }
    }
}
