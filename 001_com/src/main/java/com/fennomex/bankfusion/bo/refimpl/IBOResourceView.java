package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Business object of type ResourceView, holding largely the same fields as Resource. Keys equal
 * their accessor names without get/set. ID and VERSIONNUM map to boID and versionNum, with no
 * accessor here. Two keys differ from Resource: f_SECONDBOD and f_PRIMARYBOD, against f_SECONDBOID
 * and f_PRIMARYBOID.
 */
public interface IBOResourceView extends SimplePersistentObject {
	
    /**
     * Actual type name: ResourceView
     */ 
	public static final String BONAME = "ResourceView";
    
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
     * ID of associated BO
     */ 
	public static final String SECONDBOD = "f_SECONDBOD";
    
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
     * versionNum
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
     * ID of primary BO
     */ 
	public static final String PRIMARYBOD = "f_PRIMARYBOD";
    
    /**
     * Contains either 1 (meaning globally available) or 0 (meaning resource associated with one BO)
     */ 
	public static final String BOGLOBAL = "f_BOGLOBAL";
    
    /**
     * Path of the icon image (if present) for an SCM
     */ 
	public static final String ICONIMAGE = "f_ICONIMAGE";
    
    
    /**
     * Binary content. f_RESOURCETEXT and f_RESOURCEDATARUNTIME are separate fields, not other
     * views of this array.
     */
    public byte[] getF_RESOURCEDATA();
    
    public void setF_RESOURCEDATA(byte[] ff_RESOURCEDATA);
    
    public String getF_DESCRIPTION();
    
    public void setF_DESCRIPTION(String ff_DESCRIPTION);
    
    public String getF_LOCALE();
    
    public void setF_LOCALE(String ff_LOCALE);
    
    /**
     * A full timestamp, as is f_ACTIVATIONDATETIME. The modified and created fields are date-only.
     */
    public Timestamp getF_EXPIRYDATETIME();
    
    public void setF_EXPIRYDATETIME(Timestamp ff_EXPIRYDATETIME);
    
    /**
     * One-letter code, 'E' or 'I' per the field description, carried as a String.
     */
    public String getF_ARTFACCESSMODIFIER();
    
    public void setF_ARTFACCESSMODIFIER(String ff_ARTFACCESSMODIFIER);
    
    public String getF_ARTFNAMESPACE();
    
    public void setF_ARTFNAMESPACE(String ff_ARTFNAMESPACE);
    
    public String getF_APPLICATIONID();
    
    public void setF_APPLICATIONID(String ff_APPLICATIONID);
    
    /**
     * The key is f_SECONDBOD, not f_SECONDBOID as on Resource, so a filter built with
     * IBOResource.SECONDBOID does not name this field.
     */
    public String getF_SECONDBOD();
    
    public void setF_SECONDBOD(String ff_SECONDBOD);
    
    public String getF_NAMESPACE();
    
    public void setF_NAMESPACE(String ff_NAMESPACE);
    
    public String getF_CUSTOMERTYPE();
    
    public void setF_CUSTOMERTYPE(String ff_CUSTOMERTYPE);
    
    public String getF_APPLICATIONVERSION();
    
    public void setF_APPLICATIONVERSION(String ff_APPLICATIONVERSION);
    
    public String getF_SCHEMANAME();
    
    public void setF_SCHEMANAME(String ff_SCHEMANAME);
    
    public String getF_CHANNEL();
    
    public void setF_CHANNEL(String ff_CHANNEL);
    
    public String getF_SCMVERSION();
    
    public void setF_SCMVERSION(String ff_SCMVERSION);
    
    /**
     * Typed java.sql.Date, so a time of day should not be relied on.
     */
    public Date getF_DATEMODIFIED();
    
    public void setF_DATEMODIFIED(Date ff_DATEMODIFIED);
    
    public String getF_DATA();
    
    public void setF_DATA(String ff_DATA);
    
    public String getF_SCMLOCATION();
    
    public void setF_SCMLOCATION(String ff_SCMLOCATION);
    
    /**
     * Documented as the SCM type. This is a primitive int, so an unset value cannot appear as
     * null.
     */
    public int getF_TYPE();
    
    public void setF_TYPE(int ff_TYPE);
    
    /**
     * Held as a String here, while f_ENABLED is an int, so compare each in its own type.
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
    
    public String getF_RESOURCETEXT();
    
    public void setF_RESOURCETEXT(String ff_RESOURCETEXT);
    
    public String getF_WSARTEFACT();
    
    public void setF_WSARTEFACT(String ff_WSARTEFACT);
    
    public Timestamp getF_LASTPUBLISHED();
    
    public void setF_LASTPUBLISHED(Timestamp ff_LASTPUBLISHED);
    
    /**
     * The description quotes '0' and '1', yet the accessor is an int. Compare with the numbers 0
     * and 1, not the characters.
     */
    public int getF_ARTFDEPRECATEDFLAG();
    
    public void setF_ARTFDEPRECATEDFLAG(int ff_ARTFDEPRECATEDFLAG);
    
    /**
     * Like f_EXTERNALINVOCATION and f_BOGLOBAL, this is a primitive int, so a missing stored value
     * cannot surface as null.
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
    
    /**
     * Byte form for the web service runtime, separate from f_RESOURCEDATA.
     */
    public byte[] getF_RESOURCEDATARUNTIME();
    
    public void setF_RESOURCEDATARUNTIME(byte[] ff_RESOURCEDATARUNTIME);
    
    public Timestamp getF_ACTIVATIONDATETIME();
    
    public void setF_ACTIVATIONDATETIME(Timestamp ff_ACTIVATIONDATETIME);
    
    /**
     * The key is f_PRIMARYBOD, not f_PRIMARYBOID as on Resource. Code moving between the two types
     * must use each type's own constant.
     */
    public String getF_PRIMARYBOD();
    
    public void setF_PRIMARYBOD(String ff_PRIMARYBOD);
    
    /**
     * 1 means globally available and 0 means associated with one business object.
     */
    public int getF_BOGLOBAL();
    
    public void setF_BOGLOBAL(int ff_BOGLOBAL);
    
    public String getF_ICONIMAGE();
    
    public void setF_ICONIMAGE(String ff_ICONIMAGE);
    
}
