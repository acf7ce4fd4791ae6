// Stand-in for javax.inject's Provider as Dagger-generated code uses it.
package inject;

public interface InstanceProvider {
    Object provide();
}
