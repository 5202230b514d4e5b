// Stand-in for Google Maps' VisibleRegion: the four corners of the area the camera shows and their bounds.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Equality here is by object identity only, unlike the library's VisibleRegion, whose equals
 * compares the four corners and the bounds.
 */
public final class VisibleRegion implements Parcelable {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(nearLeft, flags);
        dest.writeParcelable(nearRight, flags);
        dest.writeParcelable(farLeft, flags);
        dest.writeParcelable(farRight, flags);
        dest.writeParcelable(latLngBounds.southwest, flags);
        dest.writeParcelable(latLngBounds.northeast, flags);
    }

    public static final Creator<VisibleRegion> CREATOR = new Creator<VisibleRegion>() {
        @Override
        public VisibleRegion createFromParcel(Parcel in) {
            ClassLoader loader = LatLng.class.getClassLoader();
            LatLng nearLeft = in.readParcelable(loader);
            LatLng nearRight = in.readParcelable(loader);
            LatLng farLeft = in.readParcelable(loader);
            LatLng farRight = in.readParcelable(loader);
            LatLngBounds bounds = new LatLngBounds(in.readParcelable(loader), in.readParcelable(loader));
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
        }

        @Override
        public VisibleRegion[] newArray(int size) {
            return new VisibleRegion[size];
        }
    };
}
