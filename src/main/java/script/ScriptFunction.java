package script;

import java.util.List;

/** A script value that can be called with a context and a list of argument values. */
public abstract class ScriptFunction extends ScriptValue {

    public ScriptFunction(String name) {
        super(name);
    }

    public abstract ScriptValue call(ScriptContext context, List args);
}
