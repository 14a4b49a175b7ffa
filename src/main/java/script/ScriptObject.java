package script;

import java.util.HashMap;
import java.util.Map;

/** A script object: its own properties by name. */
public class ScriptObject {
    public final Map<String, ScriptValue> properties = new HashMap<>();

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }

    public ScriptValue getProperty(String name) {
        return properties.get(name);
    }
}
