// Stand-in for the camera preview's motion sensor helper (see preview.PreviewHolder): once started
// it listens to the accelerometer and keeps the last reading.
package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class SensorHelper {

    /** How readings are used; the preview sets 2 when it starts the helper. */
    public static int mode = SensorConfig.defaultValue;

    public final SensorManager sensorManager;

    public boolean started;

    /** The last accelerometer reading (x, y, z). */
    public final float[] acceleration = new float[3];

    public final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            System.arraycopy(event.values, 0, acceleration, 0, 3);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public SensorHelper(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }
}
