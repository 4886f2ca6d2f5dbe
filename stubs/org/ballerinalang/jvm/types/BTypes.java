// Stand-in of the runtime that loads the module: its built-in types.
package org.ballerinalang.jvm.types;

public class BTypes {
    public static final BType typeJSON = new BType("json");
    public static final BType typeError = new BType("error");
    public static final BType typeHandle = new BType("handle");
    public static final BType typeString = new BType("string");
    public static final BType typeBoolean = new BType("boolean");
}
