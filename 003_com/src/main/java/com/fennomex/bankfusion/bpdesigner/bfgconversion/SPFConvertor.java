/*
 * Replaces the contents of a diagram with those produced by SPFInsertion. convert asks
 * SPFInsertion for a new diagram, removes every child of the original, then adds the new diagram's
 * children at positions 0, 1, 2 and so on. The original object therefore keeps its identity, is
 * marked dirty and is returned.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPElement;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SPFConvertor extends ConvertorImpl {

    /** CVS Revision Number **/
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Default Contructor
     */
    public SPFConvertor() {
        super();
    }

    /**
     * Inserts the SPFs and replaces the children of the diagram with those of the converted diagram.
     * 
     * @param o
     * @return
     * @throws ConversionException
     */
    public Object convert(Object o) throws ConversionException {
        try {
            BPDiagram bpDiagram = (BPDiagram) o;
            SPFInsertion spfInsertion = new SPFInsertion();
            BPDiagram newbpDiagram = spfInsertion.insert(bpDiagram);

            if (newbpDiagram == null) {
                // Thrown before any child is removed, so a null result leaves the diagram
                // untouched.
                throw new ConversionException("Could not insert SPF,SPF insert returned null bp");
            }

            /* Get the list of Objects in the spf instead of the whole spf. */
            List<BPElement> list = bpDiagram.getChildren();
            Iterator<BPElement> itr = list.iterator();
            // Children are copied to a separate list first, since removing them while iterating
            // getChildren() directly could raise ConcurrentModificationException.
            ArrayList<BPElement> delList = new ArrayList();
            while (itr.hasNext()) {
                delList.add(itr.next());
            }
            itr = delList.iterator();
            while (itr.hasNext()) {
                bpDiagram.removeChild(itr.next());
            }

            list = newbpDiagram.getChildren();
            itr = list.iterator();
            int position = 0;
            while (itr.hasNext()) {
                // Explicit positions keep the new children in the same order as in newbpDiagram.
                bpDiagram.addChild(itr.next(), position);
                position++;
            }
            setIsDirty(true);
            return o;
        }
        catch (Exception e) {
            e.printStackTrace();
            // Every failure, the null case above included, reaches the caller as
            // ConversionException with the cause's message.
            throw new ConversionException("Could not insert SPF," + e.getMessage());
        }

    }

}
