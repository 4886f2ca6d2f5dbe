/*
 * Mutable holder with no behaviour: an XML value, two map values, a handle value, two objects,
 * three booleans and an integer state.
 */
package ballerina.jsonutils;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.XMLValue;

public class fromXMLFrame {
    public Object _0;
    public XMLValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public MapValue _3;
    public Object _6;
    public boolean _10;
    public HandleValue _12;
    public int state;
}
