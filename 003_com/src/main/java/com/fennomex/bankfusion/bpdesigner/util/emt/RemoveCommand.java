package com.fennomex.bankfusion.bpdesigner.util.emt;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

/**
 * Removes a tag id and sets its "013" flag to FALSE. Undo re-inserts the id where it was.
 */
public class RemoveCommand extends EmtCommand
{
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @param id id of the tag to remove
     * @param list from where to remove
     * @param emtVector the emt attribute
     */
    public RemoveCommand(String id, List list, Attribute emtVector) {
        this.id = id;
        this.list = list;
        this.emtVector = emtVector;
        // The position is taken at construction, before execute removes the id. The id must be in
        // the list by then, or idx is -1 and undo's insert fails.
        this.idx = list.indexOf(id);
    }

    /* (non-Javadoc)
     * @see
     * com.fennomex.bankfusion.bpdesigner.util.emt.EmtCommand#execute()
     */
    public void execute()
    {
        remove();
    }

    /* (non-Javadoc)
     * @see
     * com.fennomex.bankfusion.bpdesigner.util.emt.EmtCommand#undo()
     */
    public void undo()
    {
        add();
    }

}
