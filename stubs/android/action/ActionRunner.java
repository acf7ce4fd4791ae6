// Stand-in for a library action callback (library internal under an invented name).
package action;

public interface ActionRunner {
    void execute();
}
