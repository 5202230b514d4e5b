package unnamed;

/** The argument type of a ValueMapper (the mapped function's type parameter). */
public interface MappingInput {
}
