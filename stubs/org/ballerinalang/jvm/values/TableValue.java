// Stand-in of the runtime that loads the module: a table, its record rows kept in the order added.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;

public class TableValue extends ArrayList<MapValue<String, Object>> implements RefValue {
}
