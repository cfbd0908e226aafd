// Stands in for a Play services request, written to a parcel as its value.
package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestData implements Parcelable {
    public final String value;

    public RequestData(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
