package unnamed;

/** Injected into the alert screen's view model, which uses none of it. */
public final class Navigator {
}
