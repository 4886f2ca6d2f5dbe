// Stand-in of the runtime that loads the module: the Java interop module's handle to string.
package ballerina.java;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;

public class ballerina_values_to_Java {

    public static Object toString(Strand strand, HandleValue value, boolean flag) {
        Object javaObject = value.getValue();
        return javaObject == null ? null : javaObject.toString();
    }
}
