// Stand-in of the runtime that loads the module: the marker of simple values.
package org.ballerinalang.jvm.values;

public interface SimpleValue {
}
