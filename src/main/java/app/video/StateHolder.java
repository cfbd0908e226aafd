/*
 * Wraps a single PlaybackState reference fixed at construction.
 */
package app.video;

public final class StateHolder {
    public final PlaybackState state;

    public StateHolder(PlaybackState state) {
        this.state = state;
    }
}
