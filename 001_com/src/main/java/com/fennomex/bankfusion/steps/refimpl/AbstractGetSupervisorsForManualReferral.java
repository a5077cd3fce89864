package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.Supervisor;
import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetSupervisorsForManualReferral implements IGetSupervisorsForManualReferral {

	/**
	 * The supervisor list is created by its field initializer before this body runs, so adding to
	 * it here is safe. Both constructors repeat this setup and must change together.
	 */
	public AbstractGetSupervisorsForManualReferral(BankFusionEnvironment env) {
		super();
		// The output starts with one placeholder supervisor at index 0, with an empty name and
		// SELECT false.
		Supervisor supervisor = new Supervisor();
		supervisor.setSUPERVISORNAME(Utils.getSTRINGValue(""));
		supervisor.setSELECT(Utils.getBOOLEANValue("false"));
		f_OUT_SUPERVISORLIST.addSupervisorList(0, supervisor);
		// The provider ID has no initializer and is null until this line, so both constructors set
		// it to 0.
		f_OUT_RECIPIENTPROVIDERID = CommonConstants.INTEGER_ZERO;
	}

	public AbstractGetSupervisorsForManualReferral() {
		super();
		Supervisor supervisor = new Supervisor();
		supervisor.setSUPERVISORNAME(Utils.getSTRINGValue(""));
		supervisor.setSELECT(Utils.getBOOLEANValue("false"));
		f_OUT_SUPERVISORLIST.addSupervisorList(0, supervisor);
		f_OUT_RECIPIENTPROVIDERID = CommonConstants.INTEGER_ZERO;
	}

	//Step Inputs
	private Object f_IN_BusinessData = new String();
	/**
	 * User name and recipient microflow name start as empty strings, so getInDataMap maps them to
	 * null only if a setter is given null.
	 */
	private String f_IN_UserName = "";
	private String f_IN_RecipientMicroflowName = "";
	
	//Step Outputs
	private SupervisorList f_OUT_SUPERVISORLIST = new SupervisorList();
	/**
	 * This is set only in the constructors, to 0.
	 */
	private Integer f_OUT_RECIPIENTPROVIDERID;

	/**
	 * Perform the process function
	 * @param env BankFusionEnvironment
	 * @throws BankFusionException if any error occurs
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 * Queries the Business Data that need to be processed by micro-flow at server end. 
	 * @return the Object
	 */
	public Object getF_IN_BusinessData() {
		return f_IN_BusinessData;
    }

	/**
	 * Sets the Business Data that need to be processed by micro-flow at server end. 
	 * @param f_IN_BusinessData Object
	 */
	public void setF_IN_BusinessData(Object f_IN_BusinessData) {

        this.f_IN_BusinessData = f_IN_BusinessData;
    }

	/**
	 * Queries the Login User Name of user, require to fetch supervisor list. 
	 * @return the String
	 */
	public String getF_IN_UserName() {
		return f_IN_UserName;
    }

	/**
	 * Sets the Login User Name of user, require to fetch supervisor list. 
	 * @param f_IN_UserName String
	 */
	public void setF_IN_UserName(String f_IN_UserName) {

        this.f_IN_UserName = f_IN_UserName;
    }

	/**
	 * Queries the The name of the recipient microflow. Locates the name of the view for supervisor selection using this recipient microflow. 
	 * @return the String
	 */
	public String getF_IN_RecipientMicroflowName() {
		return f_IN_RecipientMicroflowName;
    }

	/**
	 * Sets the The name of the recipient microflow. Locates the name of the view for supervisor selection using this recipient microflow. 
	 * @param f_IN_RecipientMicroflowName String
	 */
	public void setF_IN_RecipientMicroflowName(String f_IN_RecipientMicroflowName) {

        this.f_IN_RecipientMicroflowName = f_IN_RecipientMicroflowName;
    }

	/**
	 * getInDataMap This method will return the Input Step parameters structure.
	 * @return Map
	 */
	public Map getInDataMap() {
		
		Map dataInMap = new HashMap();				
		
		dataInMap.put("BusinessData", this.f_IN_BusinessData);
		
		dataInMap.put("UserName", this.f_IN_UserName);
		
		dataInMap.put("RecipientMicroflowName", this.f_IN_RecipientMicroflowName);
		
		return dataInMap;
	}

	/**
	 * Queries the List of supervisor 
	 * @return the SupervisorList
	 */
	public SupervisorList getF_OUT_SUPERVISORLIST() {
		return f_OUT_SUPERVISORLIST;
    }

	/**
	 * Sets the List of supervisor 
	 * @param f_OUT_SUPERVISORLIST SupervisorList
	 */
	public void setF_OUT_SUPERVISORLIST(SupervisorList f_OUT_SUPERVISORLIST) {

        this.f_OUT_SUPERVISORLIST = f_OUT_SUPERVISORLIST;
    }

	/**
	 * Queries the Recipient Provider Id 
	 * @return the Integer
	 */
	public Integer getF_OUT_RECIPIENTPROVIDERID() {
		return f_OUT_RECIPIENTPROVIDERID;
    }

	/**
	 * Sets the Recipient Provider Id 
	 * @param f_OUT_RECIPIENTPROVIDERID Integer
	 */
	public void setF_OUT_RECIPIENTPROVIDERID(Integer f_OUT_RECIPIENTPROVIDERID) {

        this.f_OUT_RECIPIENTPROVIDERID = f_OUT_RECIPIENTPROVIDERID;
    }

	/**
	 * getOutDataMap This method will return the Output Step parameters structure.
	 * @return Map
	 */
	public Map getOutDataMap() {
		
		Map dataOutMap = new HashMap();				
		
		// The map holds the step's own SupervisorList, so entries changed through the map change
		// this step's output.
		dataOutMap.put("SUPERVISORLIST", this.f_OUT_SUPERVISORLIST);
		
		dataOutMap.put("RECIPIENTPROVIDERID", this.f_OUT_RECIPIENTPROVIDERID);
		
		return dataOutMap;
	}
}
