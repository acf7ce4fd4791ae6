// Stand-in for Play services' API call descriptor.
package remote;

public class CallDescriptor {
}
