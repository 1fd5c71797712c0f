/*
 * Copies a HomeAd's ten fields to and from a Parcel, with strings and ints interleaved in one
 * fixed order that readFromParcel replays exactly. Adding or moving a field means changing both
 * methods in the same way.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;

public class HomeAdParcelablePlease {

  public static void writeToParcel(HomeAd object, Parcel dest, int flags) {
    dest.writeString(object.cityCode);
    dest.writeInt(object.id);
    dest.writeString(object.inserttime);
    dest.writeString(object.photourl);
    dest.writeString(object.provinceCode);
    dest.writeInt(object.sortId);
    dest.writeString(object.subtitle);
    dest.writeString(object.title);
    dest.writeString(object.url);
    dest.writeString(object.username);
  }

  public static void readFromParcel(HomeAd object, Parcel in) {
    object.cityCode = in.readString();
    // id is read second because it was written second, right after cityCode; any shift here would
    // misread every later value.
    object.id = in.readInt();
    object.inserttime = in.readString();
    object.photourl = in.readString();
    object.provinceCode = in.readString();
    object.sortId = in.readInt();
    object.subtitle = in.readString();
    object.title = in.readString();
    object.url = in.readString();
    object.username = in.readString();
  }
}
