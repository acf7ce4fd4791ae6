// Stand-in for a Dagger-style factory's held providers.
package app.callback;

public class ProviderBundle {
    public Object firstSource;
    public Object secondSource;
    public Object thirdSource;
    public Object fourthSource;
    public Object firstPart;
    public Object secondPart;
    public Object thread;
}
