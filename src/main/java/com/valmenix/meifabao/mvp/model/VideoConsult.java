/*
 * Parcelable holder for fourteen package-private fields: ids, host profile strings, title, cover,
 * time span, file list, status, insert time and location strings. Both writeToParcel and CREATOR
 * go through VideoConsultParcelablePlease, which fixes the field order for both directions.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public class VideoConsult implements Parcelable {

    /**
     * These fields are package-private so the helper can access them without accessors. latitude
     * and longitude are kept as Strings, not numbers.
     */
    int id;
    int hostUid;
    int roleId;
    String hostAvatar;
    String hostNickname;
    String title;
    String cover;
    int timeSpan;
    String fileList;
    int status;
    String inserttime;
    String longitude;
    String latitude;
    String address;

    public static final Parcelable.Creator<VideoConsult> CREATOR
            = new Parcelable.Creator<VideoConsult>() {

        @Override
        public VideoConsult createFromParcel(Parcel source) {
            // Starts from a default-constructed instance, which the helper then overwrites field
            // by field from the Parcel.
            VideoConsult target = new VideoConsult();
            VideoConsultParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public VideoConsult[] newArray(int size) {
            // Returns an array of the requested size in which every element is null.
            return new VideoConsult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        VideoConsultParcelablePlease.writeToParcel(this, dest, flags);
    }
}
