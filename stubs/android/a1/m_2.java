// Stand-in for androidx.lifecycle's Lifecycle.Event (obfuscated name).
package a1;

public class m_2 {
}
