/*
 * Holds one end of a mapping for the mapper tree: a fatom plus either the Attribute or, when the
 * attribute could not be located, only its key. Each constructor sets one of attr and attrKey and
 * leaves the other null; the label provider and UnmapRefCommand test attr for null to choose
 * between them.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

public class Reference {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

    public Reference(Wrapper fatom, Attribute attr) {
        super();
        this.attr = attr;
        this.fatom = fatom;
    }

    public Reference(Wrapper fatom, String attrKey) {
        super();
        this.fatom = fatom;
        this.attrKey = attrKey;
    }

    private Attribute attr;
    private Wrapper fatom;
    private String attrKey;

    public Attribute getAttr() {
        return attr;
    }

    public void setAttr(Attribute attr) {
        this.attr = attr;
    }

    public Wrapper getFatom() {
        return fatom;
    }

    public void setFatom(Wrapper fatom) {
        this.fatom = fatom;
    }

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }
}
