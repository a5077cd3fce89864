/*
 * Strips obsolete properties from the top-level steps of a diagram and moves a BusinessProcess
 * step's property "042" into a new MICROFLOW_ID input tag. convert walks only the diagram's direct
 * children, takes each GraphFatom's step wrapper from property "023" and applies the edits in
 * sequence. Other children and nested steps are not visited. A local flag records whether anything
 * changed and is stored with setIsDirty once at the end.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

public class Final27Convertor extends ConvertorImpl {

    public final static String cvsRevision = "$Revision: 1.7 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Removes obsolete properties from the diagram's steps and moves the microflow id into an input tag.
     */
    public Object convert(Object arg0)  {
        BPDiagram bpDiagram = (BPDiagram)arg0;
        ArrayList chList = (ArrayList)bpDiagram.getChildren();
        
        Object obj = null;
        Object theRemovedObj = null;
        Wrapper wrapper = null;
        String wrapperClassName = null;
        Hashtable metaData = null;
        
        Object value = null;
        boolean dirty = false;
        
        for(int i=0; i<chList.size(); i++)
        {
        	obj = chList.get(i);
        	if(obj instanceof GraphFatom)
            {
        		wrapper =  (Wrapper)((GraphFatom)obj).getBpStep().getProperty("023");
                wrapperClassName = wrapper.getClassName();
                // For BOSConnector steps, "mode" and "method" are removed from the metadata only
                // when present, so absent keys do not mark the diagram dirty.
                if (wrapperClassName.equals("com.fennomex.bankfusion.servercommon.fatoms.BOSConnector")) {
                    theRemovedObj = wrapper.getProperty("mode");
                    if(theRemovedObj != null) {
                    	wrapper.getMetaData().remove("mode");
                    	dirty = true;
                    }
                    theRemovedObj = wrapper.getProperty("method");
                    if(theRemovedObj != null) {
                    	wrapper.getMetaData().remove("method");
                    	dirty = true;
                    }
                }
                
                if (wrapperClassName.equals("com.fennomex.bankfusion.servercommon.BusinessProcess")) {
                	Hashtable inputTags = (Hashtable) wrapper.getProperty("019");
                    // The new attribute takes property "042" both as its value and as property
                    // "011", so this must run before "042" is removed below. An existing
                    // MICROFLOW_ID tag is replaced by put, and each BusinessProcess step sets
                    // dirty even when "042" is null.
                    Attribute mf_idAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_ID, "MICROFLOW_ID", "Microflow ID to Execute");
                    mf_idAttr.setValue(wrapper.getProperty("042"));
                    mf_idAttr.setProperty( "011" , wrapper.getProperty("042") );
                    inputTags.put( "MICROFLOW_ID", mf_idAttr );
                    wrapper.getMetaData().remove("042");
                    dirty = true;
                }
                
                // Key "132" is removed from the nested Hashtable held in property "021", not from
                // the wrapper's own metadata.
                metaData = (Hashtable) wrapper.getProperty("021");
                if(metaData !=null){
                	value = metaData.get("132");
                	if (value!=null) {
                		metaData.remove("132");
                		dirty = true;
                	}
                }
                
                // Properties "025" and "040" are dropped from the metadata whenever they are
                // non-null, and these checks run for every GraphFatom step regardless of its
                // class.
                metaData = (Hashtable)wrapper.getProperty("025");
                if(metaData!=null){
                	wrapper.getMetaData().remove("025");
                	dirty = true;
                }
                
                value = wrapper.getProperty("040");
                if(value!=null){
                	wrapper.getMetaData().remove("040");
                	dirty = true;
                }
            }
        }
        // Because the flag is assigned rather than only raised, a run that changes nothing clears
        // any earlier dirty state.
        setIsDirty(dirty);
        
        return bpDiagram;
    }

}
