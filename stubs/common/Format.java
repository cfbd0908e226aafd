// Stands in for media3's Format (final), which it wraps.
package common;

public final class Format {
    public final androidx.media3.common.Format format;

    public Format(androidx.media3.common.Format format) {
        this.format = format;
    }
}
