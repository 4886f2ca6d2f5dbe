// Stand-in of the runtime that loads the module: an array value, printed as JSON text.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;

public class ArrayValue extends ArrayList<Object> implements RefValue {

    @Override
    public String toString() {
        return MapValueImpl.toJSONString(this);
    }
}
