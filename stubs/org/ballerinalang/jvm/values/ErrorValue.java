// Stand-in of the runtime that loads the module: an error value, both returned and thrown.
package org.ballerinalang.jvm.values;

public class ErrorValue extends RuntimeException implements RefValue {

    public ErrorValue(String message) {
        super(message);
    }
}
