// Stand-in for androidx.core's FontsContractCompat.FontInfo.
package app.font;

public class FontFileInfo {
    public int resultCode;
}
