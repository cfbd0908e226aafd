// Stands in for the player's data reader that feeds a sample output.
package media;

import datasource.SourceException;

import java.io.InterruptedIOException;

public interface InputReader {
    // Reads up to length bytes into target at offset; returns the count read, or -1 at end of input.
    int read(byte[] target, int offset, int length) throws InterruptedIOException, SourceException;
}
