/*
 * Fans video frame metadata and camera motion callbacks out to two listener slots each: one set
 * directly by a message, the other taken from a spherical surface view. handleMessage fills or
 * clears the slots. The callbacks forward to whichever slots are non-null, so an empty slot is
 * silently skipped.
 */
package app.video;

import android.media.MediaFormat;

import common.Format;
import media.FrameMetadataListener;
import spherical.CameraMotionListener;
import spherical.SphericalSurfaceView;

public final class VideoOutputRouter implements FrameMetadataListener, CameraMotionListener, MessageTarget {

    public FrameMetadataListener videoSink;
    public FrameMetadataListener frameMetadataSink;
    public CameraMotionListener cameraMotionSink;
    public CameraMotionListener cameraMotionListener;

    @Override
    public final void onCameraMotion(long cameraTimeUs, float[] rotation) {
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotion(cameraTimeUs, rotation);
        }

        if (cameraMotionSink != null) {
            cameraMotionSink.onCameraMotion(cameraTimeUs, rotation);
        }
    }

    @Override
    public final void onVideoFrame(long presentationTimeUs, long releaseTimeNs,
                             Format format, MediaFormat mediaFormat) {
        // The spherical view's metadata listener runs first, then the directly set frame sink.
        if (frameMetadataSink != null) {
            frameMetadataSink.onVideoFrame(
                    presentationTimeUs,
                    releaseTimeNs,
                    format,
                    mediaFormat
            );
        }

        if (videoSink != null) {
            videoSink.onVideoFrame(
                    presentationTimeUs,
                    releaseTimeNs,
                    format,
                    mediaFormat
            );
        }
    }

    // 7 sets the frame listener, 8 the camera motion listener, 10000 takes both from a spherical view
    @Override
    public final void handleMessage(int messageType, Object message) {
        // Other message types are ignored, and a null payload for 7 or 8 clears that sink.
        switch (messageType) {
            case 7:
                videoSink = (FrameMetadataListener) message;
                break;

            case 8:
                cameraMotionSink = (CameraMotionListener) message;
                break;

            case 10000:
                SphericalSurfaceView metadataOutput = (SphericalSurfaceView) message;

                // A null view clears both spherical slots together and leaves the directly set
                // sinks untouched.
                if (metadataOutput == null) {
                    frameMetadataSink = null;
                    cameraMotionListener = null;
                } else {
                    frameMetadataSink = metadataOutput.getVideoFrameMetadataListener();
                    cameraMotionListener = metadataOutput.getCameraMotionListener();
                }
                break;
        }
    }

    @Override
    public final void onDisabled() {
        if (cameraMotionListener != null) {
            cameraMotionListener.onDisabled();
        }

        if (cameraMotionSink != null) {
            cameraMotionSink.onDisabled();
        }
    }
}
