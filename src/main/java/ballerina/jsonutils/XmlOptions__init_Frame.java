/*
 * Holds the locals XmlOptions__init_ pushes before returning early and restores on resume.
 */
package ballerina.jsonutils;

import org.ballerinalang.jvm.values.MapValue;

public class XmlOptions__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public boolean _5;
    public String _7;
    public int state;
}
