/*
 * Read-only wrapper over a JSONArray that fetches items by index with the org.json opt methods, so
 * a missing index yields a default instead of an exception.
 */
package me.pelsatix.android.json;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONArrayParcel {

    private final JSONArray jsonArray;

    /**
     * Rejects null at once, so later reads need no checks.
     */
    JSONArrayParcel(JSONArray jsonArray){
        if (jsonArray == null) {
            throw new NullPointerException();
        }
        this.jsonArray = jsonArray;
    }

    public String readString(int index) {
        return jsonArray.optString(index);
    }

    public <T extends JSONParcelable> T readParcelable(int index, JSONParcelable.Creator<T> creator) {
        // This is null when the index is missing or holds no object, and that null is passed to
        // JSONParcel unchanged.
        final JSONObject jsonObject = jsonArray.optJSONObject(index);
        return creator.createFromParcel(new JSONParcel(jsonObject));
    }

    public int size() {
        return jsonArray.length();
    }
}
