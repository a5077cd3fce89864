/*
 * Lists the cluster nodes as a table of ID and NODE rows, one per Cluster record followed by a
 * fixed default row, and stores it as the node collection output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOCluster;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**   Step to Get Nodes. */
public class GetNodes extends AbstractGetNodes implements IGetNodes{

    private static final transient Log LOG = LogFactory.getLog(GetNodes.class.getName());

    public GetNodes() {
        super();
    }

    public GetNodes(BankFusionEnvironment env) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(BankFusionEnvironment env) throws BankFusionException {
        List clusterList = BankFusionThreadLocal.getPersistanceFactory().findAll("Cluster",null,false);
        VectorTable clustervect=new VectorTable();
        Map<String, Object> clusterMap=null;
        if(clusterList!=null && clusterList.size()>0){
            for (int i = 0; i < clusterList.size(); i++) {
                IBOCluster cluster= (IBOCluster)clusterList.get(i); 
                clusterMap = new HashMap<String,Object>();
                clusterMap.put("ID", cluster.getBoID().toString());
                // The node name is "Node" followed by the cluster ID, so cluster 3 gives ID "3"
                // and NODE "Node3".
                clusterMap.put("NODE", new StringBuilder("Node").append(cluster.getBoID().toString()).toString());
                clustervect.addAll(new VectorTable(clusterMap));
                // Setting the output inside the loop stores the same table object each time; the
                // set after the loop is what makes the output present when there are no clusters.
                setF_OUT_nodeCollection(clustervect);
            }
        }
// default node entry
        clusterMap = new HashMap<String,Object>();
        clusterMap.put("ID", "default");
        clusterMap.put("NODE", "default");						
        clustervect.addAll(new VectorTable(clusterMap));
        setF_OUT_nodeCollection(clustervect);
    }



}
