// Stand-in for the Agora RTC 3.x engine (io.agora.rtc.RtcEngine). No media server is reached: the
// channels live in this process. Joining a channel succeeds and is reported with
// onJoinChannelSuccess; every engine in the same channel is told of the others through onUserJoined,
// onUserOffline (reason USER_OFFLINE_QUIT) and onUserMuteAudio, so a test reports a remote user
// joining or leaving by joining or leaving the channel with a second engine. A custom video source
// is initialised with a consumer when a video call joins, and its frames go to the local renderer.
// Callbacks run on the main thread.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_INITIALIZED = -7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    public static final int USER_OFFLINE_QUIT = 0;

    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final List<RtcEngine> engines = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Random random = new Random();

    private final IRtcEngineEventHandler handler;
    private boolean destroyed;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean speakerphone;
    private boolean frontCamera = true;
    private final Set<Integer> mutedRemoteAudio = new HashSet<>();
    private IVideoSource videoSource;
    private IVideoSink localRenderer;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    /** Frames of the custom video source go to the local renderer. */
    private final IVideoFrameConsumer consumer = (data, format, width, height, rotation, timestamp) -> {
        IVideoSink sink = localRenderer;
        if (sink != null) sink.consumeByteArrayFrame(data, format, width, height, rotation, timestamp);
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Each call makes another engine, so several can share a channel in this stub; the real SDK
     * supports only one engine per app.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty() || handler == null) {
            throw new Exception("RtcEngine.create: invalid argument");
        }
        RtcEngine engine = new RtcEngine(handler);
        engines.add(engine);
        return engine;
    }

    /** Leaves the channel of every engine and frees them. */
    public static synchronized void destroy() {
        for (RtcEngine engine : new ArrayList<>(engines)) {
            engine.leaveChannel();
            engine.destroyed = true;
        }
        engines.clear();
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * In this stub the flag takes effect only at the next join; the real engine also switches
     * video on during a call.
     */
    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public synchronized boolean setVideoSource(IVideoSource source) {
        videoSource = source;
        return true;
    }

    public synchronized boolean setLocalVideoRenderer(IVideoSink renderer) {
        localRenderer = renderer;
        return true;
    }

    /**
     * Only stores the canvas and nothing is ever drawn into its view, whereas the real engine
     * renders video there.
     */
    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    /**
     * As with setupLocalVideo, the canvas is stored and never rendered.
     */
    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return ERR_INVALID_ARGUMENT;
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    /** A uid of 0 lets the engine pick one. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
            if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            int id = optionalUid;
            while (id == 0 || uidTaken(members, id)) id = 1 + random.nextInt(Integer.MAX_VALUE - 1);
            final List<RtcEngine> others = new ArrayList<>(members);
            members.add(this);
            channel = channelName;
            uid = id;
            joinedAt = SystemClock.elapsedRealtime();
            if (videoEnabled) startVideo();
            final int joinedUid = id;
            // Callbacks are posted to the main looper here; the real SDK calls its handler on its
            // own worker thread.
            main.post(() -> {
                handler.onJoinChannelSuccess(channelName, joinedUid, 0);
                for (RtcEngine other : others) {
                    handler.onUserJoined(other.uid, 0);
                    if (other.localAudioMuted) handler.onUserMuteAudio(other.uid, true);
                    other.handler.onUserJoined(joinedUid, 0);
                    if (localAudioMuted) other.handler.onUserMuteAudio(joinedUid, true);
                }
            });
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) return 0;
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            if (members.isEmpty()) channels.remove(channel);
            final List<RtcEngine> others = new ArrayList<>(members);
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            stats.users = others.size() + 1;
            final int leftUid = uid;
            channel = null;
            uid = 0;
            stopVideo();
            main.post(() -> {
                handler.onLeaveChannel(stats);
                for (RtcEngine other : others) other.handler.onUserOffline(leftUid, USER_OFFLINE_QUIT);
            });
            return 0;
        }
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (RtcEngine.class) {
            if (localAudioMuted == muted) return 0;
            localAudioMuted = muted;
            if (channel != null) {
                final int me = uid;
                for (RtcEngine other : channels.get(channel)) {
                    if (other != this) main.post(() -> other.handler.onUserMuteAudio(me, muted));
                }
            }
            return 0;
        }
    }

    /**
     * Only records the uid; no audio is played or silenced in this stub, unlike the real engine.
     */
    public synchronized int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) mutedRemoteAudio.add(uid);
        else mutedRemoteAudio.remove(uid);
        return 0;
    }

    /**
     * Only a flag here; the audio route does not change, unlike the real engine.
     */
    public synchronized int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public synchronized boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    /**
     * Only flips a flag; no camera is opened or switched in this stub.
     */
    public synchronized int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    private static boolean uidTaken(List<RtcEngine> members, int id) {
        for (RtcEngine member : members) if (member.uid == id) return true;
        return false;
    }

    private void startVideo() {
        if (localRenderer != null && localRenderer.onInitialize()) localRenderer.onStart();
        if (videoSource != null && videoSource.onInitialize(consumer)) videoSource.onStart();
    }

    private void stopVideo() {
        if (videoSource != null) {
            videoSource.onStop();
            videoSource.onDispose();
        }
        if (localRenderer != null) {
            localRenderer.onStop();
            localRenderer.onDispose();
        }
    }
}
