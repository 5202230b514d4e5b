package unnamed;

/** kotlinx's MutableStateFlow(value) factory as the view models call it. */
public final class StateFlowFactory {
    private StateFlowFactory() {
    }

    public static MutableState create(Object initial) {
        return new MutableState(initial);
    }
}
