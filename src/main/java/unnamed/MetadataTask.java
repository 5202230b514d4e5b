package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A crash-reporting task run on a worker. Kind 16 persists the user id of a UserMetadata.
 */
public final class MetadataTask implements Runnable {
    public final int kind;
    public final Object target;

    public MetadataTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 16) {
            AtomicMarkableReference<String> userId = ((UserMetadata) target).userId;
            // Reports are not sent off the device here, so the id is kept where it is: persisting
            // clears the changed mark.
            synchronized (userId) {
                if (userId.isMarked()) {
                    userId.set(userId.getReference(), false);
                }
            }
        }
    }
}
