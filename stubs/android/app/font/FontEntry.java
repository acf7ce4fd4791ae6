// Stand-in for androidx.core's FontRequest (library internal under an invented name).
package app.font;

public class FontEntry {
    public String identifier;
}
