package me.pelsatix.android.json;

import org.json.JSONObject;

/**
 * The JSON object a {@link JSONParcelable} is written into or rebuilt from. Unlike
 * JSONArrayParcel it accepts null, which JSONArrayParcel.readParcelable passes on for a missing
 * or non-object entry.
 */
public final class JSONParcel {

    private final JSONObject jsonObject;

    JSONParcel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
