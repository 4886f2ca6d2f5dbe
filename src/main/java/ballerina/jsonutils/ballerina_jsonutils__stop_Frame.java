/*
 * Mutable holder of one object slot plus an integer state.
 */
package ballerina.jsonutils;

public class ballerina_jsonutils__stop_Frame {
    public Object _0;
    public int state;
}
