// Stands in for the DASH manifest; the callers only hold it.
package manifest;

public class Manifest {
}
