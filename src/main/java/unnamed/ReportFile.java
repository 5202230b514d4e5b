package unnamed;

/**
 * Base type of a file attached to a crash report (see NamedFile).
 */
public abstract class ReportFile {
}
