/*
 * Base for undoable edits to a list of tag ids. add inserts id into the list at idx and sets the
 * matching attribute's "013" property to TRUE; remove drops id from the list and sets that
 * property to FALSE. Subclasses map execute and undo onto this mirrored pair.
 */
package com.fennomex.bankfusion.bpdesigner.util.emt;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;
import java.util.Map;

public abstract class EmtCommand
{
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Insert position used by add. A remove command stores the id's index here, so undoing it puts
     * the id back where it was.
     */
    protected int idx;

    protected List list;

    protected Attribute emtVector;

    protected String id;

    public abstract void execute();

    public abstract void undo();

    protected void remove()
    {
        // id is passed as an Object, so this removes by value, not by index. If the "006" map is
        // missing or empty, or has no entry for id, only the list changes.
        list.remove(id);
        Map attrs = (Map) emtVector.getProperty("006");
        if (attrs == null || attrs.isEmpty())
        {
            return;
        }

        Attribute attribute = (Attribute) attrs.get(id);
        if (attribute == null)
        {
            return;
        }

        attribute.setProperty("013", Boolean.FALSE);
    }

    protected void add()
    {
        list.add(idx, id);

        Map attrs = (Map) emtVector.getProperty("006");
        if (attrs == null || attrs.isEmpty())
        {
            return;
        }

        Attribute attribute = (Attribute) attrs.get(id);
        if (attribute == null)
        {
            return;
        }

        attribute.setProperty("013", Boolean.TRUE);
    }
}
