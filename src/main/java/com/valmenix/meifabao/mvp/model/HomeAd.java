/*
 * Parcelable banner ad whose ten fields are moved in and out of a Parcel by the
 * HomeAdParcelablePlease helper. Only id and photourl are exposed through getters.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * One home banner ad. HomeAdParcelablePlease packs the package-private fields.
 */
@ParcelablePlease
public class HomeAd implements Parcelable {

    String cityCode;
    int id;
    String inserttime;
    String photourl;
    String provinceCode;
    int sortId;
    String subtitle;
    String title;
    String url;
    String username;

    public int getId() {
        return id;
    }

    public String getPhotourl() {
        return photourl;
    }

    /**
     * createFromParcel makes an empty HomeAd and has the helper read its fields back in the order
     * writeToParcel wrote them. newArray only allocates the array.
     */
    public static final Parcelable.Creator<HomeAd> CREATOR
            = new Parcelable.Creator<HomeAd>() {

        @Override
        public HomeAd createFromParcel(Parcel source) {
            HomeAd target = new HomeAd();
            HomeAdParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public HomeAd[] newArray(int size) {
            return new HomeAd[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        HomeAdParcelablePlease.writeToParcel(this, dest, flags);
    }
}
