// Stand-in for androidx.core's FontRequest.
package app.font;

public class FontEntry {
    public String identifier;
}
