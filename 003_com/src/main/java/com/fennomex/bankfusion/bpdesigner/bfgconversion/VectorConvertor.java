package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bftc.model.UIComponentInterface;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Converts vector tags of each step to the VectorTable form, rewrites client validator parameters,
 * and builds column metadata for TABLE screen components. The lists and map below are filled
 * during convert and never cleared, so a second call on the same instance adds to what the first
 * left.
 */
public class VectorConvertor extends ConvertorImpl {
    
    public static final String cvsRevision = "$Revision: 1.17 $";
    
    static {
        Tracer.register(cvsRevision);
    }
    
    private ArrayList cleanUPTags = new ArrayList();
    private ArrayList steps =  new ArrayList();
    private HashMap stepsByRef = new HashMap();
    
    private BPDiagram bpDiagram; 
    
    /*
     * This is the method which needs to be executed
     */
    public Object convert(Object object) {
        // Kept in a field because processStepUIVetor needs the diagram to locate the origin of
        // hidden tags.
        bpDiagram = (BPDiagram) object;
        ArrayList chList = (ArrayList)  bpDiagram.getChildren();
        boolean eiStep = false;
        for (int i = 0; i < chList.size(); i++) {
            Object obj = chList.get(i);
            
            if (obj instanceof GraphFatom) {
                GraphFatom graphFatom = (GraphFatom) chList.get(i);
                Wrapper bpStepWpr = graphFatom.getBpStep();
                Wrapper fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
                String className = fatomWrapper.getClassName();
                if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.StartFatom")
                        || className.equals("com.fennomex.bankfusion.servercommon.fatoms.EndFatom")
                        || className
                                .equals("com.fennomex.bankfusion.servercommon.fatoms.ExternalInteractionStep")) {
                    eiStep = true;
                } else {
                    eiStep = false;
                }
                // Input tags ("019") first, then output tags ("020"); after the second call tags
                // holds the output tags, which the posting engine branch below relies on.
                Hashtable tags = (Hashtable) fatomWrapper.getProperty("019");
                processTags(tags, eiStep);
                tags = (Hashtable) fatomWrapper.getProperty("020");
                processTags(tags, eiStep);
                if (fatomWrapper.getClassName().equals(
                        "com.fennomex.bankfusion.servercommon.fatoms.PostingEngineFatom")) {
                    convertPostingEngineOutputTags(tags);
                }
                // All steps are collected in a first pass so stepsByRef is complete before
                // convertValidations checks whether a parameter's step id belongs to this diagram.
                steps.add(fatomWrapper);
                stepsByRef.put(fatomWrapper.getProperty("027"), fatomWrapper);
            }
        }
        Iterator itr = steps.iterator();
        while (itr.hasNext()) {
            // Need to have reference stepWise now as well
            Wrapper fatomWrapper = (Wrapper) itr.next();
            String className = fatomWrapper.getClassName();
            if (className.equals("com.fennomex.bankfusion.servercommon.fatoms.StartFatom")
                    || className.equals("com.fennomex.bankfusion.servercommon.fatoms.EndFatom")
                    || className
                            .equals("com.fennomex.bankfusion.servercommon.fatoms.ExternalInteractionStep")) {
                convertScreenPresence(fatomWrapper);
            }
        }
        // Must follow the screen pass: processStepUIVetor still reads "057" and "056" from these
        // attributes, and the same origin attribute can serve several screens.
        cleanup();
        // Set unconditionally, since every vector tag already had its "010" replaced above.
        setIsDirty(true);
        return bpDiagram;
    }
    
    private void processTags(Hashtable tags, boolean isEIStep) {
        Iterator itr = tags.values().iterator();
        Attribute tag = null;
        while (itr.hasNext()) {
            tag = (Attribute) itr.next();
            ArrayList clientValidators =  null;
            // Non-EI steps lose all "058" data. EI steps with client validators keep "058" (only
            // "109" is removed), because convertScreenPresence later reads the validators from
            // "058" under "110".
            if (!isEIStep) {
                tag.getMetaData().remove("058");
            } else {
                if ((clientValidators = getClientValidators(tag)) == null
                        || clientValidators.size() <= 0) {
                    tag.getMetaData().remove("058");
                } else {
                    ((Hashtable) tag.getProperty("058")).remove("109");
                }
            }
            
            DataType dataType = (DataType) tag.getProperty("009");
            if (dataType.equals(DataType.VECTOR)) {
                convertVector(tag);
            }
        }
        
    }
    
    // Function for setting the attributes of a vector
    private void convertVector(Attribute vectorTag) {
        // "010" is reset to an empty VectorTable before the type check, so it is replaced even
        // when the old value was not a Vector.
        Object value = vectorTag.getMetaData().remove("010");
        vectorTag.getMetaData().put("010", new VectorTable());
        if (!(value instanceof Vector)) {
            return;
        }
        Vector vectValue = (Vector) value;
        // Column attributes come from the first element's "006"; an empty vector leaves "006"
        // unchanged.
        if (vectValue.size() > 0) {
            Hashtable attributes = (Hashtable) ((Wrapper) vectValue.get(0)).getProperty("006");
            vectorTag.setProperty("006", attributes);
        }
    }
    
    /**
     * Each of these three posting engine outputs, when present, becomes a one-column TABLE vector.
     */
    private void convertPostingEngineOutputTags(Hashtable outputTags) {
        Attribute attr =  (Attribute)  outputTags.get("postingResponseMessage");
        if (attr != null) {
            setVectorAttributes(attr, "postingResponseMessage");
        }
        
        attr =  (Attribute)  outputTags.get("exceptionMsgDescription");
        if (attr != null) {
            setVectorAttributes(attr, "exceptionMsgDescription");
        }
        
        attr =  (Attribute)  outputTags.get("referralMessageDescription");
        if (attr != null) {
            setVectorAttributes(attr, "referralMessageDescription");
        }
    }
    
    private void setVectorAttributes(Attribute attr, String name) {
        Attribute vectorAttributes = AttributeTypeFactory.getAttribute(
                AttributeTypeFactory.ATTR_STRING, "MESSAGE", "MESSAGE");
        // A single string column named "MESSAGE", keyed under the tag's own name, e.g.
        // "postingResponseMessage" maps to that column.
        Hashtable vectAttrs = new Hashtable(2);
        vectAttrs.put(name, vectorAttributes);
        attr.setProperty("006", vectAttrs);
        attr.setProperty("047", UIDisplayType.TABLE);
        attr.setProperty("011", new VectorTable());
        
    }
    
    private void convertScreenPresence(Wrapper fatomWrapper) {
        ArrayList messages = null;
        messages = (ArrayList) fatomWrapper.getProperty("101");
        if ((messages == null) || (messages.size() == 0)) {
            return;
        }
        Iterator itr = messages.iterator();
        MessageDescriptorWrapper mdw = null;
        Hashtable scrnDefn = null;
        ArrayList stepUI = null;
        while (itr.hasNext()) {
            mdw = (MessageDescriptorWrapper) itr.next();
            scrnDefn = mdw.getScreenDefinition();
            // A missing screen definition or an empty "040" list ends the step, not just this
            // message; later messages are not visited.
            if (scrnDefn == null) {
                return;
            }
            stepUI = (ArrayList) scrnDefn.get("040");
            if ((stepUI == null) || (stepUI.size() == 0)) {
                return;
            }
            Iterator itr2 = stepUI.iterator();
            Object uiObj = null;
            while (itr2.hasNext()) {
                uiObj = itr2.next();
                // check for ObjectHashtable & get the TABLE components out of it
                // get the attribute reference and, then the attribute
                // locate the TABLE from the TABLE field of the Hashtable
                // get the vector and then proceed with setting the MetaData
                if (uiObj instanceof Hashtable) {
                    // Old World Stuff
                    Hashtable stepUIHash = (Hashtable) uiObj;
                    UIDisplayType displayType = null;
                    displayType = (UIDisplayType) stepUIHash.get("047");
                    if ((displayType != null) && displayType.equals(UIDisplayType.TABLE)) {
                        processStepUIVetor(fatomWrapper, stepUIHash);
                    }
                    Attribute tag = null;
                    ArrayList validators = null;
                    if (stepUIHash.containsKey("044")) {
                        tag = (Attribute) ((Hashtable) fatomWrapper.getProperty("019"))
                                .get(stepUIHash.get("044"));
                        validators = convertValidations(fatomWrapper, tag);
                        // Removed only after convertValidations, which reads the client validators
                        // through "058".
                        tag.getMetaData().remove("058");
                        // Replace these validators (if any) in the hashtable as well
                        if (validators != null) {
                            stepUIHash.put("110", validators);
                        }
                    }
                } else {
                    if (uiObj instanceof UIComponentInterface) { // new world
                        UIComponentInterface component = (UIComponentInterface) uiObj;
                        Attribute attr = component.getAttribute();
                        UIDisplayType displayType = null;
                        displayType = (UIDisplayType) attr.getProperty("047");
                        if ((displayType != null) && displayType.equals(UIDisplayType.TABLE)) {
                            // A temporary table lets processStepUIVetor be reused for the new
                            // form; the column arrays it fills are then copied into the
                            // attribute's metadata.
                            Hashtable tempTable = new Hashtable();
                            tempTable.put("044", attr.getID());
                            processStepUIVetor(fatomWrapper, tempTable);
                            // Now transfer meta data (if needed i.e if there)
                            Hashtable attrMeta = attr.getMetaData();
                            if (tempTable.containsKey("220")) {
                                attrMeta.put("220", tempTable.get("220"));
                                attrMeta.put("221", tempTable.get("221"));
                                attrMeta.put("056", tempTable.get("056"));
                                attrMeta.put("223", tempTable.get("223"));
                                attrMeta.put("224", tempTable.get("224"));
                            }
                        }
                        ArrayList validators = convertValidations(fatomWrapper, attr);
                        // Just remove the 058 anyways, not sure what effect it might have
                        attr.getMetaData().remove("058");
                        // Replace these validators (if any) in the hashtable as well
                        if (validators != null) {
                            attr.getMetaData().put("110", validators);
                        }
                    }
                }
            }
        }
    }
    
    // Converts the parameters of the first client validator of an input tag
    private ArrayList convertValidations(Wrapper fatomWrapper, Attribute tag) {
        Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
        ArrayList validators = getClientValidators(tag);
        if (validators == null) {
            return null; // Nothing to convert
        }
        Iterator itr;
        Object fatomStepID = fatomWrapper.getProperty("027");
        if (!(BPDUtil.isInputTag(fatomWrapper, tag.getID()))) { // Input tag with validators ?
            tag.getMetaData().remove("110");
            return null; // cant do validation in such cases
        }
        itr = validators.iterator();
        ValidatorHelper validator = null;
        if (itr.hasNext()) {
            validator = (ValidatorHelper) itr.next();
        } else {
            return null;
        }
        
        validator.getMetaData().remove("059");
        // Now should be able to add parameters to validators now
        Hashtable params = (Hashtable) validator.getProperty("058");
        // Removed before sizing and sorting, so it never becomes a parameter.
        params.remove("ATTRIBUTE_TO_VALIDATE");
        ArrayList paramAL = new ArrayList(params.size());
        
        // Parameters are read as PARAMETER1..PARAMETERn; a missing name falls back to the key at
        // the same position in sorted order. Example: keys {PARAMETER1, X} give PARAMETER1, then
        // sorted index 1, "X".
        Object[] keysArray = params.keySet().toArray();
        Arrays.sort(keysArray);
        for (int i = 1; i <= params.size(); i++) {
            Object paramObj = params.get("PARAMETER" + i);
            if (paramObj == null) {
                // lets grab then in the order of the keys
                paramObj = params.get(keysArray[i - 1]);
            }
            
            Object[] paramData = new Object[4];
            if (paramObj instanceof Attribute) {
                Attribute paramAttr = (Attribute) paramObj;
                String stepID = paramAttr.getStepID();
                paramData[0] = Boolean.TRUE;
                paramData[1] = paramAttr.getValue(); // Don't really know on what value column is compared to for check 
                paramData[2] = Boolean.TRUE;
                paramData[3] = paramAttr.getName();
                Object tagType = paramAttr.getProperty("080");
                // With a null step id or a step outside this diagram the values above are kept. A
                // step of this diagram sets slot 0 to FALSE and switches slots 1 and 3 to a hidden
                // input tag key.
                if (tagType != null && !tagType.equals(""))
                { // tag present at client side as well
                    if (stepID == null || !stepsByRef.containsKey(stepID))
                        ;
                    // This is an output tag here of this (meaning this might be usful or
                    // useless depending upon the return type but lets process it just thesame
                    else {
                        // We need to add some more input/output tags now 
                        paramData[0] = Boolean.FALSE;
                        
                        // This is from a previous step (meaning its an input tag but could be a hidden tag as well
                        String key = paramAttr.getID();
                        Attribute newAttr = null;
                        if (!fatomStepID.equals(stepID)) {
                            // if this does not already exist
                            if (!inputTags.containsKey(paramAttr.getUniqueKey())) {
                                newAttr = BPDUtil.cloneAddHiddenTag(paramAttr, stepsByRef,
                                        fatomWrapper, true);
                                // Now use the hidden tags to get to the unique key
                                key = paramAttr.getUniqueKey(); // Key where it is put
                                
                                inputTags.put(paramAttr.getUniqueKey(), newAttr); // Put it in the 
                                // inputTags of this instance
                                
                            } else {
                                key = paramAttr.getUniqueKey();
                            }
                            paramData[1] = key; // the newly added key
                            paramData[3] = key; // this assumes that nobody will be using a hard-coded
                            // value to get anything done for this purpose
                        }
                    }
                }
            } else {
                // This is a non attribute parameter (For example a constant value)
                paramData[0] = Boolean.TRUE;
                paramData[1] = paramObj;
                paramData[2] = Boolean.TRUE;
                paramData[3] = paramObj;
            }
            paramAL.add(paramData);
        }
        // Now put the converted parameters in the validator
        validator.getMetaData().put("058", paramAL);
        return validators;
    }
    
    private void processStepUIVetor(Wrapper fatomWrapper, Hashtable stepUIHash) {
        Object tagID = stepUIHash.get("044");
        // Get the referenced Attribute
        Attribute vectTag = (Attribute) ((Hashtable) fatomWrapper.getProperty("019")).get(tagID);
        // Now get all possible Attribute of this vector
        ArrayList visibleTags = new ArrayList();
        // the actual Hidden tag
        if (vectTag.isHidden()) {
            vectTag = BPDUtil.locateOriginOfHidden(vectTag, bpDiagram);
        }
        Hashtable attrs = (Hashtable) vectTag.getProperty("006");
        // Just grab the values that are marked visible and index & all that good stuff
        Iterator itr = attrs.keySet().iterator();
        Object key = null;
        Attribute attr = null;
        ArrayList occupiedIndex = new ArrayList();
        while (itr.hasNext()) {
            key = itr.next();
            attr = (Attribute) attrs.get(key);
            // This key values need to be stuck into certain places
            // 220 - name (of columns)
            // 221 - ID (of attributes) (this would need disection of WithID and query all this again
            // 056 - Array of Integer for perferred column width
            // 223 - Array of DataType
            // 224 - Array of Boolean (flag for Modifiable)
            Boolean visible = (Boolean) attr.getProperty("013");
            // Only visible attributes with a column index ("057") become columns; visible ones
            // without an index are set invisible and logged.
            if (((visible != null) && (visible.booleanValue() == true))) {
                // we need to be only considered if we have a indexing for the column
                Object columnIndex = null;
                if ((columnIndex = attr.getProperty("057")) != null) {
                    visibleTags.add(key);
                    occupiedIndex.add(columnIndex);
                } else { // Column without an index is set invisible here
                    attr.getMetaData().put("013", Boolean.FALSE);
                    System.out
                            .println("Forced to invisible as column index not found for attribute "
                                    + attr.getUniqueKey());
                }
                
            }
        }
        // Now we process the visible tags in the right order
        // If any column is out of range in position then it is placed in 
        // the first free one
        if (visibleTags.size() == 0) {
            return;
        }
        String[] colTitles = new String[visibleTags.size()];
        String[] tagKeys = new String[visibleTags.size()];
        int[] colWidths = new int[visibleTags.size()];
        boolean[] updatable = new boolean[visibleTags.size()];
        DataType[] dataTypes = new DataType[visibleTags.size()];
        String title = null;
        Boolean updateFlag = null;
        int order = -1;
        
        // Indexes below the column count are used as given. An index at or beyond it moves to the
        // lowest free slot, which is then marked occupied. Example: three columns with indexes 0,
        // 1 and 5 place the third at 2. If no slot is free the column is logged and skipped.
        for (int i = 0; i < visibleTags.size(); i++) {
            key = visibleTags.get(i);
            attr = (Attribute) attrs.get(key);
            order = ((Integer) attr.getProperty("057")).intValue();
            if (order >= visibleTags.size()) {
                // find out if this exists in occupiedIndex
                for (int j = 0; j < visibleTags.size(); j++) {
                    if (!occupiedIndex.contains(new Integer(j))) {
                        occupiedIndex.add(new Integer(j));
                        order = j;
                        break;
                    }
                }
            }
            if (order >= visibleTags.size()) {
                System.out.println("Could not position this column " + attr.getUniqueKey()
                        + " in a vector as index is not correct " + attr.getProperty("057"));
                continue;
            }
            
            title = attr.getProperty("046").toString();
            // A blank "046" title falls back to the attribute name.
            title = (title.trim().length() < 1) ? attr.getName() : title;
            
            colTitles[order] = title;
            tagKeys[order] = key.toString();
            colWidths[order] = (attr.getProperty("056") != null) ? ((Integer) attr
                    .getProperty("056")).intValue() : 60; // 60 is the default column width
            dataTypes[order] = (DataType) attr.getProperty("009");
            updateFlag = (Boolean) attr.getProperty("064");
            // A missing update flag means the column is not modifiable.
            updatable[order] = (updateFlag == null) ? false : updateFlag.booleanValue();
            // Remember this attribute for cleanUp later
            cleanUPTags.add(attr);
        }
        
        // All five arrays are indexed by column position, so colTitles[2], tagKeys[2] and
        // colWidths[2] describe the same column.
        stepUIHash.put("220", colTitles);
        stepUIHash.put("221", tagKeys);
        stepUIHash.put("056", colWidths);
        stepUIHash.put("223", dataTypes);
        stepUIHash.put("224", updatable);
        setIsDirty(true);
    }
    
    /*
     * Removes the column index and width meta data from the processed vector attributes
     */
    private void cleanup() {
        // This must be done as the last step of the conversion
        Iterator itr = cleanUPTags.iterator();
        Attribute attr;
        while (itr.hasNext()) {
            attr = (Attribute) itr.next();
            attr.getMetaData().remove("057");
            attr.getMetaData().remove("056");
        }
    }
    
    // Function that needs to be used now to identify the validators values
    private ArrayList getClientValidators(Attribute tag) {
        // Client validators live under "110" in the "058" table; null when either is absent.
        Hashtable val = (Hashtable) tag.getProperty("058");
        if (val != null) {
            return (ArrayList) val.get("110");
        }
        return null;
    }
}
