// Stand-in for androidx.cardview's CardViewDelegate holder (library internal under an invented name).
package app.common;

public class ConfigHolder {
}
