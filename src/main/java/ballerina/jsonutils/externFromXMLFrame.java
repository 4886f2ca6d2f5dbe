package ballerina.jsonutils;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Saved locals of {@code externFromXML} for resuming a suspended strand. Both extern parameters
 * and the return are kept so the call can resume mid-call.
 */
public class externFromXMLFrame {
    public Object _0;
    public XMLValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public MapValue _3;
    public XMLValue $_param_jobject_var0_$;
    public MapValue $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
