// Stand-in for Play services' Feature: a named API feature with its version.
package services;

public class Feature {
    public final String name;
    public final int oldVersion;
    public final long version;
    public final boolean fullyRolledOut;

    public Feature(String name, int oldVersion, long version, boolean fullyRolledOut) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
    }
}
