// Stand-in for a Dagger-provided part (library internal under an invented name).
package assembly;

public interface Part {
}
