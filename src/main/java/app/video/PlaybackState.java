package app.video;

/** Marker for a playback state kept by StateHolder. */
public interface PlaybackState {
}
