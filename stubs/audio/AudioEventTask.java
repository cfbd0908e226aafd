// Stands in for the audio event dispatcher's posted task: tells the dispatcher's listener (field l).
package audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.gms.internal.ads.tu;

public final class AudioEventTask implements Runnable {
    private final tu dispatcher;
    private final Exception error;
    private final int kind;

    public AudioEventTask(tu dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        AudioRendererEventListener listener = (AudioRendererEventListener) dispatcher.l;
        if (kind == 1) {
            listener.onAudioSinkError(error);
        } else {
            listener.onAudioCodecError(error);
        }
    }
}
