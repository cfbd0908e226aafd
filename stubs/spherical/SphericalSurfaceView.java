// Stands in for media3's SphericalGLSurfaceView: a view handing out its frame and camera-motion listeners.
package spherical;

import android.content.Context;
import android.view.View;

import media.FrameMetadataListener;

/**
 * A plain View, not a GL surface, that returns the listeners it was built with.
 */
public final class SphericalSurfaceView extends View {
    private final FrameMetadataListener frameListener;
    private final CameraMotionListener cameraListener;

    public SphericalSurfaceView(Context context, FrameMetadataListener frameListener,
            CameraMotionListener cameraListener) {
        super(context);
        this.frameListener = frameListener;
        this.cameraListener = cameraListener;
    }

    public FrameMetadataListener getVideoFrameMetadataListener() {
        return frameListener;
    }

    public CameraMotionListener getCameraMotionListener() {
        return cameraListener;
    }
}
