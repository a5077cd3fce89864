/*
 * Fills in missing step ids on a diagram's output tags and copies each tag's id onto the column
 * attributes of vector tags. The method walks the diagram's children and, for each GraphFatom,
 * reads the step wrapper stored under "023" of its bp step and that step's id under "027". It then
 * works on every Attribute in the step's "020" table. Changes are made in place on the shared
 * model and flagged through setIsDirty, so callers can tell whether anything changed.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class StepIdConvertor extends ConvertorImpl {
    
    /**
     * The static block below registers this value with Tracer once, when the class is loaded.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    public Object convert(Object object) throws ConversionException {
        
        BPDiagram bpDiagram = (BPDiagram) object;
        ArrayList chList = (ArrayList)  bpDiagram.getChildren();
        
        Iterator itr = chList.iterator();
        
        while (itr.hasNext()) {
            Object obj = itr.next();
            Wrapper fatomWrapper = null;
            
            // Only GraphFatom children carry a step, so any other child is passed over unchanged.
            if (!(obj instanceof GraphFatom)) {
                continue;
            } else {
                GraphFatom graphFatom = (GraphFatom) obj;
                Wrapper bpStepWpr = graphFatom.getBpStep();
                fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
            }
            String stepId = (String) fatomWrapper.getProperty("027");
            // A missing step id skips only this child; children after this one are still
            // converted.
            if (stepId == null) {
                String fatomName = fatomWrapper.getName();
                System.out.println("StepIdConvertor: step id is missing of " + fatomName);
                continue;
            }
            Hashtable outTags = (Hashtable) fatomWrapper.getProperty("020");
            
            Enumeration elements = outTags.elements();
            while (elements.hasMoreElements()) {
                Object outObject = elements.nextElement();
                
                // Non-Attribute values in the "020" table are ignored.
                if (outObject instanceof Attribute) {
                    Attribute attr = (Attribute) outObject;
                    String id = (String) attr.getProperty("027");
                    // An id that is already set is kept, even if it names another step; only a
                    // null id takes this step's id. For example, a tag with id "S2" on step "S1"
                    // stays "S2".
                    if (id == null) {
                        attr.setProperty("027", stepId);
                        id = stepId;
                        setIsDirty(true);
                    }
                    
                    DataType type = (DataType) attr.getProperty("009");
                    if (DataType.VECTOR.equals(type)) {
                        Object value = attr.getValue();
                        if (value instanceof Vector) {
                            Vector vector = (Vector) value;
                            // Only the first element's "006" table is used as the column template.
                            // Each column attribute is forced to the outer tag's id even when it
                            // held a different one: with outer id "S1", a column with "S2" becomes
                            // "S1".
                            if (!vector.isEmpty()) {
                                Wrapper result = (Wrapper) vector.get(0);
                                Hashtable attrs = (Hashtable) result.getProperty("006");
                                Enumeration attributes = attrs.elements();
                                while (attributes.hasMoreElements()) {
                                    Attribute attribute = (Attribute) attributes
                                            .nextElement();
                                    // The equality check avoids marking the conversion dirty when
                                    // the column already matches.
                                    if (!id.equals(attribute.getProperty("027"))) {
                                        attribute.setProperty("027", id);
                                        setIsDirty(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // The same diagram instance is returned after being changed in place.
        return object;
    }
    
}
