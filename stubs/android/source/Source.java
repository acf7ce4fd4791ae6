// Stand-in for a Dagger-provided source.
package source;

public interface Source {
}
