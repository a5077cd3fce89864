package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.HostStatusTemporaryCache;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class CheckHostStatusInDbImpl extends AbstractCheckHostStatusInDb{

	/**
	 * Constructor
	 */
	public CheckHostStatusInDbImpl(){
		super();
	}
	
	/**
	 * Constructor
	 * @param env
	 */
	public CheckHostStatusInDbImpl(BankFusionEnvironment env){
	}

	
	/**
	 * Only "OFFLINE", in any case, sets the flag to true. A null or any other status sets it to
	 * false.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		//get host status from cache
		HostStatusTemporaryCache hostStatusTemporaryCache = HostStatusTemporaryCache.getInstance();
		String hostStatus = hostStatusTemporaryCache.getHostStatus();
		//check host status
		if(hostStatus != null){
			if(hostStatus.equalsIgnoreCase("OFFLINE")){
				//set as host is offline
				setF_OUT_isHostOflline(true);
			}else{
				//host is not offline
				setF_OUT_isHostOflline(false);
			}
		}else{
			//host is not offline
			setF_OUT_isHostOflline(false);
		}
		
	}

}
