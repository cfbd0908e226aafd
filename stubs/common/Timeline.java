// Stands in for media3's Timeline under this tree's name.
package common;

public abstract class Timeline extends androidx.media3.common.Timeline {
}
