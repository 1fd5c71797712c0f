/*
 * Parcelable account record whose fields are written to and read from a Parcel by the
 * AccountParcelablePlease helper. Only userId and roleId have getters.
 */
package com.valmenix.meifabao.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;

/**
 * The logged-in account the server answers a login with. AccountParcelablePlease packs the
 * package-private fields.
 */
@ParcelablePlease
public class Account implements Parcelable {

    String identifier;
    int isOnline;
    String nickname;
    int roleId;
    String sex;
    int userId;
    String userSig;
    String userimg;
    String vipDate;

    public int getUserId() {
        return userId;
    }

    public int getRoleId() {
        return roleId;
    }

    /**
     * createFromParcel builds an empty Account and lets the helper fill it, so reading stays in
     * step with writeToParcel because both use the same helper.
     */
    public static final Parcelable.Creator<Account> CREATOR
            = new Parcelable.Creator<Account>() {

        @Override
        public Account createFromParcel(Parcel source) {
            Account target = new Account();
            AccountParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are packed, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AccountParcelablePlease.writeToParcel(this, dest, flags);
    }
}
