package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.descriptors;

import bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.ReplyToType;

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
 * Class ReplyToTypeDescriptor.
 */
@SuppressWarnings("all")
public class ReplyToTypeDescriptor extends XMLClassDescriptorImpl {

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

    public ReplyToTypeDescriptor() {
        super();
        // The namespace and local name must match the schema type exactly. Castor compares
        // incoming elements against these values when unmarshalling.
        _nsURI = "http://www.ibm.com/xmlns/prod/websphere/bpc-common/types/7.0";
        _xmlName = "ReplyToType";
        // This is false because the schema declares ReplyToType as a named type, not as a global
        // element or an anonymous type.
        _elementDefinition = false;
        // With a sequence compositor, child elements are expected in the order they are registered
        // with addSequenceElement.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl  desc           = null;
        FieldHandler            handler        = null;
        FieldValidator          fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _endpointReference
        desc = new XMLFieldDescriptorImpl(bf.org.xmlsoap.schemas.ws._2004._08.addressing.EndpointReferenceType.class, "_endpointReference", "endpointReference", NodeType.Element);
        // This handler connects Castor to ReplyToType. The casts assume the object is a
        // ReplyToType, so any other type fails with ClassCastException.
        handler = new XMLFieldHandler() {
            @Override
			public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                ReplyToType target = (ReplyToType) object;
                return target.getEndpointReference();
            }
            @Override
			public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ReplyToType target = (ReplyToType) object;
                    target.setEndpointReference( (bf.org.xmlsoap.schemas.ws._2004._08.addressing.EndpointReferenceType) value);
                } catch (Exception ex) {
                    // Only the cause's text is kept. Its stack trace is lost.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives the unmarshaller an empty endpoint reference, which is then filled from
                // the child elements.
                return new bf.org.xmlsoap.schemas.ws._2004._08.addressing.EndpointReferenceType();
            }
        };
        desc.setSchemaType("bf.org.xmlsoap.schemas.ws._2004._08.addressing.EndpointReferenceType");
        desc.setHandler(handler);
        // Together with minOccurs 1 below, this makes validation fail whenever endpointReference
        // is null.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Makes endpointReference the single element of this type's sequence.
        addSequenceElement(desc);
        List substitutionGroupes_endpointReference = new ArrayList();
        // The list is empty, so no substitution-group member is accepted in place of
        // endpointReference.
        desc.setSubstitutes(substitutionGroupes_endpointReference);
        
        //-- validation code for: _endpointReference
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    } //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.descriptors.ReplyToTypeDescriptor()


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
        return bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.ReplyToType.class;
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
        // The descriptor is its own validator, so the field validators set in the constructor
        // decide whether an instance is valid.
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
