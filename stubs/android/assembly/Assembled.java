// Stand-in for a Dagger-assembled object.
package assembly;

import app.media.LoadingDialog;

import source.Source;

public final class Assembled {
    public final Source firstSource;
    public final Source secondSource;
    public final Source thirdSource;
    public final Source fourthSource;
    public final Part firstPart;
    public final Part secondPart;
    public final LoadingDialog thread;

    public Assembled(Source firstSource, Source secondSource, Source thirdSource, Source fourthSource,
            Part firstPart, Part secondPart, LoadingDialog thread) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thread = thread;
    }
}
