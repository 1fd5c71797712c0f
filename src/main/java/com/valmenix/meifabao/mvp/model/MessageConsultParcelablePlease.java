/*
 * Writes code, msg and body to a Parcel and reads them back in the same order. A null String is
 * written as null and read back as null.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;

public class MessageConsultParcelablePlease {

  public static void writeToParcel(MessageConsult object, Parcel dest, int flags) {
    dest.writeInt(object.code);
    dest.writeString(object.msg);
    dest.writeString(object.body);
  }

  public static void readFromParcel(MessageConsult object, Parcel in) {
    object.code = in.readInt();
    object.msg = in.readString();
    object.body = in.readString();
  }
}
