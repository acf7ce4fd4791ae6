package ir.gartario.app.lib;

/**
 * Same profile keys as UserProfile, but the getters differ: this class exposes mobile and
 * brithdate instead of workplace and post.
 */
public class UserDetails {

    @p3.b_2("mobile")
    private String mobile;

    @p3.b_2("name")
    private String name;

    @p3.b_2("brithdate")
    private String brithdate;

    @p3.b_2("lastname")
    private String lastname;

    @p3.b_2("avatar")
    private String avatar;

    @p3.b_2("workplace")
    private String workplace;

    @p3.b_2("post")
    private String post;

    public final String getMobile() { return mobile; }
    public final String getName() { return name; }
    public final String getBrithdate() { return brithdate; }
    public final String getLastname() { return lastname; }
    public final String getAvatar() { return avatar; }
}
