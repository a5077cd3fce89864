package com.fennomex.bankfusion.client;

import com.fennomex.bankfusion.client.requests.ExecuteMicroflowRequest;
import com.fennomex.bankfusion.client.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.security.inputs.ArtefactData;
import com.fennomex.bankfusion.commander.requests.security.inputs.BOAccessPolicyData;
import com.fennomex.bankfusion.commander.requests.security.inputs.GroupData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IArtefactData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IBOAccessPolicyData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IUserData;
import com.fennomex.bankfusion.commander.requests.security.inputs.PermissionData;
import com.fennomex.bankfusion.commander.requests.security.inputs.UserData;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * A factory class providing an IBankFusionClient and the request and data objects used with it.
 * 
 */
public class BankFusionClientFactory {
    /**
     * Revision string registered with Tracer when the class loads.
     */
    public static final String CVS_REVISION = "$Revision: 1.1.2.1 $"; //$NON-NLS-1$

    /**
     * Created lazily by getInstance; the constructor is private, so getInstance is the only way to
     * get one.
     */
    private static BankFusionClientFactory bankFusionClientFactory = null;

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Default constructor.
     */
    private BankFusionClientFactory() {

    }

    /**
     * Returns the instance of the BankFusionClientFactory in the framework.
     * 
     * @return the instance of the BankFusionClientFactory
     */
    public static BankFusionClientFactory getInstance() {
        // The check and the assignment are not synchronized. Threads racing on the first call may
        // each receive a different instance; the factory has no instance fields, so those
        // instances behave the same.
        if (bankFusionClientFactory == null) {
            bankFusionClientFactory = new BankFusionClientFactory();
        }
        return bankFusionClientFactory;
    }

    /**
     * @return an implementation of the BankFusion Commander Messaging interface.
     */
    public IBankFusionClient getBankFusionClient() {
        // Returns a new client on every call. The client holds no state and fetches the commander
        // on each operation.
        return new BankFusionClient();
    }

    /**
     * @param username
     *            Name of the user performing this invocation
     * @param microflowName
     *            Name of microflow
     * 
     * @return An input/output request to execute the microflow. This request can contain various input tags to the microflow
     *         execution.
     */
    public IExecuteMicroflowRequest createExecuteMicroflowRequest(String username, String microflowName) {
        // The request starts with no input tags; the caller adds them before passing it to
        // executeMicroflow.
        return new ExecuteMicroflowRequest(username, microflowName);
    }

    /**
     * @param artefactName
     *            . Name of the artefact.
     * 
     * @return An IArtefactData.
     */
    public IArtefactData createArtefactData(String artefactName) {
        return new ArtefactData(artefactName);
    }

    /**
     * @param groupName
     *            . Name of the group.
     * 
     * @return An IGroupData object.
     */
    public IGroupData createGroupData(String groupName) {
        return new GroupData(groupName);
    }

    /**
     * @param permissionName
     *            . Name of the permission.
     * 
     * @return An IPermissionData.
     */
    public IPermissionData createPermissionData(String permissionName) {
        return new PermissionData(permissionName);
    }

    /**
     * @param userName
     *            . Name of the user.
     * 
     * @return An IUserData object.
     */
    public IUserData createUserData(String userName) {
        return new UserData(userName);
    }

	/**
	 * Unlike the other data creators this one takes no name, so all fields are left to the caller.
	 */
	public IBOAccessPolicyData createBOAccessPolicyData() {
		return new BOAccessPolicyData();
	}
}
