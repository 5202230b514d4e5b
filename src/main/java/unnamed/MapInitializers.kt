package unnamed

/*
 * The first values of MapViewModel's live-map states (points, speed, heading, status, alert and
 * trail): each stands for "nothing known yet" until its stream sends a value.
 */
object MapInitializer
object AlertInitializer
object HeadingInitializer
object MapStatusInitializer
object MapAlertInitializer
object TrailInitializer
