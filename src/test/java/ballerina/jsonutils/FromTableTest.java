/*
 * Tests jsonutils.fromTable after starting the module in each test's setup: rows built as
 * $anonType$0 records become a JSON array of objects, and a row value that is not JSON makes the
 * call throw an ErrorValue.
 */
package ballerina.jsonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;
import org.junit.Before;
import org.junit.Test;

public class FromTableTest {
    private final Strand strand = new Strand();

    @Before
    public void startModule() {
        ___init.$moduleInit(strand);
        ___init.$moduleStart(strand);
    }

    /**
     * Puts id before name, and the expected JSON keeps that order.
     */
    private MapValue<String, Object> row(Object id, String name) {
        MapValue<String, Object> row = ___init.createRecordValue(strand, "$anonType$0");
        row.put("id", id);
        row.put("name", name);
        return row;
    }

    @Test
    public void rowsBecomeAnArrayOfObjects() {
        TableValue table = new TableValue();
        table.add(row(1L, "Mary"));
        table.add(row(2L, "John"));
        assertEquals("[{\"id\":1,\"name\":\"Mary\"},{\"id\":2,\"name\":\"John\"}]",
                jsonutils.fromTable(strand, table, true).toString());
    }

    @Test
    public void valueThatIsNotJSONFailsTheCast() {
        TableValue table = new TableValue();
        // A HandleValue is none of the JSON value kinds, and fromTable is expected to throw the
        // ErrorValue rather than return it.
        table.add(row(new HandleValue(new Object()), "Mary"));
        assertThrows(ErrorValue.class, () -> jsonutils.fromTable(strand, table, true));
    }
}
