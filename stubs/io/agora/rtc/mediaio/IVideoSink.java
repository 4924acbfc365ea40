// Stand-in for Agora RTC 3.x (io.agora.rtc.mediaio): a custom local video renderer; it receives the
// frames the local video source produces.
package io.agora.rtc.mediaio;

public interface IVideoSink extends IVideoFrameConsumer {
    boolean onInitialize();

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();

    int getPixelFormat();
}
