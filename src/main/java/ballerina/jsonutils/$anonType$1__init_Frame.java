/*
 * Holds the result, receiver and state that $anonType$1__init_ saves and restores.
 */
package ballerina.jsonutils;

import org.ballerinalang.jvm.values.MapValue;

public class $anonType$1__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
