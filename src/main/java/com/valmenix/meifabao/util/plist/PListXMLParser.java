package com.valmenix.meifabao.util.plist;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Runs a property list through the SAX handler set with setHandler.
 */
public class PListXMLParser {

    private DefaultHandler handler;

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    public DefaultHandler getHandler() {
        return handler;
    }

    /**
     * @throws IllegalStateException when no handler is set
     * @throws IOException when the stream cannot be read or is not well-formed XML
     */
    public void parse(InputStream is) throws IOException {
        if (handler == null) {
            throw new IllegalStateException("handler is null");
        }
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(is, handler);
        } catch (SAXException | ParserConfigurationException e) {
            throw new IOException(e);
        } finally {
            is.close();
        }
    }
}
