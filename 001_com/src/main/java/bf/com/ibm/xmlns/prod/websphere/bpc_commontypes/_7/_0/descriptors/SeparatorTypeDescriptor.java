package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.descriptors;

import bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType;

import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class SeparatorTypeDescriptor.
 */
@SuppressWarnings("all")
public class SeparatorTypeDescriptor extends XMLClassDescriptorImpl {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;

    @SuppressWarnings("unused")
    private XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public SeparatorTypeDescriptor() {
        super();
        // The namespace and local name must match the schema type exactly for Castor to bind
        // elements to SeparatorType.
        _nsURI = "http://www.ibm.com/xmlns/prod/websphere/bpc-common/types/7.0";
        _xmlName = "SeparatorType";
        _elementDefinition = false;
        setCompositorAsSequence();
        XMLFieldDescriptorImpl  desc           = null;
        FieldHandler            handler        = null;
        FieldValidator          fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _separatorTypesList
        desc = new XMLFieldDescriptorImpl(java.lang.Object.class, "_separatorTypesList", "separatorTypes", NodeType.Element);
        handler = new XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                SeparatorType target = (SeparatorType) object;
                // Returns the whole collection, and Castor walks it when marshalling.
                return target.getSeparatorTypes();
            }
            @Override
			public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    SeparatorType target = (SeparatorType) object;
                    // Appends instead of replacing, because each unmarshalled separatorTypes
                    // element arrives as its own call. Passing the same value twice stores it
                    // twice.
                    target.addSeparatorTypes( value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    SeparatorType target = (SeparatorType) object;
                    target.removeAllSeparatorTypes();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                // Only a plain Object can be created for an element that has no bound type.
                return new java.lang.Object();
            }
        };
        desc.setSchemaType("java.lang.Object");
        desc.setHandler(handler);
        // Multivalued, so Castor gathers every occurrence through setValue instead of keeping just
        // the last one.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        List substitutionGroupes_separatorTypesList = new ArrayList();
        desc.setSubstitutes(substitutionGroupes_separatorTypesList);
        
        //-- validation code for: _separatorTypesList
        fieldValidator = new FieldValidator();
        // With minOccurs 0, an absent or empty separatorTypes list still validates.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.descriptors.SeparatorTypeDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override
	public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Returns null because no access mode is declared for this class.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass(
    ) {
        return bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override
	public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override
	public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor validates instances itself, using the field validator set in the
        // constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
	public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
