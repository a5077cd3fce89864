/*
 * Maps a service type name, matched case-insensitively, and two qualifiers to a numeric service
 * type ID output. PickList gives 5 for a Currency data type and 1 otherwise, UserExit gives 3 when
 * searchable and 2 when not, and CustomValidator gives 4.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class GetServiceTypeIdImpl extends AbstractGetServiceTypeId {

	public GetServiceTypeIdImpl (BankFusionEnvironment env){

	}

	public GetServiceTypeIdImpl() {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

		// A name that matches none of the three types leaves this default 0 as the output.
		int serviceTypeID = 0;
		String serviceTypeName = getF_IN_ServiceTypeName();
		boolean isSearchable = isF_IN_isSearchable();
		String dataType = getF_IN_dataType();
		
		if (serviceTypeName.equalsIgnoreCase("PickList")){
			if ("Currency".equalsIgnoreCase(dataType)){
				//dataType is Currency 
				serviceTypeID = 5;
			} else {
				//dataType is NOT Currency
				serviceTypeID = 1;
			}

		} else if (serviceTypeName.equalsIgnoreCase("UserExit")){
			if (isSearchable){
				serviceTypeID = 3;
			}else {
				serviceTypeID = 2;
			}
		} else if (serviceTypeName.equalsIgnoreCase("CustomValidator")){
			serviceTypeID = 4;
		}
		setF_OUT_ServiceTypeID(serviceTypeID);
	}
}
