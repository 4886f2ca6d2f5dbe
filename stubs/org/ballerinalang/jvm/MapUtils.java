// Stand-in of the runtime that loads the module: stores into map values.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class MapUtils {

    public static void handleMapStore(MapValue<String, Object> mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
