/*
 * Copies an Account's nine fields to and from an Android Parcel in one fixed order. A Parcel
 * stores no field names, so writeToParcel and readFromParcel must list the same fields in the same
 * sequence.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;

public class AccountParcelablePlease {

  public static void writeToParcel(Account object, Parcel dest, int flags) {
    dest.writeString(object.identifier);
    dest.writeInt(object.isOnline);
    dest.writeString(object.nickname);
    dest.writeInt(object.roleId);
    dest.writeString(object.sex);
    dest.writeInt(object.userId);
    dest.writeString(object.userSig);
    dest.writeString(object.userimg);
    dest.writeString(object.vipDate);
  }

  public static void readFromParcel(Account object, Parcel in) {
    // The reads must mirror the write order exactly: if nickname and sex were swapped here, each
    // would silently take the other's value.
    object.identifier = in.readString();
    object.isOnline = in.readInt();
    object.nickname = in.readString();
    object.roleId = in.readInt();
    object.sex = in.readString();
    object.userId = in.readInt();
    object.userSig = in.readString();
    object.userimg = in.readString();
    object.vipDate = in.readString();
  }
}
