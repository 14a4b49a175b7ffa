package script;

/** The context a call runs in: it evaluates an argument expression to its value. */
public interface ScriptContext {
    ScriptValue evaluate(ScriptValue expression);
}
