/*
 * Builds a PList while a SAX parser walks a property list. Each dict start attaches a new Dict to
 * the enclosing dict, or to the root when none is open, and then pushes it onto a stack. Each key
 * end remembers the key, each string end attaches a String under it, and each dict end pops the
 * stack. startDocument must run first so the PList exists.
 */
package com.valmenix.meifabao.util.plist;

import com.valmenix.meifabao.util.plist.domain.Dict;
import com.valmenix.meifabao.util.plist.domain.PList;
import com.valmenix.meifabao.util.plist.domain.PListObject;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * SAX handler that builds a PList from &lt;dict&gt;, &lt;key&gt; and &lt;string&gt; elements.
 */
public class PListXMLHandler extends DefaultHandler {

    private PList plist;
    /**
     * Open dicts, innermost on top; when it is empty, the next value becomes the root element.
     */
    private Deque<Dict> dicts = new ArrayDeque<>();
    private String key;
    private StringBuilder text = new StringBuilder();

    public PList getPlist() {
        return plist;
    }

    @Override
    public void startDocument() {
        plist = new PList();
        dicts.clear();
        key = null;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Cleared at every start tag so that a key or string gets only its own characters, which
        // may arrive in several chunks.
        text.setLength(0);
        if ("dict".equals(qName)) {
            Dict dict = new Dict();
            add(dict);
            dicts.push(dict);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("key".equals(qName)) {
            key = text.toString();
        } else if ("string".equals(qName)) {
            add(new com.valmenix.meifabao.util.plist.domain.String(text.toString()));
        } else if ("dict".equals(qName)) {
            dicts.pop();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    private void add(PListObject value) {
        if (dicts.isEmpty()) {
            plist.setRootElement(value);
        } else {
            // Stored under the most recent key; a repeated key replaces the earlier value in the
            // Dict's map.
            dicts.peek().putConfig(key, value);
        }
    }
}
