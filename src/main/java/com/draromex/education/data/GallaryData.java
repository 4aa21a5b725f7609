/*
 * Holds one media entry's name, byte size, path, modification time, content Uri, MIME type and
 * duration so it can be passed in a Parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so adding or reordering a field means changing both places
 * together.
 */
package com.draromex.education.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class GallaryData implements Parcelable {
    public String name;
    public long size;
    public String path;
    public long dateModified;
    public Uri uri;
    public String mimeType;
    public long duration;

    public GallaryData() {

    }

    protected GallaryData(Parcel in) {
        name = in.readString();
        size = in.readLong();
        path = in.readString();
        dateModified = in.readLong();
        // The Uri is read with Uri's class loader to match writeParcelable below; a null uri
        // written there comes back as null.
        uri = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
        duration = in.readLong();
    }

    public static final Creator<GallaryData> CREATOR = new Creator<GallaryData>() {
        @Override
        public GallaryData createFromParcel(Parcel in) {
            return new GallaryData(in);
        }

        @Override
        public GallaryData[] newArray(int size) {
            return new GallaryData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(path);
        dest.writeLong(dateModified);
        dest.writeParcelable(uri, i);
        dest.writeString(mimeType);
        dest.writeLong(duration);
    }
}
