// Stand-in of the runtime that loads the module: an XML value, held as its text.
package org.ballerinalang.jvm.values;

public class XMLValue implements RefValue {
    private final String text;

    public XMLValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
