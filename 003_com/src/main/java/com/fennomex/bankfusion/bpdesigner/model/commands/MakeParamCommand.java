/*
 * Turns a chosen step attribute into a process parameter. execute picks the start or end fatom by
 * paramType and asks the user for the new attribute through a dialog. It stores the new attribute
 * in that fatom's property "019" table under its name, then records a mapping in a property "022"
 * table. For input the original attribute is mapped under the new attribute's key on the start
 * fatom; for output the new attribute is mapped under the original's key on the step whose "027"
 * id matches. setChild and setBpDiagram must be called before execute.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.activitystepeditor.edit.dialogs.SingleAttributeSelector;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class MakeParamCommand extends Command {

    private BPDiagram    diagram;
    private FatomAttribute fatomAttr;
    /**
     * Only the exact value "param input" selects the start fatom and the input title; any other
     * string is treated as an output parameter.
     */
    private final String paramType;

  
    public MakeParamCommand(String name){
        this.paramType=name;
    }
    
    
    
    public void setChild(FatomAttribute attribute) {
        fatomAttr = attribute;
    }

    
    public void setBpDiagram(BPDiagram diagram) {
        this.diagram = diagram;
    }

    public void execute() {

        /*
         * Input parameters go on the StartFatom, output parameters on the
         * EndFatom
         */
        Wrapper fatom;
        
        if(paramType.equals("param input")){
            fatom = diagram.getFatom("StartFatom");
        }else{
            fatom = diagram.getFatom("EndFatom");
        }
        
        // The same property "019" map is handed to the dialog as its container, so the user picks
        // against the tags already on this fatom.
        Hashtable tags = (Hashtable) fatom.getProperty("019");
        Attribute attr = fatomAttr.getAttribute();
        Attribute newAttr = cloneTag( attr,fatom);
        // Returning here leaves both the tag table and the mapping table unchanged.
        if (newAttr == null) { //User cancelled
            return;
        }
        // Hashtable.put replaces any existing tag with the same name rather than adding a second
        // one.
        tags.put(newAttr.getName(),newAttr);

        if(paramType.equals("param input")){
            
            mapTag(attr,newAttr,fatom);
            
        }else {

            mapOutputTag(newAttr,attr);
            
        }

        // Tag labels are refreshed only after the mapping is written, so they reflect the new
        // parameter.
        diagram.resetTagLabels();

    }

    
    /**
     * Opens a modal SingleAttributeSelector on the active shell with the original attribute as
     * base; a return code of 0 yields the user's attribute, and any other code gives null. It must
     * run on the SWT UI thread, since Display.getCurrent() is null elsewhere.
     */
    private Attribute cloneTag(Attribute destAttr, Wrapper stepFatom) {

        Shell shell = Display.getCurrent().getActiveShell();
        
        SingleAttributeSelector tagsDialog = new SingleAttributeSelector(shell);
  
        tagsDialog.setFatomWrapper(stepFatom);
        tagsDialog.setContainer((Map) stepFatom.getProperty("019"));
        tagsDialog.setBaseAttr(destAttr);
        
        if(paramType.equals("param input")){
            tagsDialog.setTitle("Make Parameter Input");
        }else{
            tagsDialog.setTitle("Make Parameter Output");
        }

        
        int result = tagsDialog.open();
        
        if(result==0){
            return tagsDialog.getUserAttribute(); 
        }else{
            return null;
        }
        
    }

    
    /**
     * Maps the new attribute under the original attribute's key on the first step whose "023"
     * wrapper has the same "027" id; when no step matches, no mapping is written.
     */
    private void mapOutputTag(Attribute newAttr,Attribute attr){
        
        ArrayList bpSteps = new ArrayList();
        this.diagram.getBpSteps(bpSteps);
        String attrStepId = (String) attr.getProperty("027");
        Wrapper fatom;
        for (Iterator iter = bpSteps.iterator(); iter.hasNext();) {
            Wrapper bpStep = (Wrapper) iter.next();
            fatom = (Wrapper)bpStep.getProperty("023");
            String fatomStepId = (String)fatom.getProperty("027");
            if(attrStepId.equals(fatomStepId)){
                mapTag(newAttr,attr, fatom);
                break;
            }
        }
        if (DataType.EXPRESSION.equals(newAttr.getDataType())) {
        	String exprRetnType =(String)attr.getProperty("089");
        	String qualifiedName  = null;
        	// The hyphen must be past position 0; for example "X - a.b.C" gives the qualified name
        	// "a.b.C" after the substring and trim.
        	if(null != exprRetnType && exprRetnType.indexOf("-")>0){
        		qualifiedName = exprRetnType.substring(exprRetnType.indexOf("-")+1).trim();
        		if(null != qualifiedName){
        			Attribute complexAttribute = AttributeTypeFactory.getAttribute(qualifiedName);
        			complexAttribute.setProperty("004", newAttr.getName());
        			String tagType =(String) newAttr.getProperty("080");
        			Attribute newComplexAttribute = AttributeTypeFactory.createComplexChildAttribute(complexAttribute, tagType);
        			// Only property "006" of the built complex child attribute is copied onto the
        			// new attribute; the child attribute itself is not stored.
        			newAttr.setProperty("006", newComplexAttribute.getProperty("006"));
        		}
        	}
        	
        }
     
    }
    
    /**
     * Appends attr to the list kept under destAttr's unique key in the fatom's property "022"
     * table, creating the list on first use. Repeated calls append again, with no duplicate check.
     */
    private void mapTag(Attribute attr,Attribute destAttr, Wrapper fatom) {

        Hashtable mapTable = (Hashtable) fatom.getProperty("022");

        //Tag List
        ArrayList attrMap = (ArrayList) mapTable.get(destAttr.getUniqueKey());
        if (attrMap == null) {
            attrMap = new ArrayList();
        }

        attrMap.add(attr);
        mapTable.put(destAttr.getUniqueKey(), attrMap);
        fatom.getMetaData().put("022", mapTable);
    }

}
