package com.garlalia.merchant.widget.form.picker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of a picker: its id, its name and whether it is picked.
 */
public class PickerEntity implements Parcelable {

    private String id;
    private String name;
    private boolean picked;

    public PickerEntity() {
    }

    protected PickerEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        picked = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (picked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickerEntity> CREATOR = new Creator<PickerEntity>() {
        @Override
        public PickerEntity createFromParcel(Parcel in) {
            return new PickerEntity(in);
        }

        @Override
        public PickerEntity[] newArray(int size) {
            return new PickerEntity[size];
        }
    };
}
