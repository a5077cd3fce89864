/*
 * SQL where-clause fragments with `?` placeholders, kept as string constants for the persistence
 * query calls to use. Most start with a space so they can be appended straight after other SQL
 * text, but the BOHANDLER clause does not. The static block registers the revision string with
 * Tracer when the class loads.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.sql;

import com.fennomex.bankfusion.utils.Tracer;

public final class PersistenceSqlQueries {

	public static final String cvsRevision = "$Revision: 1.2 $";

	static {

		Tracer.register(cvsRevision);
	}

	

	/**
	 * Fixed list of type codes with no placeholders, so no parameter list is needed with it.
	 */
	public static final String HIBERNATEPERSISTENCELOADER_WHERECLAUSE = " where f_TYPE IN (3, 4, 5, 25)";
	
	public static final String SIMPLEMAPPINGRULES_SQLSELECTPHYSICALIDTYPE = " WHERE f_RESOURCEID =? AND f_ARTEFACTTYPE =? ";
	
	public static final String SIMPLEMAPPINGRULES_SQLSELECTPHYSICALIDTYPEWITHOUTTYPE = " WHERE f_RESOURCEID =?";
	
	public static final String SIMPLEMAPPINGRULES_SQLSELECTLOGICALIDTYPE = " WHERE f_ARTEFACTID =?";
	
	/**
	 * Takes three parameters in this order: two type values, then the artefact id.
	 */
	public static final String BOHANDLER_WHERECLAUSE = "WHERE (f_TYPE = ? OR f_TYPE = ?) AND f_ARTEFACTID = ?";
	
	public static final String REPOSITORYSERVICE_SQLSELECTINTERFACEFQCNTYPE = " WHERE f_RESOURCEID =? AND f_ARTEFACTTYPE =? ";
	
	/**
	 * Takes three parameters: the resource id, then two artefact types that are joined by OR.
	 */
	public static final String REPOSITORYSERVICE_SQLSELECTINTERFACEFQCNTYPE_FOR_ACTIVITYANDFEATURE = " WHERE f_RESOURCEID =? AND (f_ARTEFACTTYPE = ? OR f_ARTEFACTTYPE =? )";
	
	public static final String REPOSITORYSERVICE_SQLINTERFACEFQCNTYPEWITHOUTTYPE = " WHERE f_RESOURCEID =?";
	

}
