package ir.gartario.app.lib;

/**
 * Carries the same keys as UserDetails. The key is spelled "brithdate", matching the field name
 * used in ApiService requests.
 */
public class UserProfile {

    @p3.b_2("name")
    private String name;

    @p3.b_2("avatar")
    private String avatar;

    @p3.b_2("lastname")
    private String lastname;

    @p3.b_2("mobile")
    private String mobile;

    @p3.b_2("workplace")
    private String workplace;

    @p3.b_2("post")
    private String post;

    @p3.b_2("brithdate")
    private String brithdate;

    public final String getName() { return name; }
    public final String getLastname() { return lastname; }
    public final String getAvatar() { return avatar; }
    public final String getWorkplace() { return workplace; }
    public final String getPost() { return post; }
}
