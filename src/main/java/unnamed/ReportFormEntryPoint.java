package unnamed;

/** Injector of one fragment; its component (ScreenComponent) implements it. */
public interface ReportFormEntryPoint {
}
