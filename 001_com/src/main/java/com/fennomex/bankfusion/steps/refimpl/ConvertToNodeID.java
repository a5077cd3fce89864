/*
 * Wraps a node name and file contents into NodeID and FileContents outputs. It then checks whether
 * a context resource for that node already exists. The context id is derived from the node name
 * and looked up as a Resource of type 26 through the thread's persistence factory. When a match is
 * found, a business warning event is raised with that id. No lookup runs when the node is null or
 * empty.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.FileContents;
import bf.com.oblatro.bankfusion.attributes.NodeID;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertToNodeID extends AbstractConvertToNodeID implements IConvertToNodeID {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log LOG = LogFactory.getLog(ConvertToNodeID.class
            .getName());
    static {
        Tracer.register(cvsRevision);
    }

    public ConvertToNodeID() {
        super();
    }

    public ConvertToNodeID(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.IConvertToNodeID#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String node = getF_IN_node();
        String camelContextId = null;
        // The node "default", in any case, maps to "camel-context", and any other node such as
        // "n1" maps to "camel-context_n1". A null node gives "camel-context_null", but that id is
        // never used because the lookup below is skipped.
        if(node != null && node.equalsIgnoreCase("default")){
        	camelContextId = "camel-context";
        }else{
        	camelContextId ="camel-context_" + node;
        }
        String fileContents = getF_IN_fileContents();
        NodeID nodeID = new NodeID();
        nodeID.setNodeID(node);
        setF_OUT_NodeID(nodeID);
        FileContents file = new FileContents();
        file.setContents(fileContents);
        setF_OUT_fileContents(file);
        // Both outputs are set before this check, so they are in place whatever the lookup finds.
        if(node!=null && !node.equalsIgnoreCase("")){
        	ArrayList params = new ArrayList();
			params.add(camelContextId);
			// The derived context id is bound as the single parameter of the query, and the first
			// matching resource, if any, is returned.
			IBOResource camelCtxt = (IBOResource) BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("Resource", "WHERE f_ARTEFACTID=? and f_TYPE=26",
					params, false);
			if(camelCtxt != null){
				Object[] objects = {camelContextId};
                BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400095, objects, LOG, env);
			}
        }
    }
}
