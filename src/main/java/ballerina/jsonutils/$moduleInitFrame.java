/*
 * Mutable holder of a result, a boolean flag and an integer state.
 */
package ballerina.jsonutils;

public class $moduleInitFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
