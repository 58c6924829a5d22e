package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An image file the server holds (avatar, cover).
 */
public class Avatar implements Serializable, Parcelable {

    /**
     * Changing this value stops earlier serialized Avatars from being read back.
     */
    private static final long serialVersionUID = -3184026531829377140L;

    private String url;
    private String node;

    public Avatar() {
    }

    public String getUrl() {
        return url;
    }

    public String getNode() {
        return node;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them back; changing one order without
        // the other swaps url and node.
        dest.writeString(url);
        dest.writeString(node);
    }

    protected Avatar(Parcel in) {
        url = in.readString();
        node = in.readString();
    }

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {return new Avatar(source);}

        @Override
        public Avatar[] newArray(int size) {return new Avatar[size];}
    };
}
