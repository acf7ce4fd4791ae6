// Stand-in for a Dagger-provided source (library internal under an invented name).
package source;

public interface Source {
}
