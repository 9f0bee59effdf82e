package com.bt.smart.truck_broker.utils.diy_util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file picked on the device: its path and whether it is chosen (1) or not (0). Parcelable
 * because the picker hands a list of them back under "file_data".
 */
public class FileInfo implements Parcelable {

    private String filePath;
    private int choice;

    public FileInfo() {
    }

    protected FileInfo(Parcel in) {
        filePath = in.readString();
        choice = in.readInt();
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeInt(choice);
    }
}
