/*
 * Gson model for a user's details, read from JSON keys of the same names. It has string fields and
 * getters for mobile, name, brithdate, lastname and avatar.
 */
package ir.gartario.app.lib;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("name")
    private String name;

    @SerializedName("brithdate")
    private String brithdate;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("workplace")
    private String workplace;

    @SerializedName("post")
    private String post;

    /**
     * Each getter returns null when its key was absent from the JSON.
     */
    public final String getMobile() { return mobile; }
    public final String getName() { return name; }
    public final String getBrithdate() { return brithdate; }
    public final String getLastname() { return lastname; }
    public final String getAvatar() { return avatar; }
}
