// Stands in for media3's CameraMotionListener.
package spherical;

public interface CameraMotionListener {
    void onCameraMotion(long timeUs, float[] rotation);
    void onDisabled();
}
