// Stand-in of the runtime that loads the module: the errors it raises.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue("the strand was cancelled");
    }

    public static ErrorValue createInteropError(Throwable e) {
        return new ErrorValue("interop error: " + e);
    }
}
