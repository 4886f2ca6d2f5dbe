// Stand-in of the runtime that loads the module: a plain Java object wrapped as a value.
package org.ballerinalang.jvm.values;

public class HandleValue implements RefValue {
    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
