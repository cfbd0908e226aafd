// Stands in for the player's parse error: media3's ParserException under this name.
package media;

import androidx.media3.common.ParserException;

public class ParsingException extends ParserException {
    public ParsingException(ParserException cause) {
        super(cause.getMessage(), cause, cause.contentIsMalformed, cause.dataType);
    }
}
