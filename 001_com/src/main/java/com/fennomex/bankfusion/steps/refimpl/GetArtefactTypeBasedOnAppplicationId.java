/*
 * Builds a table of artefact types from the conf/artefacts_types.properties resource, keeping only
 * the entries whose keys are "1", "2" or "450", and sets it as the output through
 * setF_OUT_artefactTypeVector. Each kept entry becomes one row holding the key under
 * "artefactTypeKey" and its property value under "artefactTypeValue". The application name input
 * selects one of several branches. All branches apply the same key filter and read from one shared
 * key enumeration, so the first loop that runs consumes every key and the output rows are the same
 * for any name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetArtefactTypeBasedOnAppplicationId extends AbstractGetArtefactTypeBasedOnAppplicationId {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(GetArtefactTypeBasedOnAppplicationId.class.getName());

    public GetArtefactTypeBasedOnAppplicationId(BankFusionEnvironment e) {
        super(e);

    }

    public void process(BankFusionEnvironment environment) {

        // The loaded Properties is a Hashtable, so its keys come back in no defined order, and the
        // output rows follow that order rather than the numeric order of the keys.
        Properties prop = BankFusionResourceSupport.getResourceLoader().load("conf/artefacts_types.properties");
        // The name must not be null, because the first test calls equals on it and would throw
        // NullPointerException.
        String appName = getF_IN_ApplicationName();
        // One enumeration serves every branch below. Once a loop has walked it, hasMoreElements
        // returns false for any later loop, so later branches add nothing.
        Enumeration keyEnumeration = prop.keys();
        // A fresh map is made for each kept key, so rows already added are not changed by later
        // ones.
        HashMap attributes = null;
        VectorTable artefactTypeVector = new VectorTable();
        // appName empty i.e. for all
        if (appName.equals("")) {
            while (keyEnumeration.hasMoreElements()) {
                String artefactTypeKey = (String) keyEnumeration.nextElement();
                // Keys are compared as text ignoring case, so a key such as "01" is not kept, and
                // every other key in the file is skipped.
                if (artefactTypeKey.equalsIgnoreCase("1") || artefactTypeKey.equalsIgnoreCase("2")
                        || artefactTypeKey.equalsIgnoreCase("450")) {
                    attributes = new HashMap();
                    attributes.put("artefactTypeKey", artefactTypeKey);
                    attributes.put("artefactTypeValue", prop.get(artefactTypeKey));
                    // Wraps the single row map in its own VectorTable and appends it, so the
                    // output grows by one row for each matching key.
                    artefactTypeVector.addAll(new VectorTable(attributes));
                }
            }
        }
        // appName MIDAS
        if (appName.equalsIgnoreCase("MIDAS")) {
            while (keyEnumeration.hasMoreElements()) {
                String artefactTypeKey = (String) keyEnumeration.nextElement();
                if (artefactTypeKey.equalsIgnoreCase("1") || artefactTypeKey.equalsIgnoreCase("2")
                        || artefactTypeKey.equalsIgnoreCase("450")) {
                    attributes = new HashMap();
                    attributes.put("artefactTypeKey", artefactTypeKey);
                    attributes.put("artefactTypeValue", prop.get(artefactTypeKey));
                    artefactTypeVector.addAll(new VectorTable(attributes));
                }
            }
        }
        // appName BankFusion
        if (appName.equalsIgnoreCase("BANKFUSION")) {
            while (keyEnumeration.hasMoreElements()) {
                String artefactTypeKey = (String) keyEnumeration.nextElement();
                if (artefactTypeKey.equalsIgnoreCase("1") || artefactTypeKey.equalsIgnoreCase("2")
                        || artefactTypeKey.equalsIgnoreCase("450")) {
                    attributes = new HashMap();
                    attributes.put("artefactTypeKey", artefactTypeKey);
                    attributes.put("artefactTypeValue", prop.get(artefactTypeKey));
                    artefactTypeVector.addAll(new VectorTable(attributes));
                }
            }
        }
        // appName CBS
        if (appName.equalsIgnoreCase("CBS")) {
            while (keyEnumeration.hasMoreElements()) {
                String artefactTypeKey = (String) keyEnumeration.nextElement();
                if (artefactTypeKey.equalsIgnoreCase("1") || artefactTypeKey.equalsIgnoreCase("2")
                        || artefactTypeKey.equalsIgnoreCase("450")) {
                    attributes = new HashMap();
                    attributes.put("artefactTypeKey", artefactTypeKey);
                    attributes.put("artefactTypeValue", prop.get(artefactTypeKey));
                    artefactTypeVector.addAll(new VectorTable(attributes));
                }
            }
        }
        else {// appName whatever
            while (keyEnumeration.hasMoreElements()) {
                String artefactTypeKey = (String) keyEnumeration.nextElement();
                if (artefactTypeKey.equalsIgnoreCase("1") || artefactTypeKey.equalsIgnoreCase("2")
                        || artefactTypeKey.equalsIgnoreCase("450")) {
                    attributes = new HashMap();
                    attributes.put("artefactTypeKey", artefactTypeKey);
                    attributes.put("artefactTypeValue", prop.get(artefactTypeKey));
                    artefactTypeVector.addAll(new VectorTable(attributes));
                }
            }
        }

        // The output is set even when no key matched, in which case it is an empty table.
        setF_OUT_artefactTypeVector(artefactTypeVector);
    }
}
