// Stand-in of the runtime that loads the module: a type, known by its name.
package org.ballerinalang.jvm.types;

public class BType {
    protected final String typeName;

    public BType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return this.typeName;
    }
}
