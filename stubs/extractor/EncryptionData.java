// Stands in for a sample's crypto data; only passed along (no DRM here).
package extractor;

public class EncryptionData {
}
