/*
 * Abstract base whose subclasses supply a Random; it builds SeedBase with the argument 0.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceBase extends SeedBase {

    public RandomSourceBase() {
        super(0);
    }

    public abstract Random getRandom();
}
