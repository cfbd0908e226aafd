// Stands in for the injection graph's holder of a player component's dependencies.
package core;

public final class Dependencies {
    public final Object player;
    public final Object source;
    public final Object target;
    public final Object cropRatio;
    public final Object metaPlayer;
    public final Object metaSource;
    public final Object mediaInfo;

    public Dependencies(Object player, Object source, Object target, Object cropRatio,
            Object metaPlayer, Object metaSource, Object mediaInfo) {
        this.player = player;
        this.source = source;
        this.target = target;
        this.cropRatio = cropRatio;
        this.metaPlayer = metaPlayer;
        this.metaSource = metaSource;
        this.mediaInfo = mediaInfo;
    }
}
