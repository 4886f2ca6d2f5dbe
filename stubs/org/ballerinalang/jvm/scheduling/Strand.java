// Stand-in of the runtime that loads the module: the strand that module functions run on.
package org.ballerinalang.jvm.scheduling;

/**
 * One strand of execution. A yielded strand pushes its callers' frames; the same strand, resumed,
 * pops them again.
 */
public class Strand {
    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public boolean blockedOnExtern;
    public Object returnValue;
    // Set by the strand's owner only: a strand never yields by itself here.
    public boolean yield;

    public boolean isYielded() {
        return this.yield;
    }

    public boolean isBlockedOnExtern() {
        return this.blockedOnExtern;
    }
}
