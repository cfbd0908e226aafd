// Stands in for the Play services API client a remote call runs on.
package api;

public interface ApiClient {
}
