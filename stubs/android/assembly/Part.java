// Stand-in for a Dagger-provided part.
package assembly;

public interface Part {
}
