/*
 * Contract for objects written into a JSONParcel and rebuilt by a Creator.
 */
package me.pelsatix.android.json;

public interface JSONParcelable {

    void writeToParcel(JSONParcel dest);

    interface Creator<T extends JSONParcelable> {
        T createFromParcel(JSONParcel in);
        T[] newArray(int size);
    }
}
