// Stand-in for the camera preview's sensor settings (see preview.PreviewHolder and SensorHelper).
package sensor;

public final class SensorConfig {

    /** The mode SensorHelper starts in before a preview sets its own. */
    public static final int defaultValue = 0;

    private SensorConfig() {
    }
}
