// Stand-in for Lottie's LottieResult: the parsed composition or the failure.
package animation;

public class ParseResult {
    public final Object value;
    public final Throwable exception;

    public ParseResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public ParseResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
