// Stand-in of the runtime that loads the module: a record type with its declared fields.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BRecordType extends BType {
    public final Map<String, BType> fields;

    public BRecordType(String typeName, Map<String, BType> fields) {
        super(typeName);
        this.fields = fields;
    }
}
