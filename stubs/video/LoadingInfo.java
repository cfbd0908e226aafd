// Stands in for media3's LoadingInfo (final), reduced to the playback position.
package video;

public final class LoadingInfo {
    public final long positionUs;

    public LoadingInfo(long positionUs) {
        this.positionUs = positionUs;
    }
}
