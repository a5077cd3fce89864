/*
 * Turns a table of RADIUS notification recipients into a typed recipient list and announces the
 * recipients' names before publishing the list. Each input row's EmailAddress and Name tags become
 * one recipient, in row order. A null or empty table raises business error 11400094 instead of
 * building entries. The warning event that carries the numbered name list is raised on both paths,
 * so with no input it carries only a newline.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command for generate a list of email recipients for  deleting Radius Servers
 * 
 */
public class GetRadiusNotificationRecepientsToDelete extends AbstractGetRadiusNotificationRecepientsToDelete implements IGetRadiusNotificationRecepientsToDelete {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog( GetRadiusNotificationRecepientsToDelete.class.getName() );

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Default Constructor
     */
    public GetRadiusNotificationRecepientsToDelete() {
    }

    /**
     * Default Contructor used by introspection
     * 
     * @param env environment
     */
    public GetRadiusNotificationRecepientsToDelete(BankFusionEnvironment env) {
    }

    /**
     * @see IGetRadiusNotificationRecepientsToDelete#process
     * @param env environment
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
		// Rows are read by index through getRowTags, so the table's row order becomes the
		// recipients' order.
		VectorTable inputRadiusServers = getF_IN_RadiusNotificationRecepients();
		RadiusNotificationRecepientList outputComplexList = new RadiusNotificationRecepientList();
        if(inputRadiusServers!=null && inputRadiusServers.size()>0)
        {
            for ( int i=0; i<inputRadiusServers.size(); i++ ) 
            {
                RadiusNotificationRecepient recepient = new RadiusNotificationRecepient();
        		// The tags are cast to String, so each row is expected to hold text or null under
        		// "EmailAddress" and "Name".
        		recepient.setEmailAddress((String)inputRadiusServers.getRowTags(i).get("EmailAddress"));
        		recepient.setName((String)inputRadiusServers.getRowTags(i).get("Name"));
        	    outputComplexList.addRecepient(recepient);		    
            }
        } 
        else{
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent( 11400094,
                    new Object[]{}, logger, env );
        }            
	    // The formatted name list is the event's only argument, for example "\n1.Alpha\n2.Beta\n"
	    // for two recipients.
	    BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400139, new Object[]{getGroupString(outputComplexList)}, logger, env);
        setF_OUT_RadiusNotificationRecepientList(outputComplexList);
    }

    /**
     * This method is invoked to print Group list as string in desired format
     * @param list
     * @return
     */
    private String getGroupString(RadiusNotificationRecepientList list) {
	    // The builder starts with a newline, so the first numbered entry begins on its own line.
	    StringBuilder listAsString = new StringBuilder("\n");
	    for (int i=0;i<list.getRecepientCount();i++) {
        	// Java evaluates i+1 as an int before concatenating, so index 0 prints "1." rather
        	// than "01.". A list of names [Alpha, Beta] yields "\n1.Alpha\n2.Beta\n".
        	listAsString.append(i+1+"."+list.getRecepient(i).getName()+"\n");
        }
        return listAsString.toString();
    }
}
