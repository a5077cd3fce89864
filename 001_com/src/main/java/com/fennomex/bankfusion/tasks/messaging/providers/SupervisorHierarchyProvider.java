/*
 * Finds notification recipients among the supervisors of the user who raised a task. initialise
 * must run first, because it records the task's raiser and the raiser of its task list in instance
 * fields. getRecipients then queries UserSupervisorLink rows for that raiser, skipping rows whose
 * supervisor is the list raiser. It turns each supervisor id into a TaskMessageRecipient.
 * passesFilter matches a "raisedBy" property against the same recorded raiser, and the provider
 * reports the fixed id 101.
 */
package com.fennomex.bankfusion.tasks.messaging.providers;

import com.fennomex.bankfusion.bo.refimpl.IBOUserSupervisorLink;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.TaskMessageRecipient;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Provides recipients based on the supervisor hierarchy and the task's raised-by field value
 */
public class SupervisorHierarchyProvider implements IRecipientsProvider {
	private static final long serialVersionUID = 3206093459760846163L;

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}
	/**
	 * Parameters bind in order, user id first and then the excluded supervisor. For example, a
	 * user U1 with supervisors S1 and S2 and list raiser S2 yields only S1.
	 */
	public final static String SUPERVISORSBYUSERID = " WHERE f_USERID = ?  AND f_SUPERVISORID != ?";
	
	public static final int HARDCODED_PROVIDERID = 101;

	/**
	 * Defaults to the empty string, so before initialise the getter returns "" rather than null,
	 * and passesFilter matches only a raisedBy of "".
	 */
	private String taskRaisedBy = "";

	private String taskOriginator;

    /**
	 * @return the taskOriginator
	 */
	private String getTaskOriginator() {
		return taskOriginator;
	}

	/**
	 * @param taskOriginator the taskOriginator to set
	 */
	private void setTaskOriginator(String taskOriginator) {
		this.taskOriginator = taskOriginator;
	}

	/**
	 * Recorded values stay in the instance, so one provider instance describes one task until
	 * initialise is called again.
	 */
	@Override
	public void initialise(ITask taskInfo, ITaskMessage taskMessageInfo) {
		this.setTaskRaisedBy(taskInfo.getRaisedBy());
		this.setTaskOriginator(taskInfo.getTaskListRaisedBy());
	} // end of initialise

    @Override
    public Collection<ITaskMessageRecipient> getRecipients( IPersistenceObjectsFactory factory) {
        Collection<ITaskMessageRecipient> recipientColl = new ArrayList<ITaskMessageRecipient>();
        // The lookup is keyed on the task's own raiser, not on the task list raiser, who is used
        // only as the excluded supervisor.
        Collection<Object> record = this.getSupervisors(this.getTaskRaisedBy(), factory);
        Iterator<Object> itr = record.iterator();
        IBOUserSupervisorLink usl = null;
        ITaskMessageRecipient tmr = null;
        while (itr.hasNext()) {
            // The cast assumes the query returns IBOUserSupervisorLink objects; any other element
            // type throws ClassCastException.
            usl = (com.fennomex.bankfusion.bo.refimpl.IBOUserSupervisorLink) itr.next();
            tmr = new TaskMessageRecipient();
            // Only the supervisor id is set as the recipient's name; no other recipient details
            // are filled here.
            tmr.setName(usl.getF_SUPERVISORID());
            recipientColl.add(tmr);
        }
        return recipientColl;
    }

    // supervisors of the given user, excluding the originator of the task list
    private Collection<Object> getSupervisors(String userId, IPersistenceObjectsFactory factory) {
        ArrayList<Object> paramList = new ArrayList<Object>();
        paramList.add(userId);
        paramList.add(this.getTaskOriginator());
        Collection<Object> collection = factory.findByQuery("UserSupervisorLink",SUPERVISORSBYUSERID,paramList,null,false);
        return collection;
    }

    @Override
    public int getRecipientsProviderId() {
        return HARDCODED_PROVIDERID;
    }

    protected String getTaskRaisedBy() {
        return taskRaisedBy;
    }

    /**
     * @param taskRaisedBy the taskRaisedBy to set
     */
    private void setTaskRaisedBy(String taskRaisedBy) {
        this.taskRaisedBy = taskRaisedBy;
    }

    @Override
    public boolean passesFilter(Map<String,Object> propertiesMap) {
        // A missing or null entry gives false. Otherwise the match is an exact, case-sensitive
        // equals, so "U1" against a recorded "u1" gives false.
        String raisedBy = (String)propertiesMap.get("raisedBy");
        if(raisedBy == null)
            return false;
        if(raisedBy.equals(this.getTaskRaisedBy())) {
            return true;
        }
        return false;
    }
    
    @Override
    public ITaskMessageRecipient getRecipient(String name) {
        // Builds a new recipient from the name alone, with no lookup of supervisor links.
        ITaskMessageRecipient tmr = new TaskMessageRecipient();
        tmr.setName(name);
        return tmr;
    }

}
