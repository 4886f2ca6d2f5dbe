package ballerina.jsonutils;

import org.ballerinalang.jvm.values.TableValue;

/**
 * Saved locals of {@code externFromTable} for resuming a suspended strand. The table argument and
 * the extern call's return are kept so the call can resume.
 */
public class externFromTableFrame {
    public Object _0;
    public TableValue _1;
    public boolean _syn0;
    public TableValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
