/*
 * Holds a name together with a map of properties keyed by class, and compares two instances by
 * both parts, so they can serve as map keys or set members. The map is stored as passed, not
 * copied.
 */
package app.descriptor;


import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    @Override
    public final String toString() {
        return new StringBuilder("FieldDescriptor{name=")
                .append(this.name)
                .append(", properties=")
                .append(this.properties.values())
                .append("}").toString();
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses an empty map, so the result equals any descriptor with the same name whose properties
     * map is empty, whatever its Map class.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (this.name.equals(fieldDescriptor.name)) {
            if (!this.properties.equals(fieldDescriptor.properties)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares, so equal descriptors always hash
        // alike.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }
}
