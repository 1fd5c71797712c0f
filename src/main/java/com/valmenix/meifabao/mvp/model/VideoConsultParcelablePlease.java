/*
 * Writes the fourteen VideoConsult fields to a Parcel and reads them back in the identical order.
 * Because ints and strings are interleaved, a mismatch at one position shifts every later read.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;

public class VideoConsultParcelablePlease {

  public static void writeToParcel(VideoConsult object, Parcel dest, int flags) {
    // The order is three ints (id, hostUid, roleId), four strings, timeSpan, fileList, status,
    // then four more strings.
    dest.writeInt(object.id);
    dest.writeInt(object.hostUid);
    dest.writeInt(object.roleId);
    dest.writeString(object.hostAvatar);
    dest.writeString(object.hostNickname);
    dest.writeString(object.title);
    dest.writeString(object.cover);
    dest.writeInt(object.timeSpan);
    dest.writeString(object.fileList);
    dest.writeInt(object.status);
    dest.writeString(object.inserttime);
    dest.writeString(object.longitude);
    dest.writeString(object.latitude);
    dest.writeString(object.address);
  }

  public static void readFromParcel(VideoConsult object, Parcel in) {
    // Mirrors the write order: after the three leading ints come the four strings, then timeSpan,
    // fileList and status, then the remaining four strings.
    object.id = in.readInt();
    object.hostUid = in.readInt();
    object.roleId = in.readInt();
    object.hostAvatar = in.readString();
    object.hostNickname = in.readString();
    object.title = in.readString();
    object.cover = in.readString();
    object.timeSpan = in.readInt();
    object.fileList = in.readString();
    object.status = in.readInt();
    object.inserttime = in.readString();
    object.longitude = in.readString();
    object.latitude = in.readString();
    object.address = in.readString();
  }
}
