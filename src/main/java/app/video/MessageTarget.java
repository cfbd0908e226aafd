package app.video;

/** Receives a player message: a type and its payload. */
public interface MessageTarget {
    /**
     * messageType tells how to read message; the payload itself is untyped.
     */
    void handleMessage(int messageType, Object message);
}
