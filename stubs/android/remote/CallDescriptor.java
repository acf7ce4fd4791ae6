// Stand-in for Play services' API call descriptor (library internal under an invented name).
package remote;

public class CallDescriptor {
}
