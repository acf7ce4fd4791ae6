// Stand-in for a library action callback.
package action;

public interface ActionRunner {
    void execute();
}
