// Stands in for the data source error of that name, as thrown by an input reader.
package datasource;

public class OpenException extends SourceException {
}
