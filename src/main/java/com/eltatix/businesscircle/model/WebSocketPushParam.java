/*
 * Parcelable holder for three strings, so an instance can be passed between Android components.
 * writeToParcel writes title, body and extParameters in that order, and the Parcel constructor
 * reads them back in the same order; changing one order without the other swaps the fields.
 * Getters turn null into an empty string.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebSocketPushParam implements Parcelable {
    private String title;
    private String body;
    private String extParameters;


    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        if (body == null) {
            return "";
        }
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getExtParameters() {
        if (extParameters == null) {
            return "";
        }
        return extParameters;
    }

    public void setExtParameters(String extParameters) {
        this.extParameters = extParameters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns it, so unset fields come
        // back as null after the round trip.
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.extParameters);
    }

    public WebSocketPushParam() {
    }

    protected WebSocketPushParam(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.extParameters = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<WebSocketPushParam> CREATOR = new Parcelable.Creator<WebSocketPushParam>() {
        @Override
        public WebSocketPushParam createFromParcel(Parcel source) {
            return new WebSocketPushParam(source);
        }

        @Override
        public WebSocketPushParam[] newArray(int size) {
            return new WebSocketPushParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
