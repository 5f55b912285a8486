/*
 * Four strings mapped by Gson; the annotated key, not the field name, decides which JSON value
 * fills each.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class KeyBundle {

    @SerializedName("asd")
    public String firstValue;

    @SerializedName("zxc")
    public String fourthValue;

    @SerializedName("jkl")
    public String thirdValue;

    @SerializedName("fgh")
    public String secondValue;
}
