package com.oblatro.bankfusion.artefactinfo;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.microflow.TagValueObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowWrapperProvider;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MultiMap;
import org.apache.commons.collections.map.MultiValueMap;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Name : MicroflowTagInformation.java Description : This class implements the APIs to extract tags information of
 * a microflow
 * 
 */
public class MicroflowTagInformation implements IMicroflowTagInformation {

    private static final transient Log LOG = LogFactory.getLog(MicroflowTagInformation.class.getName());

    /**
     * The namespace and xsd file name combination store.based on these values the xsd is displayed and hot linked.
     */
    private MultiMap schemaNameSpaceMap = new MultiValueMap();
    
    /**
     * Static, so a value set through the two-argument overload stays in force for later
     * one-argument calls on any instance. getTypeURL reads it.
     */
    private static String endPointURI = null;

    @Override
    public Map<String,List<TagValueObject>> extractMicroflowTags(String microflowName, String endPointURI) {
        // Set before delegating so that getTypeURL sees it while URLs are built.
        MicroflowTagInformation.endPointURI = endPointURI;
        return extractMicroflowTags(microflowName);
        
    }

    @Override
    public Map<String,List<TagValueObject>> extractMicroflowTags(String microflowName) {

        Object retObject = null;
        MicroflowWrapperProvider microflowWrapperProvider = new MicroflowWrapperProvider();
        retObject = microflowWrapperProvider.getSelectedBP(microflowName);

        // An unknown microflow gives an empty map rather than an exception.
        if(retObject == null){
            return new HashMap<String,List<TagValueObject>>();
        }
        // The provider reports a failure by returning the exception instead of throwing it.
        if (retObject instanceof Exception) {

            String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500101,
                    new Object[] { ((Exception) retObject).getMessage() }, null, true);
            LOG.error(message);
            throw new BankFusionException(10300025, ((Exception) retObject).getMessage());
        }

        // wrapper generated successfully
        if (retObject instanceof Wrapper) {
            return getMicroflowTags((Wrapper) retObject);

        }
        // some other Object is returned,ideally should not happen
        String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500100, null, null, true);

        LOG.error(message);
        throw new BankFusionException(10300025, message);

    }

    /**
     * @param wrapperObject
     * @return a Map containing all the input and output tag informations of current microflow
     */
    protected Map<String,List<TagValueObject>> getMicroflowTags(Wrapper wrapperObject) {
        
        // Both keys are always present, each with a list that may be empty.
        Map<String,List<TagValueObject>> microflowTags = new HashMap<String,List<TagValueObject>>();

        List<TagValueObject> inputTagList = populateTagInfo(
                (Hashtable) wrapperObject.getProperty("019"));
        List<TagValueObject> outputTagList = populateTagInfo(
                (Hashtable) wrapperObject.getProperty("020"));
        microflowTags.put("019", inputTagList);
        microflowTags.put("020", outputTagList);
        return microflowTags;
    }

    /** 
     * This Method will iterate the Tag hash tables and create Tag Value objects for each Tag
     * @param microflowTags
     * @return List<TagValueObject>
     */
    @SuppressWarnings("unchecked") // the java library function IS unchecked
    private List<TagValueObject> populateTagInfo(Hashtable microflowTags) {

        Enumeration attrEnum = null;
        Attribute attribute = null;
        TagValueObject valueObject = null;
        String className = null;
        String typeName = null;
        String targetNameSpace = null;
        String descriptorClassName = null;
        List<TagValueObject> tagValueObjects = new ArrayList<TagValueObject>();

         // A null or empty table yields an empty list. Otherwise the order follows Hashtable
         // enumeration, not tag definition order.
         if (microflowTags != null && !microflowTags.isEmpty()) {

            attrEnum = microflowTags.elements();

            while (attrEnum.hasMoreElements()) {

                attribute = (Attribute) attrEnum.nextElement();
                className = (String) attribute.getProperty("303"); //$NON-NLS-1$
                targetNameSpace = (String) attribute.getProperty("420"); //$NON-NLS-1$
                descriptorClassName = (String) attribute.getProperty("419"); //$NON-NLS-1$
                valueObject = new TagValueObject();
                valueObject.setTagName(attribute.getName());

                // Without a class name, the type name falls back to the string form of the data
                // type.
                if (className != null) {
                    // Expression tags carry their real class in property 089, which replaces
                    // className for all later steps.
                    if (AttributeTypeFactory.ATTR_EXPRESSION.equals(className)) {
                        className = forExpressionType( attribute);

                    }
                    // complex type
                    if (-1 != className.indexOf(".")) { //$NON-NLS-1$
                        // A dotted class name counts as complex. The part after the last dot
                        // becomes the type name, so a.b.Customer gives Customer.
                        typeName = forComplextType( attribute, valueObject, className);
                    } else {
                        typeName = className;
                    }

                  //Added for inline complex type
                    if(attribute.getProperty("428")!=null){
                        // Property 428 overrides any earlier type name, and everything up to the
                        // last colon is dropped, so tns:Account gives Account.
                        String complexTypeName = (String) attribute.getProperty("428");
                        typeName = complexTypeName.substring(complexTypeName.lastIndexOf(':') + 1);
                    }


                    valueObject.setTypeName(typeName);

                    if (targetNameSpace != null) {
                        valueObject.setTypeNameSpace(targetNameSpace);
                        // The full class name, not the type name, is used as the artefact id for
                        // the lookup and the URL.
                        String xsdFileName = getXSDFileName(className, targetNameSpace);
                        populateURL(valueObject, className, xsdFileName, targetNameSpace);

                    }
                    if (descriptorClassName != null) {
                        valueObject.setDescriptorClassName(descriptorClassName);
                    }
                } else {
                    valueObject.setTypeName(attribute.getDataType().toString());
                }
                valueObject.setDataType(attribute.getDataType());
                // add the value object to the List
                tagValueObjects.add(valueObject);
            }
            return tagValueObjects;
        }
        return tagValueObjects;
    }

    /** 
     * @param attribute
     * @param valueObject
     * @param className
     * @return typeName
     */
    private String forComplextType(Attribute attribute, TagValueObject valueObject, String className) {
        String typeName;
        typeName = className.substring(className.lastIndexOf('.') + 1);
        // keep the class name for complex types and expression types
        if ((null != attribute && null != attribute.getProperty("431")) //$NON-NLS-1$
                || (null == attribute.getProperty("431") //$NON-NLS-1$
                        && AttributeTypeFactory.ATTR_EXPRESSION.equals((String) attribute.getProperty("303")))) { //$NON-NLS-1$
            // The class name is kept when property 431 is set, or when it is absent and the tag is
            // an expression type.
            valueObject.setClassName(className);
        }
        return typeName;
    }

    /**
     * @param attribute
     * @return className
     */
    private String forExpressionType(Attribute attribute) {
        // Property 089 must be set here, or NullPointerException follows. Text after the first
        // dash is trimmed, so "X - a.b.C" gives "a.b.C".
        String className = (String) attribute.getProperty("089");
        if (-1 != className.indexOf('-')) {
            className = className.substring(className.indexOf('-') + 1).trim(); // trims
                                                                                // the
                                                                                // CodeValue
                                                                                // prefix
        }
        return className;
    }

    /**
     * this Method will append the bread crumb url according to the type of the tag and return it
     * @param typeName
     * @return String
     */
    private String getTypeURL(String typeName) {
        // Read on every call. With endpoint E and path P, a.b.C gives "EP=a/b/C". If either is
        // missing, the URL is empty.
        String xsdTypePath = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "XSD_TYPE_PATH",
        null);
        if (endPointURI != null && xsdTypePath != null) {
            typeName = typeName.replace(".", "/");
            typeName = endPointURI + xsdTypePath + "=" + typeName; 
        } else {
            typeName = "";
        }
        return typeName;
    }

    /**
     * The input parameters are used to query the Resources BO and get the schemaName as response. if nothing is
     * returned the null value is returned.
     * 
     * @param typeName
     * @param targetNameSpace
     * @return bfSchema
     */
    private String getXSDFileName(String typeName, String targetNameSpace) {

        String bfSchema = null;
        IPersistenceObjectsFactory factory = null;
        List<String> params = null;
        List queryResult = null;
        // The artefact id and namespace are bound by position, in that order.
        String whereClause = " WHERE f_ARTEFACTID= ? AND f_NAMESPACE= ? ";

        factory = BankFusionThreadLocal.getPersistanceFactory();
        // Create an instance of ArrayList collection
        params = new ArrayList<String>(1);
        params.add(typeName);
        params.add(targetNameSpace);
        queryResult = factory.findByQuery("Resource", whereClause, params, null, false);

        // Extract the values from the iterator
        IBOResource resource = null;

        Iterator iterator = queryResult.iterator();

        // When several rows match, the last row's schema name wins. No rows gives null.
        while (iterator.hasNext()) {
            resource = (IBOResource) iterator.next();

            // get the schemaName.
            bfSchema = resource.getF_SCHEMANAME();

        }
        return bfSchema;
    }

    /** 
     * This method will populate the hyperlink
     * @param valueObject
     * @param className
     * @param xsdFileName
     * @param targetNameSpace
     */
    private void populateURL(TagValueObject valueObject, String className, String xsdFileName, String targetNameSpace) {

        // Only the first tag for a given schema file and namespace gets a link, and repeats get an
        // empty URL. The map lives per instance, so repeats are counted across every microflow
        // extracted by it.
        if (this.schemaNameSpaceMap.containsKey(xsdFileName)) {
            List<String> list = (List<String>) schemaNameSpaceMap.get(xsdFileName);
            if (list.contains(targetNameSpace)) {
                valueObject.setUrl("");// Nothing is written on the hyperlink
            } else {
                schemaNameSpaceMap.put(xsdFileName, targetNameSpace);// taking same xsd file from different name
                                                                     // space
                valueObject.setUrl(getTypeURL(className));
            }
        } else {
            schemaNameSpaceMap.put(xsdFileName, targetNameSpace);// taking the name space at first occurrence of
                                                                 // file name
            valueObject.setUrl(getTypeURL(className));
        }

    }

}
