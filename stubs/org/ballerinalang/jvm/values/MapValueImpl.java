// Stand-in of the runtime that loads the module: an insertion-ordered map value, printed as JSON text.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.ballerinalang.jvm.types.BType;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    protected final BType type;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    /**
     * Every put goes through putValue, which the record value classes override for their declared fields.
     */
    @Override
    public V put(K key, V value) {
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    /**
     * Nothing freezes a value in this stand-in, so every value may change.
     */
    protected void validateFreezeStatus() {
    }

    @Override
    public String toString() {
        return toJSONString(this);
    }

    static String toJSONString(Object value) {
        if (value instanceof String) {
            StringBuilder quoted = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                quoted.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : c);
            }
            return quoted.append('"').toString();
        }
        StringJoiner members;
        if (value instanceof Map) {
            members = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                members.add(toJSONString(String.valueOf(entry.getKey())) + ":" + toJSONString(entry.getValue()));
            }
        } else if (value instanceof List) {
            members = new StringJoiner(",", "[", "]");
            for (Object member : (List<?>) value) {
                members.add(toJSONString(member));
            }
        } else {
            return String.valueOf(value);
        }
        return members.toString();
    }
}
