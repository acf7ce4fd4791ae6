// Stand-in for javax.inject's Provider as Dagger-generated code uses it (library internal under an invented name).
package inject;

public interface InstanceProvider {
    Object provide();
}
