// Stand-in for CameraX's encoder-side exception (obfuscated name).
package U;

public class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
