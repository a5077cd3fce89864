package com.oblatro.bankfusion.artifacts;

@Deprecated
public interface IMicroflow extends IArtifact {
    /**
     * Sets a desired exposed attribute type. In the case that the existing attribute has an incompatible data type with the desired type, 
     * such an attribute will be replaced on the corresponding process template step with a new one which is compatible with the desired one 
     * but may not contain the same default value as the original attribute did 
     * @param tagMarker
     *          regular expression that an attribute shall match in order to be replaced
     * @param typeId
     *          ID of the desired attribute type
     * @throws NullPointerException 
     *          if any of the passed in parameters is null
     * @throws UserLoginException
     *          if current user has not logged in into BankFusion system
     *          Please change your workspace preferred logins to have a user logged in
     * @throws TagMarkerNotFoundException
     *          if no attributes matched input tag marker
     *          Check whether the marker pattern is valid
     * @throws AttributeTypeNotFoundException
     *          if an attribute type with such a type id cannot be found on the server
     *          Please check whether the new attribute type has been published on the server side
     */
    void setTagType(String tagMarker, String typeId) throws UserLoginException, TagMarkerNotFoundException, AttributeTypeNotFoundException;
    /**
     * Sets a desired default value for an exposed attribute 
     * @param tagMarker
     *          regular expression that an attribute shall match in order to get new default value
     * @param value
     *          Default value to set on the attribute
     * @throws NullPointerException 
     *          if any of the passed in parameters is null 
     * @throws TagMarkerNotFoundException
     *          if no attributes matched input tag marker
     *          Check whether the marker pattern is valid
     * @throws DefaultValueNotValidException
     *          if the provided value to set is inconsistent with data type of the target attribute
     *          Please check the provided value     
     */
    void setTagDefaultValue(String tagMarker, String value) throws TagMarkerNotFoundException, DefaultValueNotValidException;
    /**
     * Sets both desired attribute type and desired default value. Default value must be defined by the provided type 
     * @param tagMarker
     *          regular expression that an attribute shall match in order to be updated
     * @param publishedAttributeTypeId
     *          ID of the desired attribute type
     * @param value
     *          Default value to set on the attribute
     * @throws NullPointerException 
     *          if any of the passed in parameters is null
     * @throws UserLoginException
     *          if current user has not logged in into BankFusion system
     *          Please change your workspace preferred logins to have a user logged in
     * @throws TagMarkerNotFoundException
     *          if no attributes matched input tag marker
     *          Check whether the marker pattern is valid
     * @throws AttributeTypeNotFoundException
     *          if an attribute type with such a type id cannot be found on the server
     *          Please check whether the new attribute type has been published on the server side
     * @throws DefaultValueNotValidException
     *          if the provided value is inconsistent with data type of the target attribute
     *          Please check the provided value     
     */
    void setTagTypeAndDefaultValue(String tagMarker, String publishedAttributeTypeId, String value) throws UserLoginException, TagMarkerNotFoundException, AttributeTypeNotFoundException, DefaultValueNotValidException;
}
