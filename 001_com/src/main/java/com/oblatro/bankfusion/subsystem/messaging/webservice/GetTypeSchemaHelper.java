package com.oblatro.bankfusion.subsystem.messaging.webservice;

import java.util.ArrayList;

/**
 * Provides XSD content for types and schemas, which is used to build service descriptions.
 */
public interface GetTypeSchemaHelper {
	
	/**
	 * Method used to get the schema for a particular business object (Type schema) 
	 * @param typeResourceId Input parameter
	 * @return Oject representing the Type Schema
	 */
	public byte[] getTypeSchemaContent(String typeResourceId);
	
	/**
	 * Method used to get the all the schemas for a string list of types
	 * @param resourceIds resource ids of the types
	 * @param baseAttr resource id of the base type
	 * @return name of the base schema and the contents of all the schemas
	 */
	public Object[] getTypeSchemaContent(ArrayList<String> resourceIds, String baseAttr);
	
	/**
	 * Retrieves the Schema content for the given scheman resourceId
	 * @param schemaResourceName resourceName of the schema
	 * @return contents of the schema
	 */
	public byte[] getSchemaContent(String schemaResourceName);
	
	/**
	 * Returns the name of the complete XSD for the SAT
	 * @return Schema Name
	 */
	public String getSchemaName();
	
	/**
	 * Method used to get the complete schema 
	 * @param typeResourceId Input parameter
	 * @param endPointURI of the service
	 * @return Object representing the Type Schema
	 */
	public byte[] getTypeSchemaContent(String typeResourceId,String endPointURI);
	
	/**
	 * Looks up schema content by schema name.
	 */
	public byte[] getSimpleSchemaContent(String myArtifactID, String targetnamespace);
}
