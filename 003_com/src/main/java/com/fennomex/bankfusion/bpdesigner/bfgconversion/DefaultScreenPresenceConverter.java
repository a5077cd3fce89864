/*
 * Strips the "005" and "015" metadata entries from every Attribute held in the "019" and "020"
 * tables of each step's wrapper in a BPDiagram. It descends into the step lists of nested
 * BusinessProcess wrappers. The diagram is changed in place and returned, and the converter is
 * marked dirty.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class DefaultScreenPresenceConverter extends ConvertorImpl {
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	public Object convert(Object o) {
		BPDiagram bpDiagram = (BPDiagram) o;
		ArrayList chList = (ArrayList) bpDiagram.getChildren();
		recursiveConvert(chList);
		return o;
	}

	/**
	 * Accepts both the GraphFatom children of the diagram and the MetaDataWrapper steps found in a
	 * BusinessProcess's "039" list; other elements, and steps with no "023" wrapper, are skipped.
	 */
	public void recursiveConvert(ArrayList chList) {
		Iterator itr = chList.iterator();
		while (itr.hasNext()) {
			Object obj = itr.next();
			Wrapper bpStepWpr = null;
			Wrapper wrp = null;
			if (obj instanceof GraphFatom) {
				GraphFatom gf0 = (GraphFatom) obj;
				bpStepWpr = gf0.getBpStep(); // Actually BPStep-Wrapper
				wrp = (Wrapper) bpStepWpr.getProperty("023"); // FATOM Wrapper/BusinessProcess
				
			} else if (obj instanceof MetaDataWrapper) {
				bpStepWpr = (MetaDataWrapper) obj;
				wrp = (Wrapper) bpStepWpr.getProperty("023"); // FATOM Wrapper
			} else {
				continue;
			}
			if (wrp == null) {
				continue;
			}
			Hashtable tags = (Hashtable) wrp.getProperty("019");
			removeProperties(tags.values().iterator());
			tags = (Hashtable) wrp.getProperty("020");
			removeProperties(tags.values().iterator());
			
			ArrayList bpSteps = null;
			// Recursion happens only when the "039" list is present and the wrapper's class name
			// is exactly BusinessProcess, so other wrapper kinds are not descended into.
			if((bpSteps =(ArrayList) wrp.getProperty("039"))!=null && wrp.getClassName().equals("com.fennomex.bankfusion.servercommon.BusinessProcess")){
				recursiveConvert(bpSteps);
			}
		}
	}
	
	private void removeProperties(Iterator it) {
		while (it.hasNext()) {
			Object object = it.next();
			if (object instanceof Attribute) {
				Attribute attr = (Attribute) object;
				attr.getMetaData().remove("005");
				attr.getMetaData().remove("015");
			}
		}
		// Set after every table, whether or not any Attribute was found or changed.
		setIsDirty(true);
	}
}
