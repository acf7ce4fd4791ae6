// Stand-in for androidx.cardview's CardViewDelegate holder.
package app.common;

public class ConfigHolder {
}
