package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import kotlin.coroutines.Continuation;

/**
 * The callback with which a coroutine waits for the map (maps-ktx awaitMap): the map fragment's
 * ready map resumes the coroutine.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    public final Continuation<? super GoogleMap> continuation;

    public MapReadyCallback(Continuation<? super GoogleMap> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A successful Result is the value itself.
        continuation.resumeWith(googleMap);
    }
}
