package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.descriptors;

import bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.UserDataType;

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
 * Class UserDataTypeDescriptor.
 */
@SuppressWarnings("all")
public class UserDataTypeDescriptor extends XMLClassDescriptorImpl {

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

    public UserDataTypeDescriptor() {
        super();
        // The namespace and local name must match the schema type exactly for Castor to bind
        // elements to UserDataType.
        _nsURI = "http://www.ibm.com/xmlns/prod/websphere/bpc-common/types/7.0";
        _xmlName = "UserDataType";
        _elementDefinition = false;
        setCompositorAsSequence();
        XMLFieldDescriptorImpl  desc           = null;
        FieldHandler            handler        = null;
        FieldValidator          fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _anyObject
        desc = new XMLFieldDescriptorImpl(java.lang.Object.class, "_anyObject", null, NodeType.Element);
        handler = new XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                UserDataType target = (UserDataType) object;
                return target.getAnyObject();
            }
            @Override
			public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    UserDataType target = (UserDataType) object;
                    target.setAnyObject( value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because a wildcard has no fixed Java type to construct.
                return null;
            }
        };
        // The "any" schema type marks content that is not bound to one generated class.
        desc.setSchemaType("any");
        desc.setHandler(handler);
        // Required, so validation fails when anyObject is null, even though the validator below
        // sets no minOccurs.
        desc.setRequired(true);
        // "*" matches any element name, which lets arbitrary content into this field.
        desc.setMatches("*");
        // Single-valued, so one wildcard element is held at a time.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        List substitutionGroupes_anyObject = new ArrayList();
        desc.setSubstitutes(substitutionGroupes_anyObject);
        
        //-- validation code for: _anyObject
        fieldValidator = new FieldValidator();
        // The validator keeps its default bounds. The presence rule comes from setRequired above.
        desc.setValidator(fieldValidator);
    } //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.descriptors.UserDataTypeDescriptor()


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
        return bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.UserDataType.class;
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
