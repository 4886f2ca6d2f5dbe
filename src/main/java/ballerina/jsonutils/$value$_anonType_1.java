/*
 * Map value with no fixed fields: reads, writes, containment tests and removals all pass to the
 * inherited MapValueImpl storage. entrySet, values and getKeys hand back new copies, and clear
 * always throws. $init runs $anonType$1__init_, which sets only a null result yet pops a saved
 * frame from the strand on resume and pushes one whenever its state falls outside 0 to 3.
 */
package ballerina.jsonutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_1<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * A cancelled strand gets a cancelled-future error before any work; otherwise the result is
     * null.
     */
    public static Object $anonType$1__init_(Strand strand, MapValue $self$) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $result$ = null;
        int state = 0;
        // Resume a suspended call from its saved frame.
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame: resumeIndex 1 reads frames[0] and leaves 0.
            $anonType$1__init_Frame frame = ($anonType$1__init_Frame) strand.frames[--strand.resumeIndex];
            $result$ = frame._1;
            $self$ = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $result$ = null;
            case 1:
            case 2:
            case 3:
                break;
            // Writes the frame at resumeIndex, then increments it, so a later resume pops this
            // frame first.
            default:
                // Save the locals so the call can be resumed later.
                $anonType$1__init_Frame frame = new $anonType$1__init_Frame();
                frame._1 = $result$;
                frame.$__self = $self$;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return $result$;
        }
        return $result$;
    }

    public V get(Object rawKey) {
        String key = (String) rawKey;
        // The empty switch still calls hashCode, so a null key throws NullPointerException; a
        // non-String key fails the cast.
        switch (key.hashCode()) {
        }
        return super.get(key);
    }

    protected V putValue(K rawKey, V value) {
        String key = (String) rawKey;
        switch (key.hashCode()) {
        }
        return super.putValue(rawKey, value);
    }

    /**
     * Fresh set per call; changes to it do not reach the map.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object rawKey) {
        String key = (String) rawKey;
        switch (key.hashCode()) {
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.addAll(super.values());
        return list;
    }

    /**
     * With no fixed fields, the size equals the superclass count.
     */
    public int size() {
        return super.size();
    }

    /**
     * Refused on every call, whether or not the map is empty.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object rawKey) {
        String key = (String) rawKey;
        // The freeze check runs before the removal is delegated.
        this.validateFreezeStatus();
        switch (key.hashCode()) {
        }
        return super.remove(key);
    }

    /**
     * Copies the superclass keys, in order, into a String[] returned as K[].
     */
    public K[] getKeys() {
        Set<String> keySet = new LinkedHashSet<>();
        keySet.addAll((Set<String>) super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$_anonType_1(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue val) {
        $anonType$1__init_(strand, val);
    }
}
