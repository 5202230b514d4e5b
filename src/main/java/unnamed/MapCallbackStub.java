/*
 * Adapts incoming Binder transactions for several Maps callback interfaces to local listener
 * objects. Each constructor records a variant code together with a delegate of the matching
 * listener type, and passes that interface's descriptor to BinderStub. onTransact switches on the
 * variant, casts the delegate back to its type and unpacks the Parcel arguments. It then wraps any
 * received binder in a local model object, calls the listener and writes the reply. Variant and
 * delegate are final and always set together, so the cast in each branch matches the stored
 * delegate.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class MapCallbackStub extends BinderStub {

    /**
     * 0 is marker click, 1 map ready, 2 info-window click, 3 info-window adapter, 4 polyline click
     * and 5 camera idle. Code 5 is handled by the default branch.
     */
    public final int variant;
    /**
     * Typed as Object so that one field can hold whichever listener the variant calls for.
     */
    public final Object delegate;

    /**
     * Returns true once the opcode is handled and the reply is written. Returns false, writing
     * nothing, for any opcode the variant does not handle.
     */
    @Override
    public final boolean onTransact(int opcode, Parcel data, Parcel reply) {

        switch (variant) {

            case 0:
                if (opcode == 1) {
                    MarkerClickListener delegates = (MarkerClickListener) this.delegate;

                    // The marker binder is the only argument read, so the sender must have written
                    // exactly that.
                    MarkerDelegate markerFactory = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    // Called after every argument is read and before the listener runs, so its
                    // check happens before any side effect.
                    ParcelHelper.enforceNoDataAvail(data);

                    MapMarker marker = new MapMarker(markerFactory);
                    boolean handled = delegates.onMarkerClick(marker);

                    // The no-exception header comes before the result, following the AIDL reply
                    // layout.
                    reply.writeNoException();
                    // The boolean travels as an int: 1 when the listener handled the click, 0
                    // otherwise.
                    reply.writeInt(handled ? 1 : 0);
                    return true;
                }
                return false;

            case 1:
                if (opcode == 1) {
                    MapReadyCallback previousFactory = (MapReadyCallback) this.delegate;

                    IBinder binder = data.readStrongBinder();
                    GoogleMapDelegateProxy registrarFactory;
                    // A null binder gives a null proxy, which is still wrapped in a MapController
                    // and passed to the listener.
                    if (binder == null) registrarFactory = null;
                    else {
                        // queryLocalInterface returns the in-process object when caller and stub
                        // share a process. Only a binder from another process needs a new proxy.
                        IInterface parent = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        registrarFactory = parent instanceof GoogleMapDelegateProxy ? (GoogleMapDelegateProxy) parent : new GoogleMapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 1);
                    }
                    ParcelHelper.enforceNoDataAvail(data);

                    MapController mapStub = new MapController(registrarFactory);
                    previousFactory.onMapReady(mapStub);

                    reply.writeNoException();
                    return true;
                }
                return false;

            case 2:
                if (opcode == 1) {
                    InfoWindowClickListener delegates = (InfoWindowClickListener) this.delegate;

                    MarkerDelegate markerFactory = MarkerDelegateStub.asInterface(data.readStrongBinder());
                    ParcelHelper.enforceNoDataAvail(data);

                    MapMarker marker = new MapMarker(markerFactory);
                    delegates.onInfoWindowClick(marker);

                    reply.writeNoException();
                    return true;
                }
                return false;

            case 3:
                // For opcode 2, the delegate field of the MultiWrapper must hold a LayoutInflater.
                MultiWrapper multiWrapper = (MultiWrapper) this.delegate;
                switch (opcode) {
                    case 1:
                        MarkerDelegate binderFactory = MarkerDelegateStub.asInterface(data.readStrongBinder());
                        ParcelHelper.enforceNoDataAvail(data);
                        // Opcode 1 only null-checks the marker and replies with a wrapper around
                        // null, supplying no view of its own.
                        LifecycleScopeExt.checkNotNull(binderFactory);
                        DynamicObjectWrapper noop = new DynamicObjectWrapper(null);
                        reply.writeNoException();
                        ParcelHelper.writeStrongInterface(reply, noop);
                        return true;

                    case 2:
                        MarkerDelegate markerFactory = MarkerDelegateStub.asInterface(data.readStrongBinder());
                        ParcelHelper.enforceNoDataAvail(data);

                        MapMarker marker = new MapMarker(markerFactory);
                        View view = null;
                        // A view is built only when both title and snippet are non-null. Otherwise
                        // the reply wraps null; for example, a marker with a title but no snippet
                        // gets no content view.
                        if (marker.getTitle() != null && marker.getSnippet() != null) {

                            // Inflated with a null root, so the layout's root parameters are not
                            // applied against any parent.
                            view = ((LayoutInflater) multiWrapper.delegate).inflate(R.layout.info_window_contents, null);
                            ((TextView) view.findViewById(R.id.title)).setText(marker.getTitle());
                            ((TextView) view.findViewById(R.id.snippet)).setText(marker.getSnippet());
                        }
                        DynamicObjectWrapper broken = new DynamicObjectWrapper(view);
                        reply.writeNoException();
                        ParcelHelper.writeStrongInterface(reply, broken);
                        return true;

                    default:
                        return false;
                }

            case 4:
                if (opcode == 1) {
                    PolylineClickListener previousFactory = (PolylineClickListener) this.delegate;

                    IBinder binder = data.readStrongBinder();
                    PolylineDelegate bridge;

                    // Same lookup as the map-ready branch, but a binder from another process is
                    // wrapped in ServiceClientProxy, typed as PolylineDelegate.
                    if (binder == null) bridge = null;
                    else {
                        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                        if (iInterface instanceof PolylineDelegate) bridge = (PolylineDelegate) iInterface;
                        else bridge = new ServiceClientProxy(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 1);
                    }
                    ParcelHelper.enforceNoDataAvail(data);

                    MapPolyline mapStub = new MapPolyline(bridge);
                    previousFactory.onPolylineClick(mapStub);

                    reply.writeNoException();
                    return true;
                }
                return false;

            // No arguments are read here; the camera-idle listener is called directly.
            default:
                if (opcode == 1) {
                    ((CameraIdleListener) this.delegate).onCameraIdle();
                    reply.writeNoException();
                    return true;
                }
                return false;
        }
    }

    /**
     * Each constructor pairs one variant code with its listener type and gives BinderStub that
     * listener's descriptor. This one sets up the info-window click branch.
     */
    public MapCallbackStub(InfoWindowClickListener delegateA) {
        super(2, "com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
        this.variant = 2;
        this.delegate = delegateA;
    }

    public MapCallbackStub(CameraIdleListener delegateA) {
        super(2, "com.google.android.gms.maps.internal.IOnCameraIdleListener");
        this.variant = 5;
        this.delegate = delegateA;
    }

    public MapCallbackStub(MarkerClickListener delegateA) {
        super(2, "com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.variant = 0;
        this.delegate = delegateA;
    }

    public MapCallbackStub(PolylineClickListener delegateA) {
        super(2, "com.google.android.gms.maps.internal.IOnPolylineClickListener");
        this.variant = 4;
        this.delegate = delegateA;
    }

    public MapCallbackStub(MapReadyCallback delegateA) {
        super(2, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.variant = 1;
        this.delegate = delegateA;
    }

    public MapCallbackStub(MultiWrapper delegateA) {
        super(2, "com.google.android.gms.maps.internal.IInfoWindowAdapter");
        this.variant = 3;
        this.delegate = delegateA;
    }
}
