package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.HiddenTagHelper;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Converts each expression attribute of a microflow diagram into its own serialized .exd file,
 * rewrites the attribute to point at that file, and marks the editor dirty when anything changes.
 */
public class EXDConverter extends ConvertorImpl {

    private static final transient Log LOG = LogFactory.getLog(EXDConverter.class.getName());

    private static final String INPUT_PREFIX = "INPUT_";

    private static final String ILLEGAL_TOKENS = "!\"£$%^&*()+|\\<>?@'~#}]{[.,/:;=``¬- ";

    private static final String TEST_FOLDER = "Test";
    
    private static final String PROJECT = " project. ";
    
    private static final String EXPRESSIONS = "Expressions";
    
    private static final String THREW_EXCEPTION_WITH_MESSAGE = " Threw Exception with the message: ";
    
    private static final String NAME_UNKNOWN = "NameUnknown";
    
    private static final String UNDERSCORE = "_";
    
    private String bfgName;

    private ArrayList bpSteps = new ArrayList();

    private Wrapper currentStep;

    private String outputPath;

    private HashMap doneMap;

    private IProject testProject;

    private IPath rootPath;

    public Object convert(Object object) throws ConversionException {

        // These fields must be set before recursiveConvert, because writeExpression reads rootPath
        // and testProject, and each call starts with an empty doneMap.
        rootPath = ResourcesPlugin.getWorkspace().getRoot().getLocation();
        testProject = ResourcesPlugin.getWorkspace().getRoot().getProject(TEST_FOLDER);
        doneMap = new HashMap();
        outputPath = null;
        bpSteps.clear();

        BPDiagram bpDiagram = (BPDiagram) object;
        
        if (BPEditor.runExprOrderCheck(bpDiagram))
        {
            setIsDirty(true);
        }

        if (BPEditor.runMappingCheck(bpDiagram))
        {
            setIsDirty(true);
        }
        
        // MicroFlow name (used in filename of expressions)
        bfgName = getMicroflowName(bpDiagram);

        // Fills the bpSteps field, which map() searches to find the step that owns each expression
        // parameter.
        bpDiagram.getBpSteps(bpSteps);

        ArrayList chList = (ArrayList) bpDiagram.getChildren();

        recursiveConvert(chList);

        // Files are written through java.io, so the workspace only sees them after this refresh.
        if (testProject.exists()) {
            try {
                testProject.refreshLocal(IResource.DEPTH_INFINITE, null);
            } catch (CoreException ce) {
                StringBuffer errorBuffer = new StringBuffer();
                errorBuffer.append("convert() :");
                errorBuffer.append("Refreshing the ");
                errorBuffer.append(TEST_FOLDER);
                errorBuffer.append(PROJECT);
                errorBuffer.append(THREW_EXCEPTION_WITH_MESSAGE);
                errorBuffer.append(ce.getLocalizedMessage());
                throw new ConversionException(errorBuffer.toString());
            }
        }

        return object;
    }

    /**
     * Tries publishid, then publishdname, then NameUnknown; the trimmed result becomes part of
     * every expression file name and the output folder.
     */
    private String getMicroflowName(BPDiagram bpDiagram) {
        String nameProperty = (String) bpDiagram.getPropertyValue("publishid");
        if (nameProperty == null)
            nameProperty = (String) bpDiagram.getPropertyValue("publishdname");
        if (nameProperty == null)
            nameProperty = NAME_UNKNOWN;

        return nameProperty.trim();
    }

    /**
     * The method that walks the Microflow diagram, calling conversion methods on specific
     * attributes that are marked as expressions. Also <b>updates the editor attributes</b> so that
     * they describe the attribute mapping on the method for the result.
     * 
     * @param stepWrapperList
     */
    public void recursiveConvert(ArrayList stepWrapperList) throws ConversionException {
        // Each element may be a GraphFatom or a MetaDataWrapper; anything else, or a step without
        // a 023 wrapper, is skipped.
        Iterator itr = stepWrapperList.iterator();

        while (itr.hasNext()) {
            Object obj = itr.next();

            // map() reads this field, so it must hold the step being converted before
            // convertExpression is called.
            currentStep = null;
            if (obj instanceof GraphFatom) {
                Wrapper bpStepWpr = ((GraphFatom) obj).getBpStep();
                currentStep = (Wrapper) bpStepWpr.getProperty("023");
            } else if (obj instanceof MetaDataWrapper) {
                Wrapper bpStepWpr = (MetaDataWrapper) obj;
                currentStep = (Wrapper) bpStepWpr.getProperty("023");
            } else
                continue;

            if (currentStep == null)
                continue;

            Hashtable inTags = (Hashtable) currentStep.getProperty("019");

            for (Enumeration elements = inTags.elements(); elements.hasMoreElements();) {
                Object object = elements.nextElement();
                if (!(object instanceof Attribute))
                    continue;
                Attribute attr = (Attribute) object;
                DataType type = (DataType) attr.getProperty("009");
                // doneMap is keyed by the Attribute object, so each attribute is converted only
                // once per convert() call, even if it is reached again through a nested process.
                if (DataType.EXPRESSION.equals(type) && !doneMap.containsKey(attr)) {
                    doneMap.put(attr, "");
                    convertExpression(currentStep, attr);
                }
            }

            // The attributes listed in this tag are converted too, using the same doneMap check.
            if (inTags.containsKey("ExpressionBuilderArrayList")) {
                ArrayList al = (ArrayList) ((Attribute) inTags.get("ExpressionBuilderArrayList")).getProperty("011");
                Iterator attrIterator = al.iterator();
                while (attrIterator.hasNext()) {
                    Attribute expattr = (Attribute) attrIterator.next();
                    if (!doneMap.containsKey(expattr)) {
                        doneMap.put(expattr, "");
                        // Expression builder expressions are given a Boolean return type
                        expattr.setProperty("089", "Boolean");
                        convertExpression(currentStep, expattr);
                    }
                }
            }
            // This local shadows the bpSteps field; map() still searches the field.
            ArrayList bpSteps = null;

            // Only BusinessProcess steps with a 039 list are walked. The recursion overwrites
            // currentStep, which is safe because it is the last thing done for this element.
            if ((bpSteps = (ArrayList) currentStep.getProperty("039")) != null
                    && currentStep.getClassName().equals("com.fennomex.bankfusion.servercommon.BusinessProcess")) {
                recursiveConvert(bpSteps);
            }
        }
    }

    /**
     * Every character in ILLEGAL_TOKENS, including space, dot and hyphen, becomes an underscore;
     * e.g. "My Flow.v2" gives "My_Flow_v2".
     */
    private String normaliseFileNameCharacters(String fileName) {
        int len = ILLEGAL_TOKENS.length();
        for (int token = 0; token < len; token++) {
            char ch = ILLEGAL_TOKENS.charAt(token);
            fileName = fileName.replace(ch, UNDERSCORE.charAt(0));
        }
        return fileName;
    }

    /**
     * Create ID to link microflow, step and attribute name.
     * 
     * @param stepID
     * @param attribName
     */
    private String getUniqueExpressionID(String stepID, String attribName) {

        // A name containing ':' is treated as a unique key and cut down with parseUniqueKey before
        // it is used.
        if (attribName.indexOf(":") != -1)
            attribName = BPDUtil.parseUniqueKey(attribName, "044");

        return rectifyFileName(bfgName, stepID, attribName);

    }

    /**
     * For example, "Pay", "12" and "Amount" give "Pay_12_Amount", normalised as a whole, so
     * illegal characters in any part are replaced.
     */
    private String rectifyFileName(String microflowName, String stepID, String expressionName) {
        StringBuffer filenameBuffer = new StringBuffer();
        filenameBuffer.append(microflowName);
        filenameBuffer.append(UNDERSCORE);
        filenameBuffer.append(stepID);
        filenameBuffer.append(UNDERSCORE);
        filenameBuffer.append(expressionName);
        return normaliseFileNameCharacters(filenameBuffer.toString());
    }

    /**
     * Writes the expression of an attribute to its own file and renames its parameters to
     * INPUT_type_index.
     * 
     * @param fatom
     * @param attr
     */
    private void convertExpression(Wrapper fatom, Attribute attr) throws ConversionException {

        // Hidden attributes are left untouched and do not set the dirty flag.
        if (attr.isHidden())
            return;

        // Set the dirty flag that we are making a change to the diagram
        setIsDirty(true);

        Wrapper expression = new MetaDataWrapper();

        // The same ID serves as 300, 004 and 018, becomes the .exd file name, and is stored on
        // attr as 344.
        String expressionID = getUniqueExpressionID((String) fatom.getMetaData().get("027"), attr.getName());
         
        expression.getMetaData().put("300", expressionID); 
        expression.getMetaData().put("004", expressionID);
        expression.getMetaData().put("018", expressionID);

        Attribute mainDescriptorAttrib = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_EXPRESSION, "Default tag name", "Expression Editor Tag");
        // Just copy the attributes and keep the internal bits what they are
        try {
            // Here's the hard copy route
            MarshalledObject mobj = new MarshalledObject(attr.getMetaData());
            // The serialization round trip gives a deep copy, so stripping 017 from the copied
            // input tags later leaves the tags in attr's own metadata unchanged.
            mainDescriptorAttrib.getMetaData().putAll((Hashtable) mobj.get());
        } catch (Exception e) {
            // A failed copy is logged and stops the conversion of this expression.
            LOG.error(e.getMessage());
            throw new ConversionException("convertExpression() :Copying the Expression Attribute metadata." + THREW_EXCEPTION_WITH_MESSAGE + e.getLocalizedMessage());
        }

        // Removes the step reference so the expression does not depend on the step it came from.
        mainDescriptorAttrib.getMetaData().remove("027");

        mainDescriptorAttrib.getMetaData().put("004", expressionID);

        removeFatomReferences(mainDescriptorAttrib);

        // save the ID to stick on the methoddetails input tags
        attr.setProperty("344", expressionID);

        // attr's text is cleared here, so the expression text must be read from the copy below,
        // not from attr.
        attr.setProperty("112", ""); // alter value to be nothing
        Hashtable mapping = new Hashtable();
        attr.getMetaData().put("022", mapping);

        // Copy the expression text
        StringBuffer expressionText = null;
        try {
            expressionText = new StringBuffer((String) mainDescriptorAttrib.getProperty("112"));
        } catch (NullPointerException npe) {
            StringBuffer errorBuffer = new StringBuffer();
            errorBuffer.append("convertExpression() :");
            errorBuffer.append("Retrieving the Expression text from the Expression Attribute. ");
            errorBuffer.append("mainDescriptorAttrib == null: ");
            errorBuffer.append(mainDescriptorAttrib == null);
            if (mainDescriptorAttrib != null) {
                errorBuffer.append(", mainDescriptorAttrib.getProperty(MetaDataEnum.PROP_EXPRESSION) == null: ");
                errorBuffer.append(mainDescriptorAttrib.getProperty("112") == null);
            }
            errorBuffer.append(".");
            errorBuffer.append(THREW_EXCEPTION_WITH_MESSAGE);
            errorBuffer.append(npe.getLocalizedMessage());
            throw new ConversionException(errorBuffer.toString());
        }

        // The Hashtable of expression attributes from the BP.
        Hashtable originalExpressionAttributes = (Hashtable) attr.getMetaData().remove("113");
        // The Hashtable of expression attributes for the expression.
        // This will have different names for the input tag keys.
        Hashtable expressionAttributes = new Hashtable();
        // attr's 113 table has already been removed; when it was absent, the expression gets an
        // empty parameter table.
        if (originalExpressionAttributes != null) {
            copyAttributes(originalExpressionAttributes, expressionAttributes);
        }

        // Set the attributes on the expression
        mainDescriptorAttrib.setProperty("113", expressionAttributes);

        // This renames keys in the same table that was just set as 113, so the descriptor ends up
        // with the INPUT_ names.
        parseParameters(expressionText, expressionAttributes, mapping);

        // Set the expression text back on the expression.
        mainDescriptorAttrib.setProperty("112", expressionText.toString());

        Hashtable attributes = new Hashtable();
        attributes.put("Attribute", mainDescriptorAttrib);

        expression.getMetaData().put("006", attributes);

        // CURRENCY_CODE is added after renaming, so it keeps its name and gets no mapping.
        if ("Currency".equals(attr.getProperty("089"))) {
            insertCurrCodeTag(expressionAttributes);
        }

        writeExpression(expression);
    }

    /**
     * Expects a 113 table to be present on the attribute.
     */
    private void removeFatomReferences(Attribute attribute) {
        attribute.getMetaData().remove("017"); // remove the ID of the
                                               // fdf attribute to keep it
                                               // all independant
        Hashtable expressionAttributes = (Hashtable) attribute.getProperty("113");
        Enumeration keys = expressionAttributes.keys();
        while (keys.hasMoreElements()) {
            Object inputTagName = keys.nextElement();
            Attribute inputTag = (Attribute) expressionAttributes.get(inputTagName);
            // Remove the fdf attribute ID from each input tag as well
            inputTag.getMetaData().remove("017");
        }
    }

    /**
     * Insert a CURRENCY_CODE tag in the expression attributes
     * 
     * @param expressionAttributes
     */
    private void insertCurrCodeTag(Hashtable expressionAttributes) {
        Attribute attribute = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING);
        String tagName = "CURRENCY_CODE";
        attribute.setProperty("004", tagName);
        attribute.setProperty("018", tagName);
        expressionAttributes.put(tagName, attribute);
    }

    /**
     * Each copy is a new expression attribute that shares the original's metadata values, with 017
     * removed.
     */
    private void copyAttributes(Hashtable originalExpressionAttributes, Hashtable expressionAttributes) {

        for (Enumeration e = originalExpressionAttributes.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            // A hard copy of the original tag from the fdf
            Attribute originalAttribute = (Attribute) originalExpressionAttributes.get(key);
            Attribute copyAttribute = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_EXPRESSION);
            // put the metadata into the expression tag
            copyAttribute.getMetaData().putAll(originalAttribute.getMetaData());
            copyAttribute.getMetaData().remove("017");

            expressionAttributes.put(key, copyAttribute);
        }

    }

    /**
     * Renames each expression parameter and maps it to its original tag.
     * 
     * @param expressionText
     * @param expressionAttributes
     * @param mapping
     */
    private void parseParameters(StringBuffer expressionText, Hashtable expressionAttributes, Hashtable mapping) {
        // Iterates over a snapshot, because changeParameterName removes old keys and adds new ones
        // while the loop runs.
        Hashtable copyOfExpressionAttributes = new Hashtable();
        copyOfExpressionAttributes.putAll(expressionAttributes);

        // change the parameters
        for (Enumeration enumeration = copyOfExpressionAttributes.keys(); enumeration.hasMoreElements();) {
            String key = (String) enumeration.nextElement();
            // The exd attribute that was in the fdf
            Attribute bpAttribute = (Attribute) expressionAttributes.get(key);
            // The descriptor attribute from the common code lib.
            String attributeTypeID = (String) bpAttribute.getProperty("303");
            Attribute parameterAttr = AttributeTypeFactory.getAttribute(attributeTypeID);

            // create a new parameter
            String parameterName = getInputTagName(expressionAttributes, INPUT_PREFIX + getDisplayString(attributeTypeID));
            // For example, a String parameter becomes INPUT_String_0, or INPUT_DefaultName_0 when
            // it has no type ID.
            parameterAttr.setProperty("004", parameterName);
            parameterAttr.setProperty("018", parameterName);

            // The attribute parameterAttr is mapped to the attribute bpAttribute,
            // which could be on the current step or on another step (previous)
            map(mapping, bpAttribute, parameterAttr);
            // Change the parameter name in the expression
            changeParameterName(expressionText, expressionAttributes, key, parameterName);
        }

    }

    /**
     * A mapping is recorded only when the parameter's step ID matches a step in bpSteps; otherwise
     * nothing is added.
     */
    private void map(Hashtable mapping, Attribute bpAttribute, Attribute parameterAttribute) {
        String stepId = (String) bpAttribute.getProperty("027");

        // if we have mapped to differnet step, add a new hidden input tag to the current step and map to it.
        for (Iterator stepIterator = bpSteps.iterator(); stepIterator.hasNext();) {
            Wrapper step = (Wrapper) stepIterator.next();
            Wrapper fatom = (Wrapper) step.getProperty("023");

            String id = (String) fatom.getProperty("027");
            if (!id.equals(stepId))
                continue;

            // A parameter taken from another step is reached through a hidden input tag on the
            // current step, and the mapping below names that hidden tag.
            String currentStepId = (String) currentStep.getProperty("027");
            Attribute mappedTag = bpAttribute;
            if (!stepId.equals(currentStepId)) {
                // need to add a hidden input tag to current step
                Attribute hidden = HiddenTagHelper.cloneTag(bpAttribute, currentStep, "019");
                Hashtable inputTags = (Hashtable) currentStep.getProperty("019");

                // If another tag from the same step is already used on the expression,
                // use the existing tag - don't add two hidden tags which have the same
                // name.
                Attribute alreadyAdded = (Attribute) inputTags.get(hidden.getName());
                // Reusing a tag that has the same name stops two hidden tags with one name being
                // added to a single step.
                if (alreadyAdded != null) {
                    hidden = alreadyAdded;
                } else {
                    HiddenTagHelper.mapHiddenInTag(hidden, bpAttribute, bpSteps);
                    inputTags.put(hidden.getName(), hidden);
                }
                mappedTag = hidden;
            }
            // add map to methoddetails attr hashmap
            descriptorMap(mapping, mappedTag, parameterAttribute);
        }
    }

    /**
     * Add an attribute mapping to the Hull or method
     * 
     * @param mapping The attribute mappings from the Hull or Method
     * @param bpAttribute The input tag that was in the fdf diagram
     * @param descriptorAttribute The common code descriptor attribute that is in the Hull/Method
     *            Details
     */
    private void descriptorMap(Hashtable mapping, Attribute bpAttribute, Attribute descriptorAttribute) {
        // Hidden tags are keyed by ID and visible tags by unique key.
        String key;
        if (bpAttribute.isHidden()) {
            key = bpAttribute.getID();
        } else {
            key = bpAttribute.getUniqueKey();
        }
        // The same tag may be mapped to several descriptor attributes
        ArrayList maps = (ArrayList) mapping.get(key);
        // Values are appended, so one tag can map to several parameters.
        if (maps == null) {
            maps = new ArrayList();
        }
        maps.add(descriptorAttribute.getName());
        mapping.put(key, maps);
    }

    /**
     * A null type ID gives "DefaultName".
     */
    private String getDisplayString(String attributeTypeId) {
        if (attributeTypeId != null) {
            AttributeType attributeType = AttributeTypeFactory.getAttributeType(attributeTypeId);
            return attributeType.getName();
        }
        return "DefaultName";
    }
    
    /**
     * Renames an expression parameter and its tag, unless newName is already present.
     * 
     * @param textExpression
     * @param expressionAttributes
     * @param oldName
     * @param newName
     */
    protected void changeParameterName(StringBuffer textExpression, Hashtable expressionAttributes, String oldName, String newName) {
        // getInputTagName always returns a free name, so this guard only matters for other
        // callers; it keeps an existing tag from being overwritten.
        if (expressionAttributes.containsKey(newName))
            return;

        // The old name is cut out of the list of expression tags and stored in oldAttribute
        Attribute oldAttribute = (Attribute) expressionAttributes.remove(oldName);

        // attribute is for indesign tag
        Attribute attribute = AttributeTypeFactory.getAttribute((String) oldAttribute.getProperty("303"));

        // Now copy the data into the exd tag
        attribute.getMetaData().putAll(oldAttribute.getMetaData());

        // We must also change the IDs to newName
        attribute.getMetaData().put("004", newName);
        // The new attribute keeps the old metadata but takes the new name as 004 and 018, and
        // loses 113.
        attribute.getMetaData().put("018", newName);
        // Also remove the expression attributes as they will point to a
        // hashtable with no tags
        attribute.getMetaData().remove("113");
        
        // Here we have a new name and an attribute with all the metadata we could want
        expressionAttributes.put(newName, attribute);
        
        // The caller's buffer is overwritten in place, so parseParameters sees the updated text.
        String result = replaceParameterInExpression(textExpression.toString(), expressionAttributes, oldName, newName);
        textExpression.replace(0, textExpression.length(), result);
    }

    /**
     * Returns the first name of the form nameStart_index that is not yet an expression attribute.
     * 
     * @param expressionAttributes
     * @param nameStart
     * @return
     */
    private String getInputTagName(Hashtable expressionAttributes, String nameStart) {
        // With nameStart "INPUT_String" and INPUT_String_0 taken, this returns INPUT_String_1.
        int count = 0;
        nameStart += '_';
        String newTagName = null;

        do {
            newTagName = nameStart + count++;
        } while (expressionAttributes.containsKey(newTagName));

        return newTagName;
    }

    /**
     * Replaces the old name with the new name in the expression
     * 
     * @param textExp Textual representation of the expression
     * @param expressionAttributes The expression attributes, whose longer names are left untouched
     * @param oldName The name to search for in the expression
     * @param newName The name to substitute in the expression representation
     * @return The replaced expression representation. Will be the same as the textExp if no
     *         substitution occurs
     */
    private String replaceParameterInExpression(String textExp, Hashtable expressionAttributes, String oldName, String newName) {

        // Occurrences that lie inside a longer key are copied unchanged. With keys AMOUNT and
        // AMOUNT2, renaming AMOUNT in "AMOUNT2 + AMOUNT" to X gives "AMOUNT2 + X".
        String retExp = textExp;
        int idx = 0;

        StringBuffer sb = new StringBuffer();
        String prestr;
        String poststr = retExp;

        // get position of string to replace
        while ((idx = poststr.indexOf(oldName.toString())) > -1) {
            // A fresh key enumeration is passed on each pass, because isLongerKey uses it up.
            if (isLongerKey(idx, (Object) oldName, poststr, expressionAttributes.keys())) {
                prestr = poststr.substring(0, idx + oldName.toString().length());
                sb.append(prestr);
                poststr = poststr.substring(idx + oldName.toString().length(), poststr.length());
            } else {
                prestr = poststr.substring(0, idx);
                poststr = poststr.substring(idx + oldName.toString().length(), poststr.length());
                sb.append(prestr).append(newName);
            }
        }
        sb.append(poststr);
        retExp = sb.toString();
        return retExp;
    }

    /**
     * True when a different key, at least as long as keyToTest, covers position idx at its first
     * occurrence in expString. Later occurrences of that longer key are not checked.
     */
    private static boolean isLongerKey(int idx, Object keyToTest, String expString, Enumeration keys) {
       
        while (keys.hasMoreElements()) {
            int startIndex = -1;
            int endIndex = -1;
            Object keyFromList = keys.nextElement();
            // A different key of equal length cannot contain keyToTest, so it never matches.
            if (!keyFromList.equals(keyToTest) && (keyFromList.toString().length() >= keyToTest.toString().length())) {
                startIndex = expString.indexOf(keyFromList.toString());
                if (startIndex == -1)
                    continue;
                else
                    endIndex = startIndex + keyFromList.toString().length();
                if (startIndex <= idx && idx < (endIndex)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A CoreException is rethrown as a ConversionException, so false is returned only when create
     * and open succeed but the project still does not exist.
     */
    private boolean createTestProject() throws ConversionException {
        try {
            testProject.create(null);
            testProject.open(null);
        }
        catch (CoreException ce) {
            StringBuffer errorBuffer = new StringBuffer();
            errorBuffer.append("createTestProject() :");
            errorBuffer.append("Creating and opening the ");
            errorBuffer.append(TEST_FOLDER);
            errorBuffer.append(PROJECT);
            errorBuffer.append(THREW_EXCEPTION_WITH_MESSAGE);
            errorBuffer.append(ce.getLocalizedMessage());
            throw new ConversionException(errorBuffer.toString());
        }
        return testProject.exists();
    }

    /**
     * Write the expression to file
     * 
     * @param expression
     * @throws ConversionException
     */
    private void writeExpression(Wrapper expression) throws ConversionException {
        try {
            // The output folder is worked out on the first write and reused for every later write
            // of the same convert() call.
            if (outputPath == null) {
                IPath classPath;
                if (!testProject.exists()) {
                        // Files go under Test/Expressions when the Test project exists or can be
                        // created, and under "Platform Resources/Expressions" otherwise.
                        if (!createTestProject()) {
                            classPath = rootPath;
                            classPath = classPath.append("Platform Resources");
                            classPath = classPath.append(EXPRESSIONS);
                        }
                        else {
                            classPath = rootPath;
                            classPath = classPath.append(TEST_FOLDER);
                            classPath = classPath.append(EXPRESSIONS);
                        }
                }
                else {
                    classPath = rootPath;
                    classPath = classPath.append(TEST_FOLDER);
                    classPath = classPath.append(EXPRESSIONS);
                }

                // A blank microflow name adds no subfolder.
                if ((bfgName != null) && (bfgName.trim().length() > 0)) {
                    classPath = classPath.append(bfgName);
                }
                File classDirectory = classPath.toFile();
                // The result of mkdirs is not checked; if the folder is still missing, the open
                // below throws FileNotFoundException.
                if (!classDirectory.exists()) {
                    classDirectory.mkdirs();
                }
                outputPath = classPath.toString();
            }

            // Writes the Java-serialized wrapper to <resourceID>.exd, replacing any file of the
            // same name.
            FileOutputStream fileOut = new FileOutputStream(outputPath + "/" + expression.getResourceID() + ".exd");
            try {
                ObjectOutputStream out = new ObjectOutputStream(fileOut);
                out.writeObject(expression);
                out.close();
            } finally {
                fileOut.close();
            }
        } catch (FileNotFoundException fnfe) {
            // Every failure is rethrown as a ConversionException carrying the resource ID and the
            // cause's message.
            StringBuffer errorBuffer = new StringBuffer();
            setWritingExpressionError(errorBuffer, expression);
            errorBuffer.append(THREW_EXCEPTION_WITH_MESSAGE);
            errorBuffer.append(fnfe.getLocalizedMessage());
            throw new ConversionException(errorBuffer.toString());
        } catch (IOException ioe) {
            StringBuffer errorBuffer = new StringBuffer();
            setWritingExpressionError(errorBuffer, expression);
            errorBuffer.append(THREW_EXCEPTION_WITH_MESSAGE);
            errorBuffer.append(ioe.getLocalizedMessage());
            throw new ConversionException(errorBuffer.toString());
        } catch (Exception e) {
            StringBuffer errorBuffer = new StringBuffer();
            setWritingExpressionError(errorBuffer, expression);
            errorBuffer.append(THREW_EXCEPTION_WITH_MESSAGE);
            errorBuffer.append(e.getLocalizedMessage());
            throw new ConversionException(errorBuffer.toString());
        }
    }

    private void setWritingExpressionError(StringBuffer errorBuffer, Wrapper expression) {
        errorBuffer.append("writeExpression() :");
        errorBuffer.append("Writing an Expression to a file. ");
        errorBuffer.append("expression == null: ");
        errorBuffer.append(expression == null);
        if (expression != null) {
            errorBuffer.append(", expression.getResourceID() :");
            errorBuffer.append(expression.getResourceID());
        }
    }

}
