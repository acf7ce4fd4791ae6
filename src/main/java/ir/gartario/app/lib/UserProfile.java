/*
 * Gson model for the users object inside DataFish, holding profile strings under matching JSON
 * keys. It has getters for name, lastname, avatar, workplace and post.
 */
package ir.gartario.app.lib;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("workplace")
    private String workplace;

    @SerializedName("post")
    private String post;

    @SerializedName("brithdate")
    private String brithdate;

    /**
     * Each getter returns null when its key was absent from the JSON.
     */
    public final String getName() { return name; }
    public final String getLastname() { return lastname; }
    public final String getAvatar() { return avatar; }
    public final String getWorkplace() { return workplace; }
    public final String getPost() { return post; }
}
