/*
 * Copies a StoreMap to and from a Parcel. Each of the two nullable Double discount fields is
 * preceded by a presence byte, so null survives the round trip.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;

public class StoreMapParcelablePlease {

  public static void writeToParcel(StoreMap object, Parcel dest, int flags) {
    // Presence flag: 0 means null and no double follows, 1 means a double follows. For example, a
    // blowDiscount of 0.8 writes byte 1 then 0.8, while null writes only byte 0.
    dest.writeByte((byte) (object.blowDiscount == null ? 0 : 1));
    if (object.blowDiscount != null) {
      dest.writeDouble(object.blowDiscount);
    }
    dest.writeString(object.brandName);
    dest.writeInt(object.id);
    dest.writeString(object.latitude);
    dest.writeString(object.longitude);
    dest.writeString(object.mainShopName);
    dest.writeByte((byte) (object.permDiscount == null ? 0 : 1));
    if (object.permDiscount != null) {
      dest.writeDouble(object.permDiscount);
    }
    dest.writeString(object.brandLogo);
    dest.writeString(object.address);
  }

  public static void readFromParcel(StoreMap object, Parcel in) {
    // The flag must be read before the double. Reading a double unconditionally would consume the
    // next field's bytes whenever the flag is 0.
    object.blowDiscount = in.readByte() == 1 ? in.readDouble() : null;
    object.brandName = in.readString();
    object.id = in.readInt();
    object.latitude = in.readString();
    object.longitude = in.readString();
    object.mainShopName = in.readString();
    // Same presence-byte pattern as blowDiscount, and it sits in the same position as it was
    // written, between mainShopName and brandLogo.
    object.permDiscount = in.readByte() == 1 ? in.readDouble() : null;
    object.brandLogo = in.readString();
    object.address = in.readString();
  }
}
