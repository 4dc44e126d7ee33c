/*
 * Parses XML streams into DOM Documents with external entities turned off, logging errors instead
 * of throwing them. parse returns null when no builder can be made or parsing fails. The factory
 * is created and configured once, on first use, and each call gets a new DocumentBuilder.
 */
package com.meldalor.sdk.util;

import android.util.Log;

import java.io.InputStream;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XMLUtil {

    private static DocumentBuilderFactory factory;

    private static DocumentBuilder getDocumentBuilder() {
        if (factory == null) {
            factory = DocumentBuilderFactory.newInstance();
            // keep external entities out of parsed documents
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // If the parser rejects these features, the factory is still used, with only
                // entity-reference expansion disabled.
                Log.e("Meldalor-Log", "Error configuring XML document builder factory", e);
            }
        }
        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            Log.e("Meldalor-Log", "Error initializing XML document builder", e);
        }
        return builder;
    }

    public static Document parse(InputStream stream) {
        final DocumentBuilder builder = getDocumentBuilder();
        if (builder != null) {
            try {
                return builder.parse(stream);
            } catch (Exception e) {
                Log.e("Meldalor-Log", "Error parsing data", e);
            }
        }
        return null;
    }

    static String convertStreamToString(InputStream is) {
        // The \A delimiter matches only at the start of input, so the first token is the whole
        // stream. An empty stream gives "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
}
