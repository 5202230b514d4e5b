package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The order the playlist plays in when shuffled (media3-exoplayer's DefaultShuffleOrder is not served). */
public final class ShuffleOrder {
    public final int[] indices;
    public final Random random;

    public ShuffleOrder(int[] indices, Random random) {
        this.indices = indices;
        this.random = random;
    }

    /** Adds count entries at the head of the playlist: the old indices move up, the new ones go to random places. */
    public ShuffleOrder withInserted(int count) {
        List<Integer> order = new ArrayList<>();
        for (int index : indices) {
            order.add(index + count);
        }
        for (int i = 0; i < count; i++) {
            order.add(random.nextInt(order.size() + 1), i);
        }
        int[] result = new int[order.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = order.get(i);
        }
        return new ShuffleOrder(result, new Random(random.nextLong()));
    }
}
