// Stands in for the data source error of that name, as thrown by an input reader.
package datasource;

import java.io.IOException;

public class SourceException extends IOException {
}
