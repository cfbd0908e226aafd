// Stands in for the injected player component built from its providers and configs.
package components;

import media.ImageItemBinding;
import providers.ValueProvider;

public final class PlayerComponent {
    public final ValueProvider player;
    public final ValueProvider cropRatio;
    public final ValueProvider metaPlayer;
    public final ValueProvider metaSource;
    public final SourceConfig source;
    public final TargetConfig target;
    public final ImageItemBinding mediaInfo;

    public PlayerComponent(ValueProvider player, ValueProvider cropRatio, ValueProvider metaPlayer,
            ValueProvider metaSource, SourceConfig source, TargetConfig target, ImageItemBinding mediaInfo) {
        this.player = player;
        this.cropRatio = cropRatio;
        this.metaPlayer = metaPlayer;
        this.metaSource = metaSource;
        this.source = source;
        this.target = target;
        this.mediaInfo = mediaInfo;
    }
}
