/*
 * Replaces SWT RGB colour values with AWT Color objects in the screen definitions of start, end
 * and external interaction steps. convert takes each GraphFatom's step wrapper from "023" and
 * passes it to convertWrapper. That method filters on resource id and walks the message
 * descriptors listed under "101". For each non-empty screen definition it converts the header,
 * then the component lists under "040", "167" and "168". Every colour change lands on the "148"
 * entry of a component Hashtable, and the dirty flag is raised only when a colour is actually
 * replaced.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.graphics.RGB;

public class SwtColourToAwtColourConvertor extends ConvertorImpl {
    
    public static final String cvsRevision = "$Revision: 1.2 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    public Object convert(Object object) throws ConversionException {
        
        BPDiagram bpDiagram = (BPDiagram) object;
        ArrayList chList = (ArrayList) bpDiagram.getChildren();
        
        for (int i = 0; i < chList.size(); i++) {
            Object obj = chList.get(i);
            if (obj instanceof GraphFatom) {
                GraphFatom graphFatom = (GraphFatom) obj;
                Wrapper bpStepWpr = graphFatom.getBpStep();
                Wrapper fatom = (Wrapper) bpStepWpr.getProperty("023");
                convertWrapper(fatom);
            }
        }
        
        return bpDiagram;
    }
    
    /**
     * Any resource id other than these three leaves the step untouched.
     */
    private void convertWrapper(Wrapper fatom) {
        String resourceID = fatom.getResourceID();
        if (!"ExternalInteractionStep".equals(resourceID) && !"EndFatom".equals(resourceID)
                && !"StartFatom".equals(resourceID)) {
            return;
        }
        List msgList = (List) fatom.getProperty("101");
        
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        Iterator msgItr = msgList.iterator();
        MessageDescriptorWrapper msg = null;
        Hashtable scrDef = null;
        while (msgItr.hasNext()) {
            msg = (MessageDescriptorWrapper) msgItr.next();
            scrDef = msg.getScreenDefinition();
            // Uses continue rather than return, so one message without a screen definition does
            // not stop the messages after it.
            if (scrDef == null || scrDef.isEmpty()) {
                continue;
            }
            convertHeader(scrDef);
            convertProperties((List) scrDef.get("040"));
            convertProperties((List) scrDef.get("167"));
            convertProperties((List) scrDef.get("168"));
        }
    }
    
    /**
     * Each list element is expected to be a component Hashtable. A null or empty list is simply
     * skipped.
     */
    private void convertProperties(List propList) {
        if (propList == null || propList.isEmpty()) {
            return;
        }
        Iterator compItr = propList.iterator();
        while (compItr.hasNext()) {
            Hashtable component = (Hashtable) compItr.next();
            convertColour(component);
        }
    }
    
    /**
     * When "163" is not a Hashtable, including when it is absent, six header keys are removed from
     * the screen definition and no header colour is converted.
     */
    private void convertHeader(Hashtable scrDef) {
        Object headerProps = scrDef.get("163");
        if (!(headerProps instanceof Hashtable)) {
            scrDef.remove("162");
            scrDef.remove("249");
            scrDef.remove("248");
            scrDef.remove("163");
            scrDef.remove("164");
            scrDef.remove("250");
            return;
        }
        Hashtable header = (Hashtable) headerProps;
        convertColour(header);
    }
    
    /**
     * Values that are not RGB, including ones already converted to Color, are left alone, so
     * running the conversion again changes nothing. For example, RGB(255, 0, 0) becomes Color(255,
     * 0, 0), because both use 0 to 255 per channel.
     */
    private void convertColour(Hashtable component) {
        if (component == null) {
            return;
        }
        Object colourObj = component.get("148");
        RGB rgb = null;
        if (!(colourObj instanceof RGB)) {
            return;
        }
        rgb = (RGB) colourObj;
        component.put("148", new Color(rgb.red, rgb.green, rgb.blue));
        setIsDirty(true);
    }
    
}
