// Stand-in for FileSelector by ZLYang110 (not served by any registry): a chosen file, by path.
package com.zlylib.fileselectorlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps nothing but a file's absolute path, which is written to and read from the parcel as a
 * single string.
 */
public class EssFile implements Parcelable {
    private final String absolutePath;

    public EssFile(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(absolutePath);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(in.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
