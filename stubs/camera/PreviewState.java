// Stand-in for the camera preview's per-start state (see preview.PreviewHolder): a fresh one is
// set each time the preview starts, so nothing from an earlier preview carries over.
package camera;

public final class PreviewState {

    /** Preview frames drawn since this start. */
    public int frames;
}
