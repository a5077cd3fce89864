/*
 * Rewrites diagrams that contain a StartComplexIterator step; diagrams without one are returned
 * unchanged and marked clean. Otherwise the steps are walked with StepTraversor and
 * StepsVisitorCI. At each complex-iteration start step, the attributes of the first element of the
 * vector mapped under "RESULTVECTOR" are copied into the step's output tags. The route ID is then
 * recorded with the old and new tag tables. Later steps on a route that begins with a recorded
 * route ID have their references to old tags switched to the new ones.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.mapper.tags.BPDMapperReferences;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.traversal.ComplexIterationStartStep;
import com.fennomex.bankfusion.bpdesigner.traversal.Step;
import com.fennomex.bankfusion.bpdesigner.traversal.StepTraversor;
import com.fennomex.bankfusion.bpdesigner.traversal.StepVisitorAdaptor;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReference;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class ComplexIterationConvertor extends ConvertorImpl {
	
	public static final String cvsRevision = "$Revision: 1.13 $"; //$NON-NLS-1$

	public static final String RESULTVECTOR = "RESULTVECTOR";
	public static final String RESULTCOLLECTION = "RESULTCOLLECTION";
    static {
        Tracer.register("$Revision: 1.13 $");
    }
    
    /**
     * The visitor stores its first failure here and stops the traversal with setExit. convert
     * resets it and throws it once accept returns.
     */
    private ConversionException convException = null;
    
    /**
     * Cleared at the start of each convert call, so routes hold only the current diagram's entries.
     */
    private HashMap iterationStartedRoutes = new HashMap();

    public Object convert(Object o) throws ConversionException{
        convException = null;
        iterationStartedRoutes.clear();
        BPDiagram bpDiagram = (BPDiagram) o;
        ArrayList chList = (ArrayList) bpDiagram.getChildren();
        Iterator itr = chList.iterator();
        boolean found = false;
        while (itr.hasNext()) {
        	final Object obj = itr.next();
        	Wrapper wrp = null;
        	if (!(obj instanceof GraphFatom)) continue;
        	final GraphFatom gf0 = (GraphFatom) obj;
        	final Wrapper bpStepWpr = gf0.getBpStep();
        	wrp = (Wrapper) bpStepWpr.getProperty("023");
        	// This scan runs outside the try block, so a null class name or a cast failure here
        	// escapes as an unwrapped runtime exception.
        	if (wrp.getClassName().equals("com.fennomex.bankfusion.servercommon.fatoms.StartComplexIterator")) {
        		found = true;
        		break;
        	}
        }
        if (!found) {
        	setIsDirty(false);
        	return o;
        }
        try {
        	StepsVisitorCI conv = new StepsVisitorCI(this);
        	StepTraversor st = new StepTraversor(bpDiagram);
        	st.accept(conv);
        	// A visitor failure is thrown as is, while other exceptions are wrapped in a new
        	// ConversionException.
        	if (convException != null) throw convException;
        	return bpDiagram;
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof ConversionException) {
				throw (ConversionException)e;
			}
            throw new ConversionException("Could not finish complex iteration conversion," + e.getMessage());
		}
    }
    
    /**
     * As an inner class it reads and writes the enclosing convertor's convException and
     * iterationStartedRoutes. The convertor field is the same instance, used for setIsDirty.
     */
    public class StepsVisitorCI extends StepVisitorAdaptor {
    	
    	private ComplexIterationConvertor convertor;
    	
		protected StepsVisitorCI(ComplexIterationConvertor convertor) {
			this.convertor = convertor;
		}

		@Override
		public  void visit(ComplexIterationStartStep step) {
			// The start step is matched against routes recorded earlier before its own route is
			// added, so only enclosing iterations rewrite its references, never its own new tags.
			visitAllOther(step);
			Wrapper fatom = step.getStepWrapper();
            Hashtable outputTags = (Hashtable)fatom.getProperty("020");
            Object stepID =  fatom.getProperty("027");
            Object stepName =  fatom.getProperty("004");

        	// The step's "022" table must exist, or this throws.
        	Attribute mappedValue = (Attribute)((Hashtable)fatom.getProperty("022")).get("RESULTVECTOR");
        	if (mappedValue == null) {
        		convException = new ConversionException("No mapped vector found for StartComplexIterator!");
        		setExit(true);
        		return;
        	}
        	Object mappedValueObj = mappedValue.getValue();
            if (!(mappedValueObj instanceof java.util.Vector)) {
            	convException = new ConversionException("Mapped value for StartComplexIterator is not of type Vector!");
            	setExit(true);
            	return;
            }
        	Vector mappedValueVect = ((Vector)mappedValue.getValue());   
        	// create new tags for result vector elements.
        	Hashtable attrs = (Hashtable)((Wrapper)mappedValueVect.get(0)).getProperty("006");
        	Enumeration enumeration = attrs.keys();
        	// The dirty flag is set before the loop, so it stays set even if a duplicate tag stops
        	// the conversion partway.
        	convertor.setIsDirty(true);
        	while(enumeration.hasMoreElements()){
            	Object key = enumeration.nextElement();            	
            	Attribute srcAttr = (Attribute)attrs.get(key);
        		// On a clash, tags already added in this loop stay in outputTags, and the route is
        		// not recorded.
        		if (outputTags.containsKey(key)) {
        			convException = new ConversionException("Vector tag already exist " + key);
        			setExit(true);
        			return;        		        			
        		}
        		// Each copy keeps the source name; it is given this step's ID, the name
        		// "stepName_tagName" (such as "Loop1_AMOUNT" for step "Loop1" and tag "AMOUNT"),
        		// and the step wrapper itself.
        		Attribute destAttr = AttributeTypeFactory.getAttribute(srcAttr,srcAttr.getName(),srcAttr.getName());          	            	
            	destAttr.setProperty("027", stepID);            
	            destAttr.setProperty("018", stepName+"_"+destAttr.getName());	         
	            destAttr.setProperty("017",fatom);
	            outputTags.put(key,destAttr);            
            }
        	// A later start step with the same route ID replaces this entry.
        	iterationStartedRoutes.put(step.getRouteID(), new TagsContainer(attrs, outputTags));
		}
		
		@Override
		public void visitAllOther(Step step) {
			super.visitAllOther(step);
			if (iterationStartedRoutes.size() == 0) return;
			Iterator itr = iterationStartedRoutes.keySet().iterator();
			while(itr.hasNext()) {
				Object key = itr.next();
				// This is a plain string prefix test, so key "R1" matches routes "R1", "R1x" and
				// "R12" alike.
				if (step.getRouteID().startsWith(key.toString())){
					TagsContainer tc = (TagsContainer)iterationStartedRoutes.get(key);
					Hashtable oldTags = tc.oldTags;
					Enumeration enumeration = oldTags.keys();
					while(enumeration.hasMoreElements()) {
						Object oldKey = enumeration.nextElement();
						Attribute tag = (Attribute)oldTags.get(oldKey);
						// The old tag's references in this step are found, and each one is pointed
						// at the new tag stored under the same key.
						ArrayList refs = BPDMapperReferences.checkForCIC(step.getStepWrapper(),tag);
						Attribute newTag = (Attribute)tc.newTags.get(oldKey);
						Iterator itr2 = refs.iterator();
						while(itr2.hasNext()) {
							TagReference tr = (TagReference)itr2.next();
							BPDMapperReferences.replaceTag(newTag, step.getStepWrapper(), tr);
						}
					}
				}
				
			}
		}
    	
    }
    
    /**
     * It pairs a vector element's attribute table with the start step's whole output tag table,
     * and entries are matched by the key they share.
     */
    class TagsContainer {
    	protected Hashtable oldTags;
    	protected Hashtable newTags;
    	
    	TagsContainer(Hashtable oldTags, Hashtable newTags) {
    		this.oldTags = oldTags;
    		this.newTags = newTags;
    	}
    }
}
