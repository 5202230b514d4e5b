/*
 * Runnable that, when run, has its ItemScheduler prepare the item and then schedule it with the
 * captured time and enabled flag.
 */
package unnamed;

public final class DeferredTask implements Runnable {

    public final int kind;
    public final ItemScheduler owner;
    public final ScheduledItem item;
    public final long time;
    public final boolean enabled;

    public DeferredTask(
            ItemScheduler owner,
            ScheduledItem item,
            long time,
            boolean enabled,
            int kind
    ) {
        this.kind = kind;
        this.item = item;
        this.time = time;
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final void run(

    ) {
        // The 0 case and every other kind run the same prepare-then-schedule sequence, so kind
        // does not change behaviour here; prepare always runs before schedule.
        switch (this.kind) {
            default:
                this.owner.prepare(this.item);
                this.owner.schedule(this.item, this.time, this.enabled);
                return;
            case 0:
                this.owner.prepare(this.item);
                this.owner.schedule(this.item, this.time, this.enabled);
        }
    }
}
