/*
 * Mutable holder of a single object slot and an integer state.
 */
package ballerina.jsonutils;

public class ballerina_jsonutils__start_Frame {
    public Object _0;
    public int state;
}
