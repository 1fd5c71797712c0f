/*
 * Parcelable holder for a code, a message and a body. Its parcel layout lives in
 * MessageConsultParcelablePlease: writeToParcel delegates there, and CREATOR builds an empty
 * instance that the same helper fills, so both directions share one field order.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

@ParcelablePlease
public class MessageConsult implements Parcelable {

    /**
     * These fields are package-private so the helper in the same package can read and write them
     * directly.
     */
    int code;
    String msg;
    String body;

    public static final Parcelable.Creator<MessageConsult> CREATOR
            = new Parcelable.Creator<MessageConsult>() {

        @Override
        public MessageConsult createFromParcel(Parcel source) {
            // An empty instance is created first, because readFromParcel fills an existing object
            // rather than returning a new one.
            MessageConsult target = new MessageConsult();
            MessageConsultParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public MessageConsult[] newArray(int size) {
            return new MessageConsult[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MessageConsultParcelablePlease.writeToParcel(this, dest, flags);
    }
}
