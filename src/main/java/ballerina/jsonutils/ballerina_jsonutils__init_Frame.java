/*
 * Mutable holder of an object, a map value and an integer state.
 */
package ballerina.jsonutils;

import org.ballerinalang.jvm.values.MapValue;

public class ballerina_jsonutils__init_Frame {
    public Object _0;
    public MapValue _1;
    public int state;
}
