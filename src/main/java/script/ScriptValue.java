package script;

/** A value in a script; every value has a string form, which is what property lookups compare. */
public class ScriptValue {
    public static final ScriptValue TRUE = new ScriptValue("true");
    public static final ScriptValue FALSE = new ScriptValue("false");

    private final String text;

    public ScriptValue(String text) {
        this.text = text;
    }

    public String stringValue() {
        return text;
    }
}
