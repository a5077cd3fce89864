package com.fennomex.bankfusion.servercommon.core;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class UDFServiceInformationFinderMethods.
 */
public class UDFServiceInformationFinderMethods {

	
	/**
	 * Find UDF service info for type id.
	 * 
	 * @param typeId
	 *            the type id
	 * @param displayNameSearchString
	 *            the display name search string
	 * @param env
	 *            the environment
	 * @param pagingData
	 *            the paging data
	 * @return the list
	 * @throws BankFusionException
	 *             the bank fusion exception
	 */
	public static List findUDFServiceInfoForTypeID(Integer typeId, String displayNameSearchString, BankFusionEnvironment env, IPagingData pagingData)
			throws BankFusionException {

		// The type id always binds to the first placeholder. The optional name filter appends a
		// second one.
		StringBuilder whereClause = new StringBuilder(" WHERE f_SERVICETYPEID=?");

		ArrayList parameters = new ArrayList();
		parameters.add(typeId);

		// A null or empty search string skips the name filter, so every service of the type is
		// returned.
		if (displayNameSearchString != null && !displayNameSearchString.equals("")) {
			// Makes a case-insensitive contains match. For example, "abc" becomes "%ABC%" and is
			// compared against UPPER(f_DISPLAYNAME).
			displayNameSearchString = new StringBuilder("%").append(displayNameSearchString.toUpperCase()).append("%").toString();
			whereClause = whereClause.append(" AND UPPER(f_DISPLAYNAME) LIKE ?");
			parameters.add(displayNameSearchString);
		}

		IPersistenceObjectsFactory persistenceFactory = BankFusionThreadLocal.getPersistanceFactory();

		List serviceList = persistenceFactory.findByQuery("UDFServiceInformation", whereClause.toString(), parameters, pagingData, true);

		return serviceList;
	}
}
