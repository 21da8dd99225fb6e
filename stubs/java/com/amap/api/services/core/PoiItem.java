/*
 * The SDK's PoiItem is built from an id, a point, a title and a snippet, while this constructor
 * takes a title, a city name and a point instead.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in of the AMap search SDK (needs AMap's servers): one place found by a POI search. */
public class PoiItem implements Parcelable {
    private final String title;
    private final String cityName;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String cityName, LatLonPoint latLonPoint) {
        this.title = title;
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(cityName);
        dest.writeParcelable(latLonPoint, flags);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            return new PoiItem(source.readString(), source.readString(),
                    source.<LatLonPoint>readParcelable(LatLonPoint.class.getClassLoader()));
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
