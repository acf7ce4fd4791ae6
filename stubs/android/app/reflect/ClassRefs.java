// Stand-in for Kotlin's class reference lookup.
package app.reflect;

public final class ClassRefs {
    private final Class<?> type;

    private ClassRefs(Class<?> type) {
        this.type = type;
    }

    public static ClassRefs get(Class<?> type) {
        return new ClassRefs(type);
    }

    public String simpleName() {
        return type.getSimpleName();
    }
}
