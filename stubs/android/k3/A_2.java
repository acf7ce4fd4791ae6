// Stand-in for a Play services task listener marker (obfuscated name; declares nothing in the code).
package k3;

public interface A_2 {
}
