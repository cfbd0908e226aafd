// Stands in for the player's track format; the callers only pass it along.
package media;

public class TrackFormat {
}
