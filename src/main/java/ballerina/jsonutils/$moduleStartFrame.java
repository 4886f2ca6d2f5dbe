package ballerina.jsonutils;

/**
 * Mutable holder with the same slots: result, boolean and integer state.
 */
public class $moduleStartFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
