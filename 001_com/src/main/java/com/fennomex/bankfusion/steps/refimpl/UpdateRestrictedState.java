/*
 * Sets the COB running flag for one zone to the requested state and reports the outcome as a
 * message. The requested flag is compared with the zone's current flag from the system information
 * manager, and the state is set only when the two differ.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.infrastructure.IFrameworkInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class UpdateRestrictedState extends AbstractUpdateRestrictedState {

    private static final long serialVersionUID = 1L;
   
	public UpdateRestrictedState(BankFusionEnvironment env) {
		super();
	}

	public UpdateRestrictedState() {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		String message = "";
		 String zoneName = getF_IN_zoneCOBDetail().getZoneName();
		 boolean cobIsRunning = getF_IN_zoneCOBDetail().isCOBisRunning();
		 boolean isCOBRunningForZone = ((IFrameworkInformation) SystemInformationManager
			        .getInstance()).isZoneCOBRunning(zoneName);

		 // A null or empty zone name changes nothing and yields a fixed message.
		 if(zoneName != null && !zoneName.equalsIgnoreCase("")){
			 // When requested and current are both running, or both stopped, the state is left
			 // alone. Requested true with current false calls setZoneCOB(zone, true).
			 if (cobIsRunning && isCOBRunningForZone) {
				 message = "COB is Already Started for " + zoneName
			                + " Zone";
			        } else if (!cobIsRunning && !isCOBRunningForZone) {
			            message = "COB is Already Stopped for " + zoneName
			                    + " Zone";
			        } else if (cobIsRunning && !isCOBRunningForZone) {
			            ((IFrameworkInformation) SystemInformationManager.getInstance()).setZoneCOB(
			                    zoneName, cobIsRunning);
			            message = "COB is Started for " + zoneName
			                    + " Zone";
			        } else if (!cobIsRunning && isCOBRunningForZone) {
			            ((IFrameworkInformation) SystemInformationManager.getInstance()).setZoneCOB(
			                    zoneName, cobIsRunning);
			            message = "COB is Stoped for " + zoneName
			                    + " Zone";
			        }
		 }else{
			 message = "You Have not Passed any Zone Valeue";
		 }
		// The four branches cover every pair of flags, so message always holds one of these texts.
		setF_OUT_message(message);
	}
}
