/*
 * Returns the stored contents of a context resource, as a string, for either the default node or a
 * named node. With artefactId "default" it queries Resource for a fixed artefact id. Otherwise it
 * derives a node id from the input, checks it against Cluster, and queries for "camel-context_"
 * plus that id. The first matching resource's bytes become fileContents; with no match the output
 * is an empty string. A null or empty artefactId sets no output at all.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOCluster;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Description:IBPO for GetXMLPropertyFileContents; steps
 */
public class GetXMLPropertyFileContents extends AbstractGetXMLPropertyFileContents implements IGetXMLPropertyFileContents {
    private static final long serialVersionUID = 1L;
    private static final transient Log LOG = LogFactory.getLog(GetXMLPropertyFileContents.class.getName());

    public GetXMLPropertyFileContents() {
        super();
    }

    public GetXMLPropertyFileContents(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String artefactId = this.getF_IN_artefactId();
        String fileContents;
        if (artefactId != null && !artefactId.equals("")) {
            List resourceList;
            // Case for Default Node
            if (artefactId.equalsIgnoreCase("default")) {
                resourceList = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                        "Resource",
                        "WHERE f_ARTEFACTID=\'camel-context\' and " + "f_TYPE"
                                + "=26", null, false);
            } else {
                String nodeId;
                // Strips a four-character prefix, so "Node12" gives nodeId "12". An input of four
                // characters or fewer is used whole, so "AB" stays "AB".
                if (artefactId.length() > 4) {
                    nodeId = artefactId.substring(4, artefactId.length());
                } else {
                    nodeId = artefactId;
                }
                // An input longer than four characters must start with "Node" in any letter case;
                // otherwise a business error event is raised with the input as its argument.
                if ((artefactId.length() > 4) && (!artefactId.substring(0, 4).equalsIgnoreCase("Node"))) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400184, new Object[] { artefactId }, LOG, env);
                }
                IBOCluster cluster = null;
                // Node ids longer than two characters are never looked up, so cluster stays null
                // and the same error event is raised.
                if (nodeId.length() <= 2) {
                    cluster = (IBOCluster) BankFusionThreadLocal.getPersistanceFactory()
                            .findByPrimaryKey("Cluster", nodeId, true);
                }
                if (cluster == null) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400184, new Object[] { artefactId }, LOG, env);
                }
                ArrayList params = new ArrayList();
                // trim drops surrounding spaces, so "Node 1" gives nodeId " 1" and looks up
                // "camel-context_1".
                params.add("camel-context_" + nodeId.trim());
                // Here the artefact id is bound as a parameter, whereas the default branch writes
                // it into the query text.
                resourceList = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                        "Resource",
                        "WHERE f_ARTEFACTID=? and " + "f_TYPE"
                                + "=26", params, null, false);
            }
            if (resourceList != null && resourceList.size() > 0) {

                // When several rows share the artefact id, only the first is used.
                IBOResource resrc = (IBOResource) resourceList.get(0);
                byte[] buf = resrc.getF_RESOURCEDATA();
                // The bytes are decoded with the platform default charset.
                fileContents = new String(buf);
                setF_OUT_fileContents(fileContents);
            } else {
                // Returning EmptyString
                setF_OUT_fileContents(new String());
            }
        }
    }
}
