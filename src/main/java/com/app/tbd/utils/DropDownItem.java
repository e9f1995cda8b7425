/*
 * Carries one picker choice between screens. writeToParcel writes the three strings in the order
 * text, code, tag, and CREATOR rebuilds the item through the private Parcel constructor, which
 * reads them back in that same order.
 */
package com.app.tbd.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a picker list: the text shown, a code, and a tag. Pickers hand it back to their
 * target as a Parcelable extra.
 */
public class DropDownItem implements Parcelable {

    private String text;
    private String code;
    private String tag;

    public DropDownItem() {
    }

    /**
     * The read order must match writeToParcel exactly: swapping two reads would put the code into
     * text, or the reverse, with no error raised.
     */
    private DropDownItem(Parcel in) {
        text = in.readString();
        code = in.readString();
        tag = in.readString();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(code);
        dest.writeString(tag);
    }

    public static final Creator<DropDownItem> CREATOR = new Creator<DropDownItem>() {
        @Override
        public DropDownItem createFromParcel(Parcel in) {
            return new DropDownItem(in);
        }

        @Override
        public DropDownItem[] newArray(int size) {
            return new DropDownItem[size];
        }
    };
}
