package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Persistent business object of type Resource. Every f_ key string equals its accessor name
 * without the get/set prefix, for example f_LOCALE and getF_LOCALE, so a key and its accessor pair
 * should change together. The ID and VERSIONNUM keys map to boID and versionNum and have no
 * accessor in this interface.
 */
public interface IBOResource extends SimplePersistentObject {
	
    /**
     * Actual type name: Resource
     */ 
	public static final String BONAME = "Resource";
    
    /**
     * Data that conforms to the resource type
     */ 
	public static final String RESOURCEDATA = "f_RESOURCEDATA";
    
    /**
     * Text description of the resource
     */ 
	public static final String DESCRIPTION = "f_DESCRIPTION";
    
    /**
     * Optional locale of the resource
     */ 
	public static final String LOCALE = "f_LOCALE";
    
    /**
     * Expiry date/time of the resource
     */ 
	public static final String EXPIRYDATETIME = "f_EXPIRYDATETIME";
    
    /**
     * 'E'xternal or 'I'nternal visibility
     */ 
	public static final String ARTFACCESSMODIFIER = "f_ARTFACCESSMODIFIER";
    
    /**
     * Resource namespace for ARTFs
     */ 
	public static final String ARTFNAMESPACE = "f_ARTFNAMESPACE";
    
    /**
     * Application Id
     */ 
	public static final String APPLICATIONID = "f_APPLICATIONID";
    
    /**
     * Resource namespace
     */ 
	public static final String NAMESPACE = "f_NAMESPACE";
    
    /**
     * Customer Type
     */ 
	public static final String CUSTOMERTYPE = "f_CUSTOMERTYPE";
    
    /**
     * Application Version Id
     */ 
	public static final String APPLICATIONVERSION = "f_APPLICATIONVERSION";
    
    /**
     * ID of associated BO 
     */ 
	public static final String SECONDBOID = "f_SECONDBOID";
    
    /**
     * Name of associated xml schema document
     */ 
	public static final String SCHEMANAME = "f_SCHEMANAME";
    
    /**
     * Channel of the resource
     */ 
	public static final String CHANNEL = "f_CHANNEL";
    
    /**
     * SCMVersion
     */ 
	public static final String SCMVERSION = "f_SCMVERSION";
    
    /**
     * Last Modified Date
     */ 
	public static final String DATEMODIFIED = "f_DATEMODIFIED";
    
    /**
     * Date/Time data for SCM date/time format resources
     */ 
	public static final String DATA = "f_DATA";
    
    /**
     * SCM location
     */ 
	public static final String SCMLOCATION = "f_SCMLOCATION";
    
    /**
     * SCMType
     */ 
	public static final String TYPE = "f_TYPE";
    
    /**
     * version number
     */ 
	public static final String VERSIONNUM = "versionNum";
    
    /**
     * IsActive
     */ 
	public static final String ISACTIVE = "f_ISACTIVE";
    
    /**
     * User ID
     */ 
	public static final String USERID = "f_USERID";
    
    /**
     * BO_ID
     */ 
	public static final String ID = "boID";
    
    /**
     * Reference name of resource.  For SCM resources, the code
     */ 
	public static final String DISPLAYNAME = "f_DISPLAYNAME";
    
    /**
     * Product association for SCM entity resources
     */ 
	public static final String ASSOCIATEDPRODUCTS = "f_ASSOCIATEDPRODUCTS";
    
    /**
     * Resource return type
     */ 
	public static final String RETURNTYPE = "f_RETURNTYPE";
    
    /**
     * Resource Region
     */ 
	public static final String REGION = "f_REGION";
    
    /**
     * WSDL Version
     */ 
	public static final String WSDLVERSION = "f_WSDLVERSION";
    
    /**
     * Resource Organisation
     */ 
	public static final String ORGANISATION = "f_ORGANISATION";
    
    /**
     * URL of runtime WS type resource
     */ 
	public static final String URL = "f_URL";
    
    /**
     * ARTF parent ID
     */ 
	public static final String PARENTID = "f_PARENTID";
    
    /**
     * ID of primary BO
     */ 
	public static final String PRIMARYBOID = "f_PRIMARYBOID";
    
    /**
     * Text to conform to resource type
     */ 
	public static final String RESOURCETEXT = "f_RESOURCETEXT";
    
    /**
     * Whether a WS artefact e.g. XSD
     */ 
	public static final String WSARTEFACT = "f_WSARTEFACT";
    
    /**
     * Last published date
     */ 
	public static final String LASTPUBLISHED = "f_LASTPUBLISHED";
    
    /**
     * The ARTFDeprecatedFlag of an artefact conveys its current deprecation status: '0' if not a deprecated artefact, '1' if the artefact is currently deprecated
     */ 
	public static final String ARTFDEPRECATEDFLAG = "f_ARTFDEPRECATEDFLAG";
    
    /**
     * Enabled
     */ 
	public static final String ENABLED = "f_ENABLED";
    
    /**
     * Date and time created
     */ 
	public static final String DATECREATED = "f_DATECREATED";
    
    /**
     * Artefact Id
     */ 
	public static final String ARTEFACTID = "f_ARTEFACTID";
    
    /**
     * External Invocation flag
     */ 
	public static final String EXTERNALINVOCATION = "f_EXTERNALINVOCATION";
    
    /**
     * Web service run time form of resource
     */ 
	public static final String RESOURCEDATARUNTIME = "f_RESOURCEDATARUNTIME";
    
    /**
     * The date/time a resource becomes active
     */ 
	public static final String ACTIVATIONDATETIME = "f_ACTIVATIONDATETIME";
    
    /**
     * Contains either 1 (meaning globally available) or 0 (meaning resource associated with one BO)
     */ 
	public static final String BOGLOBAL = "f_BOGLOBAL";
    
    /**
     * Path of the icon image (if present) for an SCM
     */ 
	public static final String ICONIMAGE = "f_ICONIMAGE";
    
    
    /**
     * Binary content of the resource. The text form lives in f_RESOURCETEXT and the web service
     * runtime form in f_RESOURCEDATARUNTIME, so these are three separate fields rather than views
     * of one value.
     */
    public byte[] getF_RESOURCEDATA();
    
    public void setF_RESOURCEDATA(byte[] ff_RESOURCEDATA);
    
    public String getF_DESCRIPTION();
    
    public void setF_DESCRIPTION(String ff_DESCRIPTION);
    
    public String getF_LOCALE();
    
    public void setF_LOCALE(String ff_LOCALE);
    
    /**
     * Paired with f_ACTIVATIONDATETIME. Both are full timestamps, unlike the date-only modified
     * and created fields.
     */
    public Timestamp getF_EXPIRYDATETIME();
    
    public void setF_EXPIRYDATETIME(Timestamp ff_EXPIRYDATETIME);
    
    /**
     * Holds a one-letter code, 'E' or 'I' per the field description, carried as a String rather
     * than a char.
     */
    public String getF_ARTFACCESSMODIFIER();
    
    public void setF_ARTFACCESSMODIFIER(String ff_ARTFACCESSMODIFIER);
    
    public String getF_ARTFNAMESPACE();
    
    public void setF_ARTFNAMESPACE(String ff_ARTFNAMESPACE);
    
    public String getF_APPLICATIONID();
    
    public void setF_APPLICATIONID(String ff_APPLICATIONID);
    
    public String getF_NAMESPACE();
    
    public void setF_NAMESPACE(String ff_NAMESPACE);
    
    public String getF_CUSTOMERTYPE();
    
    public void setF_CUSTOMERTYPE(String ff_CUSTOMERTYPE);
    
    public String getF_APPLICATIONVERSION();
    
    public void setF_APPLICATIONVERSION(String ff_APPLICATIONVERSION);
    
    /**
     * The key is f_SECONDBOID. On ResourceView the matching key is f_SECONDBOD, so the two
     * constants are not interchangeable.
     */
    public String getF_SECONDBOID();
    
    public void setF_SECONDBOID(String ff_SECONDBOID);
    
    public String getF_SCHEMANAME();
    
    public void setF_SCHEMANAME(String ff_SCHEMANAME);
    
    public String getF_CHANNEL();
    
    public void setF_CHANNEL(String ff_CHANNEL);
    
    public String getF_SCMVERSION();
    
    public void setF_SCMVERSION(String ff_SCMVERSION);
    
    /**
     * Typed java.sql.Date, so callers should not rely on a time of day being kept.
     */
    public Date getF_DATEMODIFIED();
    
    public void setF_DATEMODIFIED(Date ff_DATEMODIFIED);
    
    public String getF_DATA();
    
    public void setF_DATA(String ff_DATA);
    
    public String getF_SCMLOCATION();
    
    public void setF_SCMLOCATION(String ff_SCMLOCATION);
    
    /**
     * The f_TYPE key is documented as the SCM type. This is a primitive int, so an unset value
     * cannot be seen as null.
     */
    public int getF_TYPE();
    
    public void setF_TYPE(int ff_TYPE);
    
    /**
     * Active state is held as a String here, while f_ENABLED is an int, so compare each in its own
     * type.
     */
    public String getF_ISACTIVE();
    
    public void setF_ISACTIVE(String ff_ISACTIVE);
    
    public String getF_USERID();
    
    public void setF_USERID(String ff_USERID);
    
    public String getF_DISPLAYNAME();
    
    public void setF_DISPLAYNAME(String ff_DISPLAYNAME);
    
    public String getF_ASSOCIATEDPRODUCTS();
    
    public void setF_ASSOCIATEDPRODUCTS(String ff_ASSOCIATEDPRODUCTS);
    
    public String getF_RETURNTYPE();
    
    public void setF_RETURNTYPE(String ff_RETURNTYPE);
    
    public String getF_REGION();
    
    public void setF_REGION(String ff_REGION);
    
    public String getF_WSDLVERSION();
    
    public void setF_WSDLVERSION(String ff_WSDLVERSION);
    
    public String getF_ORGANISATION();
    
    public void setF_ORGANISATION(String ff_ORGANISATION);
    
    public String getF_URL();
    
    public void setF_URL(String ff_URL);
    
    public String getF_PARENTID();
    
    public void setF_PARENTID(String ff_PARENTID);
    
    /**
     * The key is f_PRIMARYBOID. ResourceView spells the same described field f_PRIMARYBOD, so a
     * filter built with one constant does not name the other type's field.
     */
    public String getF_PRIMARYBOID();
    
    public void setF_PRIMARYBOID(String ff_PRIMARYBOID);
    
    public String getF_RESOURCETEXT();
    
    public void setF_RESOURCETEXT(String ff_RESOURCETEXT);
    
    public String getF_WSARTEFACT();
    
    public void setF_WSARTEFACT(String ff_WSARTEFACT);
    
    public Timestamp getF_LASTPUBLISHED();
    
    public void setF_LASTPUBLISHED(Timestamp ff_LASTPUBLISHED);
    
    /**
     * The field description quotes '0' and '1', but the accessor is an int. Test against the
     * numbers 0 and 1, not against the characters '0' and '1'.
     */
    public int getF_ARTFDEPRECATEDFLAG();
    
    public void setF_ARTFDEPRECATEDFLAG(int ff_ARTFDEPRECATEDFLAG);
    
    /**
     * Like f_EXTERNALINVOCATION, f_BOGLOBAL and f_ARTFDEPRECATEDFLAG, this is a primitive int, so
     * a missing stored value cannot surface as null through these accessors.
     */
    public int getF_ENABLED();
    
    public void setF_ENABLED(int ff_ENABLED);
    
    /**
     * Described as date and time but typed java.sql.Date, so only the day should be relied on.
     */
    public Date getF_DATECREATED();
    
    public void setF_DATECREATED(Date ff_DATECREATED);
    
    public String getF_ARTEFACTID();
    
    public void setF_ARTEFACTID(String ff_ARTEFACTID);
    
    public int getF_EXTERNALINVOCATION();
    
    public void setF_EXTERNALINVOCATION(int ff_EXTERNALINVOCATION);
    
    public byte[] getF_RESOURCEDATARUNTIME();
    
    public void setF_RESOURCEDATARUNTIME(byte[] ff_RESOURCEDATARUNTIME);
    
    public Timestamp getF_ACTIVATIONDATETIME();
    
    public void setF_ACTIVATIONDATETIME(Timestamp ff_ACTIVATIONDATETIME);
    
    /**
     * 1 means globally available and 0 means associated with one business object, per the field
     * description.
     */
    public int getF_BOGLOBAL();
    
    public void setF_BOGLOBAL(int ff_BOGLOBAL);
    
    public String getF_ICONIMAGE();
    
    public void setF_ICONIMAGE(String ff_ICONIMAGE);
    
}
