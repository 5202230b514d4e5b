package unnamed;

/** ProfileInstaller.DiagnosticsCallback under the names the code gives its methods. */
public interface ProfileInstallCallback {
    void logProfileCompressed();

    void onInstallResult(int code, Object data);
}
