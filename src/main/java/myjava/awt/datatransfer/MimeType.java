/*
 * Holds a MIME type's primary type, subtype, string parameters and an extras table. HeaderParser
 * fills these package-private fields directly. matches compares only type and subtype.
 */
package myjava.awt.datatransfer;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Parsed MIME type: primary type, subtype and parameters.
 */
final class MimeType implements Serializable, Cloneable {

    private static final long serialVersionUID = -6693571907475992044L;

    String type, subtype;
    Hashtable<String, String> parameters = null;
    Hashtable<String, Object> extras;

    /**
     * Leaves both tables null. getParameter and clone need them to be set, which
     * HeaderParser.parse does for non-null input.
     */
    MimeType() {
        super();
        type = null;
        subtype = null;
        parameters = null;
        extras = null;
    }

    MimeType(String t, String sub) {
        super();
        type = t;
        subtype = sub;
        parameters = new Hashtable<>();
        extras = new Hashtable<>();
    }

    /**
     * Parameters are ignored, so text/plain;charset=a matches text/plain.
     */
    boolean matches(MimeType mt) {
        if (mt == null)
            return false;
        else {
            return getFullType().equals(mt.getFullType());
        }
    }

    String getType() {
        return type;
    }

    String getSubtype() {
        return subtype;
    }

    String getFullType() {
        return type + "/" + subtype;
    }

    String getParameter(String name) {
        return parameters.get(name);
    }

    /**
     * Strips one pair of surrounding quotes and then stores only a non-empty result. "\"x\""
     * stores x, while "\"\"" stores nothing.
     */
    void setParameter(String name, String value) {
        if (value == null)
            return;
        if ((value.charAt(0) == '"') && (value.charAt(value.length() - 1) == '"')) {
            value = value.substring(1, value.length() - 1);
        }
        if (value.length() != 0)
            parameters.put(name, value);
    }

    /**
     * Hashtable.clone copies the tables but not the values inside them.
     */
    @Override
    public Object clone() {
        MimeType m = new MimeType(type, subtype);
        m.parameters = (Hashtable<String, String>) parameters.clone();
        m.extras = (Hashtable<String, Object>) extras.clone();
        return m;
    }


}
