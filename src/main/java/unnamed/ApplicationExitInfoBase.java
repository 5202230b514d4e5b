package unnamed;

/**
 * Base type of a crash report's process exit record (see AppExitInfo).
 */
public abstract class ApplicationExitInfoBase {
}
