import ballerina.jsonutils.___init;
import ballerina.jsonutils.jsonutils;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Does the host's part for the jsonutils module: runs its init and start on a strand, one job on the
 * command line's input, prints the result, and runs its stop.
 */
public class Example {

    public static void main(String[] args) {
        // The xml job takes its text alone or with both options, never one option, so only 2 or 4
        // arguments select it.
        boolean xml = args.length > 0 && args[0].equals("xml") && (args.length == 2 || args.length == 4);
        if (!xml && (args.length == 0 || !args[0].equals("table"))) {
            System.err.println("usage: Example xml TEXT [ATTRIBUTE_PREFIX PRESERVE_NAMESPACES] | Example table [ROW...]");
            System.exit(2);
        }
        Strand strand = new Strand();
        Object result;
        try {
            result = ___init.$moduleInit(strand);
            // Start runs only if init returned nil, and the job only if start did; a returned
            // error skips the rest and prints like a thrown one.
            if (result == null) {
                result = ___init.$moduleStart(strand);
            }
            if (result == null) {
                result = xml ? fromXML(strand, args) : fromTable(strand, args);
            }
        } catch (ErrorValue error) {
            result = error;
        }
        System.out.println(result instanceof ErrorValue ? "error: " + ((ErrorValue) result).getMessage() : result);
        // Stop runs whether the job succeeded or failed, and its result is dropped.
        ___init.ballerina_jsonutils__stop_(strand);
    }

    private static Object fromXML(Strand strand, String[] args) {
        if (args.length == 2) {
            return jsonutils.fromXML(strand, new XMLValue(args[1]), true, null, false);
        }
        MapValue<String, Object> options = ___init.createRecordValue(strand, "XmlOptions");
        options.put("attributePrefix", args[2]);
        options.put("preserveNamespaces", Boolean.parseBoolean(args[3]));
        return jsonutils.fromXML(strand, new XMLValue(args[1]), true, options, true);
    }

    // each ROW, like id=1,name=Mary, is one record: a value of digits alone is an int, any other a string
    private static Object fromTable(Strand strand, String[] args) {
        TableValue table = new TableValue();
        for (int i = 1; i < args.length; i++) {
            MapValue<String, Object> row = ___init.createRecordValue(strand, "$anonType$0");
            for (String field : args[i].split(",")) {
                String[] keyValue = field.split("=", 2);
                // Only ASCII digits make an int, so -1 stays a string, and digits past Long's
                // range throw NumberFormatException. A value may hold =, since the split stops at
                // the first one.
                row.put(keyValue[0], keyValue[1].matches("\\d+") ? (Object) Long.valueOf(keyValue[1]) : keyValue[1]);
            }
            table.add(row);
        }
        return jsonutils.fromTable(strand, table, true);
    }
}
