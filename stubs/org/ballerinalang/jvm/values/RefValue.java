// Stand-in of the runtime that loads the module: the marker of values held by reference.
package org.ballerinalang.jvm.values;

public interface RefValue {
}
