package org.ballerinalang.stdlib.jsonutils;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.XMLValue;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Native side of jsonutils:fromXML: converts an XML value to JSON.
 */
public class FromXML {

    /**
     * Returns the JSON of the XML value under the options' attributePrefix and preserveNamespaces: a JSON
     * object, the text as a plain String when the value is text alone, or an error value when it is not
     * well-formed.
     */
    public static Object fromXML(XMLValue xml, MapValue options) {
        String attributePrefix = (String) options.get("attributePrefix");
        // Both fields must be present: a missing preserveNamespaces unboxes null and throws
        // NullPointerException.
        boolean preserveNamespaces = (Boolean) options.get("preserveNamespaces");
        Element content;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness, getLocalName and getNamespaceURI give null, which would
            // break both the key names and the xmlns filter.
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // throws on the first fatal error instead of printing it
            builder.setErrorHandler(new DefaultHandler());
            // an XML value may hold several items or text alone, so it is read as one element's content
            content = builder.parse(new InputSource(new StringReader("<xml>" + xml + "</xml>"))).getDocumentElement();
        } catch (SAXException | IOException | ParserConfigurationException e) {
            // The parser's message is kept, so it can name the element at fault, which FromXMLTest
            // relies on.
            return new ErrorValue("failed to parse xml: " + e.getMessage());
        }
        Object json = convert(content, attributePrefix, preserveNamespaces);
        // an empty XML value has no text to give
        return "".equals(json) ? new MapValueImpl<String, Object>(BTypes.typeJSON) : json;
    }

    /**
     * An element with no attributes and no child elements becomes its text, whitespace included,
     * so <c/> gives "". Any other element becomes an object: attributes, then children in order,
     * then any non-blank text under #text.
     */
    private static Object convert(Element element, String attributePrefix, boolean preserveNamespaces) {
        MapValue<String, Object> json = new MapValueImpl<>(BTypes.typeJSON);
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            // xmlns declarations are dropped unless namespaces are kept; with prefix @ and
            // namespaces kept, xmlns:ns="urn:n" gives @xmlns:ns.
            if (preserveNamespaces || !XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attribute.getNamespaceURI())) {
                json.put(attributePrefix + name(attribute, preserveNamespaces), attribute.getNodeValue());
            }
        }
        StringBuilder text = new StringBuilder();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Text) {
                text.append(child.getNodeValue());
            } else if (child instanceof Element) {
                String key = name(child, preserveNamespaces);
                Object value = convert((Element) child, attributePrefix, preserveNamespaces);
                // A repeated name turns the first value into an array at its place. With an empty
                // prefix, an attribute and a child of the same name merge this way too.
                Object present = json.get(key);
                if (!json.containsKey(key)) {
                    json.put(key, value);
                } else if (present instanceof ArrayValue) {
                    ((ArrayValue) present).add(value);
                } else {
                    ArrayValue values = new ArrayValue();
                    values.add(present);
                    values.add(value);
                    json.put(key, values);
                }
            }
        }
        if (json.isEmpty()) {
            return text.toString();
        }
        // Whitespace-only text between children is dropped, but non-blank text is kept untrimmed.
        if (!text.toString().isBlank()) {
            json.put("#text", text.toString());
        }
        return json;
    }

    private static String name(Node node, boolean preserveNamespaces) {
        return preserveNamespaces ? node.getNodeName() : node.getLocalName();
    }
}
