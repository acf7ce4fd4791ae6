// Stand-in for Play services' TaskCompletionSource (library internal under an invented name).
package tasks;

public interface TaskSource {
    void complete();
}
