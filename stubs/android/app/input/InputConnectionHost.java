// Stand-in for an input connection as emoji2's delete handling uses it.
package app.input;

public interface InputConnectionHost {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
