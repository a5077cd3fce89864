package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

/**
 * Castor-bound type that adds the onBehalfUser field to the options inherited from
 * AuthorizationOptionsType.
 */
public class AdminAuthorizationOptionsType extends AuthorizationOptionsType
implements java.io.Serializable
{


	/**
	 * Stays null until it is set or filled in by unmarshalling.
	 */
	private String _onBehalfUser;

	/**
	 * Returns the value of field 'onBehalfUser'.
	 *
	 * @return the value of field 'onBehalfUser'.
	 */
	public String getOnBehalfUser(
	)
	{
		return this._onBehalfUser;
	} //-- java.lang.String getOnBehalfUser() 

	/**
	 * Method isValid.
	 *
	 * @return true if this object is valid according to the schema
	 */
	@Override
	public boolean isValid(
	)
	{
		// Any ValidationException becomes false and its reason is dropped, so call validate()
		// directly to see why an object fails.
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Method marshal.
	 *
	 * @param out
	 */
	@Override
	public void marshal(
			final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	} //-- void marshal(java.io.Writer) 

	/**
	 * Method marshal.
	 *
	 * @param handler
	 */
	@Override
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} //-- void marshal(org.xml.sax.ContentHandler) 

	/**
	 * Sets the value of field 'onBehalfUser'.
	 *
	 * @param onBehalfUser the value of field 'onBehalfUser'.
	 */
	public void setOnBehalfUser(
			final String onBehalfUser)
	{
		this._onBehalfUser = onBehalfUser;
	} //-- void setOnBehalfUser(java.lang.String) 

	/**
	 * Method unmarshalAdminAuthorizationOptionsType
	 *
	 *
	 *
	 * @param reader
	 */
	public static AuthorizationOptionsType unmarshalAdminAuthorizationOptionsType(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// The return type is the superclass although the object built is this class, so a caller
		// must cast back to read onBehalfUser.
		return (AuthorizationOptionsType) org.exolab.castor.xml.Unmarshaller.unmarshal(AdminAuthorizationOptionsType.class, reader);
	} //-- AuthorizationOptionsType unmarshalAdminAuthorizationOptionsType(java.io.Reader) 

	/**
	 * Method validate
	 *
	 */
	@Override
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException
	{
		// A new Validator is made on every call, so no validation state is kept between calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
