/*
 * Parcelable store record with a position and two discounts. The StoreMapParcelablePlease helper
 * moves all nine fields in and out of a Parcel. Getters expose only the discounts, the coordinates
 * and the main shop name.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * A store on the store map with its discounts. StoreMapParcelablePlease packs the package-private
 * fields.
 */
@ParcelablePlease
public class StoreMap implements Parcelable {

    /**
     * Both discounts are boxed Doubles, so a store without one yields null, and unboxing that null
     * into a double throws NullPointerException.
     */
    Double blowDiscount;
    String brandName;
    int id;
    /**
     * The coordinates are text, so they need parsing before any numeric use.
     */
    String latitude;
    String longitude;
    String mainShopName;
    Double permDiscount;
    String brandLogo;
    String address;

    public Double getBlowDiscount() {
        return blowDiscount;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMainShopName() {
        return mainShopName;
    }

    public Double getPermDiscount() {
        return permDiscount;
    }

    public static final Parcelable.Creator<StoreMap> CREATOR
            = new Parcelable.Creator<StoreMap>() {

        @Override
        public StoreMap createFromParcel(Parcel source) {
            // The helper fills this empty instance in the same field order writeToParcel uses.
            StoreMap target = new StoreMap();
            StoreMapParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public StoreMap[] newArray(int size) {
            return new StoreMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        StoreMapParcelablePlease.writeToParcel(this, dest, flags);
    }
}
