package unnamed;

/** A one-argument mapping function (desugared java.util.function.Function) whose result is wrapped. */
public interface ValueMapper {
    Object mapToOptional(Object input);
}
