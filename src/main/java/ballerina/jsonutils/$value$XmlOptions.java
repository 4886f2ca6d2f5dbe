/*
 * Record-shaped map that keeps the two fixed entries attributePrefix and preserveNamespaces in
 * Java fields and keeps any other entry in the inherited map storage. Each map operation checks
 * the fixed keys first and hands every other key to the superclass, so reads, writes, iteration,
 * size and key listing merge both stores with the fixed keys first. The fixed keys can be neither
 * removed nor cleared. $init fills in defaults through XmlOptions__init_, which can push its
 * locals onto the strand's frame stack and pop them on resume.
 */
package ballerina.jsonutils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$XmlOptions<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    public static Object XmlOptions__init_(Strand strand, MapValue $self$) {
        // The cancellation check comes before any work, so a cancelled strand never writes the
        // defaults into $self$.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String retVar0 = null;
        String funcRetVar0 = null;
        boolean paramVar1 = false;
        String retVar1 = null;
        Object $result$ = null;
        int state = 0;
        // Resume a suspended call from its saved frame.
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame: with resumeIndex 1, frames[0] is read and the
            // index drops to 0.
            XmlOptions__init_Frame frame = (XmlOptions__init_Frame) strand.frames[--strand.resumeIndex];
            $result$ = frame._1;
            $self$ = frame.$__self;
            retVar0 = frame._2;
            funcRetVar0 = frame._4;
            paramVar1 = frame._5;
            retVar1 = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A fresh call starts at state 0, stores "@" and true, sets a null result, then
                // falls through to break.
                MapUtils.handleMapStore($self$, "attributePrefix", "@");
                MapUtils.handleMapStore($self$, "preserveNamespaces", true);
                $result$ = null;
            case 1:
            case 2:
            case 3:
                break;
            // Reached only when a restored state lies outside 0 to 3; the frame goes in at
            // resumeIndex before the increment, so the next resume pops exactly this frame.
            default:
                // Save the locals so the call can be resumed later.
                XmlOptions__init_Frame frame = new XmlOptions__init_Frame();
                frame._1 = $result$;
                frame.$__self = $self$;
                frame._2 = retVar0;
                frame._4 = funcRetVar0;
                frame._5 = paramVar1;
                frame._7 = retVar1;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return $result$;
        }
        return $result$;
    }

    /**
     * A non-String key fails the cast and a null key throws NullPointerException in the string
     * switch; preserveNamespaces is boxed on each read.
     */
    public V get(Object rawKey) {
        String key = (String) rawKey;
        switch (key) {
            case "attributePrefix":
                return (V) this.attributePrefix;
            case "preserveNamespaces":
                return (V) Boolean.valueOf(this.preserveNamespaces);
        }
        return super.get(key);
    }

    /**
     * Returns the previous field value; for preserveNamespaces a null value fails when unboxed,
     * and the old value returned is never null.
     */
    protected V putValue(K rawKey, V value) {
        String key = (String) rawKey;
        switch (key) {
            case "attributePrefix": {
                String oldValue = this.attributePrefix;
                this.attributePrefix = (String) value;
                return (V) oldValue;
            }
            case "preserveNamespaces": {
                Boolean oldValue = this.preserveNamespaces;
                this.preserveNamespaces = (Boolean) value;
                return (V) oldValue;
            }
        }
        return super.putValue(rawKey, value);
    }

    /**
     * Builds a new set on each call with the fixed entries first; the entries hold copies of the
     * field values, so setValue on them does not change this map.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "attributePrefix", (V) this.attributePrefix));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "preserveNamespaces", (V) ((Object) this.preserveNamespaces)));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Both fixed keys report present even before $init runs, while the fields still hold null and
     * false.
     */
    public boolean containsKey(Object rawKey) {
        String key = (String) rawKey;
        switch (key) {
            case "attributePrefix":
                return true;
            case "preserveNamespaces":
                return true;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.add((V) this.attributePrefix);
        list.add((V) ((Object) this.preserveNamespaces));
        list.addAll(super.values());
        return list;
    }

    /**
     * The fixed fields are not stored in the superclass, so two is added: three extra entries give
     * a size of 5.
     */
    public int size() {
        int size = super.size();
        size += 2;
        return size;
    }

    /**
     * Refused because the two fixed entries cannot be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object rawKey) {
        String key = (String) rawKey;
        // The freeze check runs before the key test, so on a frozen map it acts before the
        // fixed-key exception.
        this.validateFreezeStatus();
        switch (key) {
            case "attributePrefix":
                throw new UnsupportedOperationException();
            case "preserveNamespaces":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Fixed keys come first; the LinkedHashSet drops any duplicate key from the superclass while
     * keeping that order.
     */
    public K[] getKeys() {
        Set<String> keySet = new LinkedHashSet<>();
        keySet.add("attributePrefix");
        keySet.add("preserveNamespaces");
        keySet.addAll((Set<String>) super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    /**
     * Package-private backing fields for the fixed keys; they stay null and false until $init
     * runs.
     */
    String attributePrefix;
    boolean preserveNamespaces;
    public $value$XmlOptions(BType type) {
        super(type);
    }

    /**
     * Runs XmlOptions__init_ on the given map and discards its result.
     */
    public static void $init(Strand strand, MapValue val) {
        XmlOptions__init_(strand, val);
    }
}
