// Stands in for media3's VideoFrameMetadataListener, over this tree's Format.
package media;

import android.media.MediaFormat;

import common.Format;

public interface FrameMetadataListener {
    void onVideoFrame(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
