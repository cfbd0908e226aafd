// Stands in for the profile installer's diagnostics callback.
package install;

public interface ResultCallback {
    void reportResult(int code, Object message);
    void logDiagnosticCompressed();
}
