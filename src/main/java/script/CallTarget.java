package script;

/** The callee of a method call in a script: the name of the function looked up on the object. */
public class CallTarget {
    public String name;
}
