/*
 * For every step, it looks at the message descriptors in the step wrapper's "101" list. In each
 * descriptor's screen definition, components that hold key "241" are rewritten into an event
 * structure. Keys "241", "242" and "243" move out of the component into a new call-action table.
 * That table sits in an action list under "292" inside an events table stored under "287". The
 * action also gets a fixed action class name, a label, and under "293" any required attribute IDs
 * taken from the "243" mapping.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class CallButtonConvertor extends ConvertorImpl {

	public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register("$Revision: 1.1 $"); // $NON-NLS-1$
    }

	public Object convert(Object o) throws ConversionException {
		BPDiagram bpDiagram = (BPDiagram) o;
		ArrayList chList = (ArrayList) bpDiagram.getChildren();


		for (int i = 0; i < chList.size(); i++) {


			final Object obj = chList.get(i);
			if (obj instanceof GraphFatom) {
				final GraphFatom gf0 = (GraphFatom) obj;
                final Wrapper bpStepWpr = gf0.getBpStep();

                Wrapper fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
                List msgList = (List) fatomWrapper.getProperty("101");
                if (msgList != null) {
	                Iterator msgs = msgList.iterator();
	                while (msgs.hasNext()) {
	                	MessageDescriptorWrapper msg = (MessageDescriptorWrapper) msgs.next();
	                	Hashtable scrDef = (Hashtable) msg.getProperty("212");
	                	// Descriptors without a screen definition are skipped, but one that has it
	                	// must also hold a "040" component list.
	                	if (scrDef == null) continue;
	                	List stepUI = (List) scrDef.get("040");
	                	Iterator components = stepUI.iterator();
	                	while (components.hasNext()) {
	                		convertComponent((Hashtable) components.next());
	                	}
	                }
                }
			}
		}
		return bpDiagram;
	}
	
	private void convertComponent(Hashtable props) {
		// Conversion removes "241" from the component, so running the convertor again leaves
		// already converted components unchanged.
		if (props.containsKey("241")) {
			convertToEvent(props);
		}
	}
	
	private void convertToEvent(Hashtable props) {
		Hashtable events = new Hashtable();
		// Any earlier "287" entry on the component is replaced by this new events table.
		props.put("287", events);
		ArrayList actions = new ArrayList();
		events.put("292", actions);
		Hashtable callAction = new Hashtable();
		actions.add(callAction);
		if (props.containsKey("241")) {
			callAction.put("241", props.remove("241"));
		}
		if (props.containsKey("242")) {
			callAction.put("242", props.remove("242"));
		}
		if (props.containsKey("243")) {
			callAction.put("243", props.remove("243"));
		}
		callAction.put("291", "com.fennomex.bankfusion.bftc.events.actions.CallBusinessProcessAction");
		callAction.put("290", "Call Business Process");
		List attrs = getRequiredAttributes(callAction);
		if (attrs != null) {
			callAction.put("293", attrs);
		}
	}
	
	/**
	 * "243" is read as a table whose values are lists of Object[] rows, and element 0 of each row
	 * is collected with duplicates kept. For example, {a:[[x,…],[y,…]], b:[[x,…]]} gives x, y, x,
	 * in the table's enumeration order. null is returned when nothing is found, so "293" is then
	 * left out.
	 */
	private List getRequiredAttributes(Hashtable actionProperties) {
		List attrIds = new ArrayList();
		Hashtable mapping = (Hashtable) actionProperties.get("243");
		if (mapping != null) {
			Enumeration mapLists = mapping.elements();
			while (mapLists.hasMoreElements()) {
				ArrayList mapList = (ArrayList)mapLists.nextElement();
				Iterator listIter = mapList.iterator();
				while (listIter.hasNext()) {
					Object[] array = (Object[]) listIter.next();
					attrIds.add(array[0]);
				}				
			}
		}
		if (attrIds.isEmpty()) { // no required attributes.
			return null;
		}
		return attrIds;
	}
}
