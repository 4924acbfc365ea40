// Stand-in for Agora RTC 3.x (io.agora.rtc.mediaio): a custom video source. The engine gives it a
// consumer in onInitialize when the call's video starts, and stops and disposes it when the channel
// is left.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();
}
