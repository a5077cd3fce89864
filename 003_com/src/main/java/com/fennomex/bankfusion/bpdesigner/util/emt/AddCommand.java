package com.fennomex.bankfusion.bpdesigner.util.emt;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

/**
 * Inserts a tag id into the list and sets the attribute's "013" flag to TRUE. Undo removes the id
 * again.
 */
public class AddCommand extends EmtCommand
{
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @param id id of the tag to drop
     * @param list where to drop
     * @param emtVector the emt attribute
     */
    public AddCommand(String id, List list, Attribute emtVector) {
        this.id = id;
        this.list = list;
        this.emtVector = emtVector;
        // New ids always go to the front. Undo removes by value, not by position.
        this.idx = 0;
    }

    /* (non-Javadoc)
     * @see
     * com.fennomex.bankfusion.bpdesigner.util.emt.EmtCommand#execute()
     */
    public void execute()
    {
        add();
    }

    /* (non-Javadoc)
     * @see
     * com.fennomex.bankfusion.bpdesigner.util.emt.EmtCommand#undo()
     */
    public void undo()
    {
        remove();
    }

}
