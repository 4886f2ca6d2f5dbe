package org.ballerinalang.stdlib.jsonutils;

import java.util.Map;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.TableValue;

/**
 * Native side of jsonutils:fromTable: converts a table to JSON.
 */
public class FromTable {

    /**
     * Returns a JSON array with one JSON object a row, in the table's row order, each holding the row's
     * fields in the row's key order with their values as they are.
     */
    public static Object fromTable(TableValue table) {
        // An empty table gives an empty array.
        ArrayValue rows = new ArrayValue();
        for (MapValue<String, Object> row : table) {
            // A new json object per row; the field values in it are the row's own objects, not
            // copies.
            MapValue<String, Object> json = new MapValueImpl<>(BTypes.typeJSON);
            for (Map.Entry<String, Object> field : row.entrySet()) {
                json.put(field.getKey(), field.getValue());
            }
            rows.add(json);
        }
        return rows;
    }
}
