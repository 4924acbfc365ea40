/*
 * Runs one of many unrelated jobs chosen by the kind number given at construction, on the object
 * stored beside it: hiding a tooltip, recreating an activity through reflective hooks, loading
 * emoji font metadata and reporting it to a callback, sizing and starting a camera preview with
 * its sensor, and several fragment, view-model, focus and detector updates. Each case reads only
 * the held object and static state and returns when done. The held object must match the cast its
 * kind applies, and the Kotlin-style cases also reject a null object before touching it.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompatHandlerAccess;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.FontRequestLoader;
import androidx.core.app.ActivityRecreatorAccess;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;

import camera.CameraController;
import camera.PreviewState;

import com.js.ll.component.view.CountdownImageView;
import com.netease.nis.alivedetected.AliveDetector;

import app.databinding.AnimBaseBinding;
import app.databinding.BaseCallScreenBinding;

import app.effect.BeautyView;

import androidx.core.provider.FontsContractCompat;

import hardware.CameraHelper;

import app.ime.ImeInsetsCallback;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import preview.PreviewCallback;
import preview.PreviewHolder;

import sensor.SensorConfig;
import sensor.SensorHelper;

import video.trim.BackgroundExecutor;

import app.ui.CallFragment;
import app.ui.GiftAnimFragment;
import app.ui.SettingBeautyFragment;

import base.BasePagedViewModel;

/**
 * Runnable that dispatches on kind, and b must hold the type that kind casts it to. Any kind
 * without its own case, including 6, runs the BackgroundTask default.
 */
public final class g_2 implements Runnable {

    public final int a;

    /**
     * Cast without any type check, so a mismatched kind and object fails only when run() executes.
     */
    public final Object b;

    /**
     * The argument order is target first, kind second.
     */
    public g_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // A runnable of androidx.activity's own (private there); the served library runs it, and
                // nothing here posts this kind.
                return;
            case 1:
                TooltipCompatHandlerAccess.hide(this.b);
                return;
            case 2:
                Activity activity = (Activity) this.b;
                // An activity that is already finishing is left as is and nothing is recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // recreated starts true; below API 28 it is cleared on every path that does not
                // return from the reflective relaunch, so those paths end in the plain recreate()
                // fallback.
                boolean recreated = true;
                // From API 28 the platform recreate() is used directly and recreated stays true,
                // so the fallback does not run a second time.
                if (sdkInt >= 28) {
                    Class<?> recreatorClass = ActivityRecreatorAccess.activityThreadClass;
                    activity.recreate();
                } else {
                    Class<?> legacyRecreatorClass = ActivityRecreatorAccess.activityThreadClass;
                    boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                    Method method = ActivityRecreatorAccess.requestRelaunchActivityMethod;
                    // On API 26 or 27 the reflective relaunch needs requestRelaunchActivityMethod;
                    // without it the code goes straight to the plain recreate().
                    if (isApi26Or27 && method == null) {
                        recreated = false;
                    } else if (ActivityRecreatorAccess.performStopActivity2ParamsMethod != null || ActivityRecreatorAccess.performStopActivity3ParamsMethod != null) {
                        try {
                            // The activity's token and main-thread object are read reflectively;
                            // if either is null, or any step throws, control leaves this block and
                            // ends in the plain recreate().
                            Object value = ActivityRecreatorAccess.tokenField.get(activity);
                            if (value != null) {
                                Object receiver = ActivityRecreatorAccess.mainThreadField.get(activity);
                                if (receiver != null) {
                                    Application application = activity.getApplication();
                                    // The lifecycle callbacks are registered before the relaunch,
                                    // and the token reaches them through a post on the main
                                    // handler, so it is set on a later turn of that handler's
                                    // queue rather than at once.
                                    Application.ActivityLifecycleCallbacks lifecycleCallbacks = ActivityRecreatorAccess.newLifecycleCheckCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    Handler handler = ActivityRecreatorAccess.mainHandler;
                                    handler.post(() -> ActivityRecreatorAccess.setRecreatingToken(lifecycleCallbacks, value));
                                    try {
                                        if (isApi26Or27) {
                                            // The arguments are passed positionally to the
                                            // reflective relaunch method; apart from the receiver
                                            // and token they are all null, 0 or false.
                                            method.invoke(receiver, value, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                        // Returning here skips the fallback, but the finally block
                                        // still runs.
                                        return;
                                    } finally {
                                        // Unregistration is posted after the token post on the
                                        // same handler, so the handler runs them in that order and
                                        // the callbacks are removed only after receiving the
                                        // token.
                                        handler.post(() -> application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks));
                                    }
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    // Reached when a reflective precondition failed or a step threw, forcing the
                    // plain recreate() below.
                    recreated = false;
                }
                if (!recreated) {
                    activity.recreate();
                    return;
                }
                return;
            case 3:
                FontRequestLoader loader = (FontRequestLoader) this.b;
                // Holding loader.d guards loader.h; with no callback set there is nobody to
                // notify, so the job returns without fetching anything.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo fontInfo = loader.d();
                    int resultCode = fontInfo.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Example: a result code of 1 yields the message "fetchFonts result is not OK.
                    // (1)"; the throw lands in the outer catch, which reports it through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        // Every beginSection(...) is matched by exactly one endSection(). On success
                        // the two calls after the blocks do this, and on failure the catch blocks
                        // do it before rethrowing.
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestEmojiCompatConfig.FontProviderHelper fontHelper = loader.c;
                        Context context = loader.a;
                        fontHelper.getClass();
                        // MetadataRepo.create needs both a Typeface and a memory-mapped buffer
                        // built from the same FontInfo and URI.
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, new FontsContractCompat.FontInfo[]{fontInfo}, 0);
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.a, null, fontInfo.getUri());
                        // A null from either call counts as failure, and the exception thrown here
                        // ends up as the argument of onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = MetadataRepo.create(typeface, buffer);
                        } catch (Throwable createError) {
                            TraceCompat.endSection();
                            throw createError;
                        }
                        TraceCompat.endSection();
                    } catch (Throwable buildError) {
                        TraceCompat.endSection();
                        throw buildError;
                    }
                    TraceCompat.endSection();
                    // The callback is read again under the lock instead of reusing the earlier
                    // check, so one cleared in the meantime is not called and the result is
                    // dropped.
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    // loader.b() runs after both success and failure, each time after the callback
                    // has been given its chance.
                    loader.b();
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback failCallback = loader.h;
                        if (failCallback != null) {
                            failCallback.onFailed(error);
                        }
                    }
                    loader.b();
                }
                return;
            case 4:
                // A Room runnable that only ever threw; nothing here posts this kind.
                throw null;
            case 5:
                PreviewHolder previewHolder = (PreviewHolder) this.b;
                float containerWidth = previewHolder.container.getWidth();
                float containerHeight = previewHolder.container.getHeight();
                // ratio is the shorter container side over the longer, so it never exceeds 1 in
                // either orientation. A 0x0 container gives NaN, every comparison fails and the
                // preview stays 0x0.
                float ratio = containerWidth < containerHeight ? containerWidth / containerHeight : containerHeight / containerWidth;
                float previewHeight;
                float previewWidth;
                // Scale the preview so that it keeps a 9:16 aspect ratio
                if (ratio - 0.5625f > 1.0E-5d) {
                    // Container relatively wider than 9:16: the height grows by ratio/0.5625 and
                    // the width stays. Example: 1200x1920 gives ratio 0.625 and height (int)(1.111
                    // * 1920) = 2133.
                    previewHeight = (int) ((ratio / 0.5625f) * containerHeight);
                    previewWidth = containerWidth;
                } else {
                    // Container relatively narrower than 9:16: the width grows instead. Example:
                    // 1080x2340 gives ratio about 0.4615 and width (int)(1.21875 * 1080) = 1316.
                    // Within 1e-5 of 0.5625, as for 1080x1920, the preview equals the container.
                    if (0.5625f - ratio > 1.0E-5d) {
                        previewWidth = (int) ((0.5625f / ratio) * containerWidth);
                    } else {
                        previewWidth = containerWidth;
                    }
                    previewHeight = containerHeight;
                }
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) previewWidth, (int) previewHeight);
                previewHolder.surfaceView.setLayoutParams(layoutParams);
                previewHolder.surfaceView.setZOrderOnTop(true);
                previewHolder.surfaceView.setZOrderMediaOverlay(true);
                // Added at index 0, so the surface is first among the container's children.
                previewHolder.container.addView(previewHolder.surfaceView, 0);
                // A preview taller than the container is shifted up to center it.
                if (previewHeight > containerHeight) {
                    previewHolder.surfaceView.setTranslationY((containerHeight - previewHeight) / 2.0f);
                }
                // A wider preview is likewise shifted left by half the overflow: 1316 wide in 1080
                // gives translationX -118.
                if (previewWidth > containerWidth) {
                    previewHolder.surfaceView.setTranslationX((containerWidth - previewWidth) / 2.0f);
                }
                // A new SensorHelper and CameraController replace any from an earlier run; the
                // preview callback and handler are set on the new controller before the camera is
                // started below.
                previewHolder.sensorHelper = new SensorHelper(previewHolder.context.getApplicationContext());
                CameraController newController = new CameraController(previewHolder.context, previewHolder.surfaceView, previewHolder.frameConfig, previewHolder.cameraConfig, previewHolder.sizeCallback, previewHolder.settings);
                previewHolder.controller = newController;
                PreviewCallback previewCallback = new PreviewCallback(previewHolder);
                newController.cameraHelper.callback = previewCallback;
                // new Handler() binds to the Looper of the thread running this case and throws on
                // a thread without one.
                newController.handler = new Handler();
                CameraController cameraController = previewHolder.controller;
                cameraController.isRunning = true;
                cameraController.triggerOne.getTriggerAction();
                cameraController.triggerTwo.getTriggerAction();
                cameraController.setActive(true);
                // ready is set here even if opening the camera fails below.
                cameraController.ready = true;
                CameraController startingController = previewHolder.controller;
                startingController.getClass();
                int ignoredSensorConfig = SensorConfig.defaultValue;
                CameraHelper cameraHelper = startingController.cameraHelper;
                startCamera:
                {
                    // Only a camera that is not yet open is opened; if one is already open, the
                    // size probe is skipped and only the state is reset.
                    if (cameraHelper.camera == null) {
                        // With a single camera the id is forced to 0, whatever id was chosen
                        // before.
                        if (Camera.getNumberOfCameras() == 1) {
                            startingController.cameraId = 0;
                        }
                        // If opening fails the labelled block is left: the state reset and
                        // GLSurfaceView resume are skipped, but the sensor below is still started.
                        if (!cameraHelper.openCamera(startingController.cameraId)) {
                            break startCamera;
                        }
                        String[] sizeNames = {"640x480", "1280x720"};
                        ArrayList<String> supportedSizeNames = new ArrayList<>();
                        Camera openedCamera = cameraHelper.camera;
                        if (openedCamera != null) {
                            List<Camera.Size> supportedPreviewSizes = openedCamera.getParameters().getSupportedPreviewSizes();
                            // Each candidate is split at the separator and compared with every
                            // supported preview size; "640x480" splits at index 3 into 640 and
                            // 480, and the name is added once per matching size.
                            for (int index = 0; index < 2; index++) {
                                String sizeName = sizeNames[index];
                                // 120 is 'x', the separator between width and height
                                int separatorIndex = sizeName.indexOf(120);
                                if (separatorIndex != -1) {
                                    int sizeWidth = Integer.parseInt(sizeName.substring(0, separatorIndex));
                                    int sizeHeight = Integer.parseInt(sizeName.substring(separatorIndex + 1));
                                    for (Camera.Size size : supportedPreviewSizes) {
                                        if (size.width == sizeWidth && size.height == sizeHeight) {
                                            supportedSizeNames.add(sizeName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the camera opened or was already open: the stop, capture and
                    // switch flags are cleared, a fresh PreviewState is set and the GL surface
                    // resumes.
                    startingController.stopped = false;
                    startingController.capturing = false;
                    startingController.ready = true;
                    startingController.switching = false;
                    startingController.previewState = new PreviewState();
                    GLSurfaceView glSurfaceView = startingController.glSurfaceView;
                    glSurfaceView.onResume();
                    glSurfaceView.forceLayout();
                }
                SensorHelper sensorHelper = previewHolder.sensorHelper;
                // The started flag keeps the listener from being registered twice on one helper;
                // SensorHelper.mode is static, so setting it affects every helper.
                if (!sensorHelper.started) {
                    sensorHelper.started = true;
                    SensorHelper.mode = 2;
                    SensorManager sensorManager = sensorHelper.sensorManager;
                    sensorManager.registerListener(sensorHelper.listener, sensorManager.getDefaultSensor(1), 3);
                }
                previewHolder.getClass();
                return;
            case 7:
                // A runnable of Material's time picker (private there); nothing here posts this kind.
                return;
            case 8:
                BasePagedViewModel basePagedViewModel = (BasePagedViewModel) this.b;
                // Throws when the held object is null, as in the other Kotlin-style cases below.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basePagedViewModel, "this$0");
                // The page counter is set to 1 before loading page 1, so paging starts again from
                // the first page.
                basePagedViewModel.currentPage = 1;
                basePagedViewModel.loadPage(1);
                return;
            case 9:
                CallFragment callFragment = (CallFragment) this.b;
                int ignoredCallState = CallFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callFragment, "this$0");
                // getActivity() returns null when the fragment is not attached; the binding is
                // touched only while it is attached, otherwise nothing happens.
                if (callFragment.getActivity() != null) {
                    ((BaseCallScreenBinding) callFragment.getBinding()).ivScaleIn.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 10:
                GiftAnimFragment giftAnimFragment = (GiftAnimFragment) this.b;
                int ignoredGiftId = GiftAnimFragment.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giftAnimFragment, "this$0");
                // The SVGA view leaves the layout while the WebP view only turns invisible and
                // keeps its space; playNextGift then receives the same binding.
                if (giftAnimFragment.getActivity() != null) {
                    ((AnimBaseBinding) giftAnimFragment.getBinding()).svgaImage.setVisibility(View.GONE);
                    ((AnimBaseBinding) giftAnimFragment.getBinding()).webpImage.setVisibility(View.INVISIBLE);
                    giftAnimFragment.playNextGift((AnimBaseBinding) giftAnimFragment.getBinding());
                    return;
                }
                return;
            case 11:
                SettingBeautyFragment settingBeautyFragment = (SettingBeautyFragment) this.b;
                int ignoredBeautyCode = SettingBeautyFragment.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingBeautyFragment, "this$0");
                BeautyView beautyView = settingBeautyFragment.getBeautyView();
                // getBeautyView() may return null, and then no camera is opened.
                if (beautyView != null) {
                    beautyView.openCamera();
                }
                return;
            case 12:
                CountdownImageView countdownImageView = (CountdownImageView) this.b;
                int ignoredCountdownState = CountdownImageView.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countdownImageView, "this$0");
                countdownImageView.setVisibility(View.VISIBLE);
                return;
            case 13:
                ImeInsetsCallback imeInsetsCallback = (ImeInsetsCallback) this.b;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imeInsetsCallback, "this$0");
                View view = imeInsetsCallback.getView();
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
                // 8 is the IME insets type
                boolean imeVisible = insets != null && insets.isVisible(8);
                // With the IME showing and nothing focused in the window, this view takes focus.
                if (imeVisible && view.getRootView().findFocus() == null) {
                    view.requestFocus();
                    return;
                } else {
                    // With the IME hidden while this view still holds focus, focus is cleared;
                    // every other combination leaves focus unchanged.
                    if (imeVisible || !view.isFocused()) {
                        return;
                    }
                    view.clearFocus();
                    return;
                }
            case 14:
                ((AliveDetector) this.b).startDetect();
                return;
            case 15:
                // A runnable inside the liveness SDK; its stand-in has none, and nothing here posts this kind.
                return;
            default:
                ((BackgroundExecutor.BackgroundTask) this.b).execute();
                return;
        }
    }
}
