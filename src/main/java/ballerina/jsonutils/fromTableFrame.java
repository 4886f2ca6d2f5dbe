/*
 * Mutable holder of an object, a table value, a boolean and an integer state.
 */
package ballerina.jsonutils;

import org.ballerinalang.jvm.values.TableValue;

public class fromTableFrame {
    public Object _0;
    public TableValue _1;
    public boolean _syn0;
    public int state;
}
