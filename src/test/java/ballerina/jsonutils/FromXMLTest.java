/*
 * Tests jsonutils.fromXML after starting the module: nil options prefix attributes with @ and keep
 * namespace prefixes, while an XmlOptions record can change both. Further cases cover text alone,
 * input that is not well-formed, comments, processing instructions, mixed text, whitespace and
 * empty input.
 */
package ballerina.jsonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.Before;
import org.junit.Test;

public class FromXMLTest {
    /**
     * The two ns:b siblings check that repeated names become an array, and the empty c element
     * that it becomes an empty string.
     */
    private static final String XML = "<a xmlns:ns=\"urn:n\" id=\"1\"><ns:b>x</ns:b><ns:b>y</ns:b><c/></a>";

    private final Strand strand = new Strand();

    @Before
    public void startModule() {
        ___init.$moduleInit(strand);
        ___init.$moduleStart(strand);
    }

    private Object fromXML(String text) {
        // Passes nil options with false after them, the form whose results show the defaults.
        return jsonutils.fromXML(strand, new XMLValue(text), true, null, false);
    }

    @Test
    public void defaultOptionsPrefixAttributesAndKeepNamespaces() {
        assertEquals("{\"a\":{\"@id\":\"1\",\"@xmlns:ns\":\"urn:n\",\"ns:b\":[\"x\",\"y\"],\"c\":\"\"}}",
                fromXML(XML).toString());
    }

    @Test
    public void callersOptionsAreReadThroughTheRecord() {
        MapValue<String, Object> options = ___init.createRecordValue(strand, "XmlOptions");
        options.put("attributePrefix", "_");
        options.put("preserveNamespaces", false);
        assertEquals("{\"a\":{\"_id\":\"1\",\"b\":[\"x\",\"y\"],\"c\":\"\"}}",
                jsonutils.fromXML(strand, new XMLValue(XML), true, options, true).toString());
    }

    @Test
    public void textAloneIsAString() {
        assertEquals("hello", fromXML("hello"));
    }

    @Test
    public void notWellFormedXMLIsReturnedAsAnError() {
        Object result = fromXML("<a><b></a>");
        assertTrue(result instanceof ErrorValue);
        // The parser's message names the unclosed element b.
        assertTrue(((ErrorValue) result).getMessage().contains("\"b\""));
    }

    @Test
    public void contentRules() {
        // Comments and processing instructions give no key, text beside elements goes under #text,
        // whitespace-only text is dropped, and empty input gives an empty object.
        assertEquals("{\"a\":\"1\",\"b\":\"2\"}", fromXML("<a>1</a><!--c--><?p x?><b>2</b>").toString());
        assertEquals("{\"a\":{\"@k\":\"v\",\"b\":\"1\",\"#text\":\"t\"}}", fromXML("<a k=\"v\">t<b>1</b></a>").toString());
        assertEquals("{\"a\":{\"b\":\"1\"}}", fromXML("<a>\n  <b>1</b>\n</a>").toString());
        assertEquals("{}", fromXML("").toString());
    }
}
