/*
 * Tests the module's plumbing on one Strand. Setup checks that init and start return nil. The
 * tests then cover record values, stop, a cancelled strand, a strand blocked on an extern call,
 * and a yielded strand that saves and later pops its frames.
 */
package ballerina.jsonutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.Before;
import org.junit.Test;

public class ModuleTest {
    private final Strand strand = new Strand();

    @Before
    public void startModule() {
        assertNull(___init.$moduleInit(strand));
        assertNull(___init.$moduleStart(strand));
    }

    private TableValue table() {
        MapValue<String, Object> row = ___init.createRecordValue(strand, "$anonType$0");
        row.put("id", 1L);
        TableValue table = new TableValue();
        table.add(row);
        return table;
    }

    @Test
    public void recordValuesHoldDeclaredFieldsInJavaFields() {
        MapValue<String, Object> options = ___init.createRecordValue(strand, "XmlOptions");
        // A new XmlOptions already holds values for both declared fields, in declared order.
        assertEquals("{\"attributePrefix\":\"@\",\"preserveNamespaces\":true}", options.toString());
        options.put("extra", 1L);
        options.put("attributePrefix", "_");
        assertEquals(3, options.size());
        // A declared field set again keeps its place and the extra field follows it, so three keys
        // remain.
        assertArrayEquals(new Object[]{"attributePrefix", "preserveNamespaces", "extra"},
                (($value$XmlOptions<String, Object>) options).getKeys());
        // Declared fields cannot be removed.
        assertThrows(UnsupportedOperationException.class, () -> options.remove("attributePrefix"));

        MapValue<String, Object> row = ___init.createRecordValue(strand, "$anonType$1");
        row.put("b", 1L);
        row.put("a", 2L);
        // A record type with no declared fields keeps its fields in insertion order, b before a.
        assertArrayEquals(new Object[]{"b", "a"}, (($value$_anonType_1<String, Object>) row).getKeys());
    }

    @Test
    public void stopEndsTheModule() {
        assertNull(___init.ballerina_jsonutils__stop_(strand));
        // Stop pushes no frame.
        assertEquals(0, strand.resumeIndex);
    }

    @Test
    public void cancelledStrandThrows() {
        strand.cancel = true;
        // Both entry points throw rather than return when the strand is cancelled.
        assertThrows(ErrorValue.class, () -> jsonutils.fromXML(strand, new XMLValue("<a/>"), true, null, false));
        assertThrows(ErrorValue.class, () -> jsonutils.fromTable(strand, table(), true));
    }

    @Test
    public void blockedStrandTakesTheReturnValue() {
        ArrayValue value = new ArrayValue();
        strand.blockedOnExtern = true;
        strand.returnValue = value;
        // no table: a new native call would fail
        assertSame(value, jsonutils.fromTable(strand, null, true));
        // The call clears blockedOnExtern once it takes returnValue.
        assertFalse(strand.blockedOnExtern);
    }

    @Test
    public void yieldedStrandSavesItsFramesAndResumes() {
        strand.yield = true;
        jsonutils.fromTable(strand, table(), true);
        // The yield leaves two frames: the extern wrapper's, pushed first at index 0, then
        // fromTable's own at 1.
        assertEquals(2, strand.resumeIndex);
        assertTrue(strand.frames[0] instanceof externFromTableFrame);
        assertTrue(strand.frames[1] instanceof fromTableFrame);
        strand.yield = false;
        // Null arguments still give the first call's table as JSON, and both frames are popped.
        assertEquals("[{\"id\":1}]", jsonutils.fromTable(strand, null, true).toString());
        assertEquals(0, strand.resumeIndex);

        strand.yield = true;
        jsonutils.fromXML(strand, new XMLValue("text"), true, null, false);
        assertEquals(2, strand.resumeIndex);
        strand.yield = false;
        // The same holds for fromXML: null XML on resume still gives the text saved by the yielded
        // call.
        assertEquals("text", jsonutils.fromXML(strand, null, true, null, false));
        assertEquals(0, strand.resumeIndex);
    }
}
