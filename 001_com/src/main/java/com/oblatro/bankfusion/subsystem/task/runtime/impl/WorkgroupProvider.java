/*
 * Supplies message recipients for a task. initialise reads the raiser and the "user_name" and
 * "workgroup_name" details, turning null into an empty string. A non-empty user name is the sole
 * recipient. Otherwise every member of the organisation groups with that workgroup name is a
 * recipient, except the raiser. With neither name set, there are no recipients. getRecipients
 * wraps each name in a TaskMessageRecipient. passesFilter matches a "groupId" filter entry against
 * the workgroup name.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.TaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WorkgroupProvider implements IRecipientsProvider {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.3 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private final static transient Log logger = LogFactory.getLog(WorkgroupProvider.class.getName());

    private String taskRaisedBy = null;

    private String workGroupName = null;

    private String userName = null;
    
    /**
     * Overloads the public initialise. Mapping null to "" lets getRecipientNames call length() on
     * both names without a null check.
     */
    private String initialise(String string) {

        if (string == null) {
            return "";
        }

        return string;
    }

    private String getTaskRaisedBy() {

        return this.taskRaisedBy;
    }

    private void setTaskRaisedBy(String taskRaisedBy) {

        this.taskRaisedBy = taskRaisedBy;
    }

    private String getWorkGroupName() {

        return this.workGroupName;
    }

    private void setWorkGroupName(String workGroupName) {

        this.workGroupName = workGroupName;
    }

    private String getUserName() {

        return this.userName;
    }

    private void setUserName(String userName) {

        this.userName = userName;
    }

    public void initialise(ITask task, ITaskMessage taskMessage) {

        Map<String,Serializable> taskDetails = task.getDetails();

        this.setTaskRaisedBy(task.getRaisedBy());
        // Detail values are cast to String, so a non-String value under either key throws
        // ClassCastException.
        this.setWorkGroupName(initialise((String) taskDetails.get("workgroup_name")));
        this.setUserName(initialise((String) taskDetails.get("user_name")));
    }

    public Collection<ITaskMessageRecipient> getRecipients(IPersistenceObjectsFactory factory) {

        Collection<ITaskMessageRecipient> recipients = new ArrayList<ITaskMessageRecipient>();
        // Recipients come out in the same order as the names returned by getRecipientNames.
        Iterator<String> iterator = this.getRecipientNames(factory).iterator();

        String recipientName = null;
        ITaskMessageRecipient taskMessageRecipient = null;

        while (iterator.hasNext()) {
            recipientName = iterator.next();

            taskMessageRecipient = new TaskMessageRecipient();
            taskMessageRecipient.setName(recipientName);

            recipients.add(taskMessageRecipient);
        }

        return recipients;
    }

    private Collection<String> getRecipientNames(IPersistenceObjectsFactory factory) {

        
        Collection<String> recipientNames = new ArrayList<String>();
        
        // The user name takes precedence. With user_name "jdoe" and workgroup_name "Tellers", the
        // result is just ["jdoe"] and no query runs.
        if(getUserName().length()>0){
        	recipientNames.add(getUserName());
        	return recipientNames;
        }

        if(getWorkGroupName().length()==0){
        	return recipientNames;
        }

        ArrayList<Object> parameters = new ArrayList<Object>();
        parameters.add(this.getWorkGroupName());

        // Matches users in any group whose name equals the workgroup name. Duplicates are not
        // removed, so a user in two groups with that name is listed twice.
        Iterator<IBOOrganisationGroupUser> iterator = factory.findByQuery("OrganisationGroupUser",
                " WHERE f_GROUPID In (Select boID From OrganisationGroup Where f_GROUPNAME = ?)", parameters, null,
                false).iterator();

        IBOOrganisationGroupUser boOrganisationGroupUser = null;

        while (iterator.hasNext()) {
            boOrganisationGroupUser = iterator.next();

            // Excludes the raiser. With raiser "alice" and members alice and bob, the result is
            // ["bob"]; a null raiser excludes nobody.
            if (boOrganisationGroupUser.getF_USERNAME().equals(this.getTaskRaisedBy())) {
                continue;
            }

            recipientNames.add(boOrganisationGroupUser.getF_USERNAME());
        }

        return recipientNames;
    }
    
    /**
     * This method will only return the id.
     */

    public int getRecipientsProviderId() {

        return 8;
    }

    public boolean passesFilter(Map filter) {

        // A missing key returns false. The comparison is case-sensitive. If the workgroup name was
        // unset, it is "" after initialise, so a "groupId" of "" returns true.
        String groupId = (String) filter.get("groupId");

        if (groupId == null) {
            return false;
        }

        if (groupId.equals(this.getWorkGroupName())) {
            return true;
        }

        return false;
    }

    public ITaskMessageRecipient getRecipient(String userName) {

        // Builds a recipient for any name given, without checking group membership.
        ITaskMessageRecipient taskMessageRecipient = new TaskMessageRecipient();
        taskMessageRecipient.setName(userName);

        return taskMessageRecipient;
    }
}
