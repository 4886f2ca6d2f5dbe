// Stand-in of the runtime that loads the module: a map value.
package org.ballerinalang.jvm.values;

import java.util.Map;

public interface MapValue<K, V> extends RefValue, Map<K, V> {
}
