// Stand-in for androidx.core's FontsContractCompat.FontInfo (library internal under an invented name).
package app.font;

public class FontFileInfo {
    public int resultCode;
}
