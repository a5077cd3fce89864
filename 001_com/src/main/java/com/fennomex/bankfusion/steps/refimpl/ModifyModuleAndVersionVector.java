/*
 * Copies the module rows and the version rows into new tables. Each copied row gets an extra
 * column that records its current value: ExistingModuleName copies HOSTMODULEDISPLAYNAME, and
 * ExistingVersion copies HOSTVERSION. Both outputs are always set. A null or empty input produces
 * an empty table.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ModifyModuleAndVersionVector extends
        AbstractModifyModuleAndVersionVector implements IModifyModuleAndVersionVector {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public ModifyModuleAndVersionVector() {
        // default contructor
    }

    /**
     * Invisible Constructor
     */
    public ModifyModuleAndVersionVector(BankFusionEnvironment env) {
    }

    private static final transient Log logger = LogFactory
            .getLog(ModifyModuleAndVersionVector.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable modulesInput = getF_IN_InputVectorModule();
        VectorTable versionsInput = getF_IN_InputVectorVersion();
        VectorTable modulesOutput = new VectorTable();
        VectorTable versionsOutput = new VectorTable();
        Map moduleMap;
        Map versionsMap;
        if (modulesInput != null && modulesInput.size() > 0) {
            for (int i = 0; i < modulesInput.size(); i++) {
                moduleMap = modulesInput.getRowTags(i);
                // The extra column is added to the row map before the map is wrapped as a one-row
                // table and appended, so the output row includes it.
                moduleMap.put("ExistingModuleName", moduleMap.get("HOSTMODULEDISPLAYNAME"));
                modulesOutput.addAll(new VectorTable(moduleMap));
            }
            setF_OUT_OutputModulesVector(modulesOutput);
        }
        if (versionsInput != null && versionsInput.size() > 0) {
            for (int i = 0; i < versionsInput.size(); i++) {
                versionsMap = versionsInput.getRowTags(i);
                versionsMap.put("ExistingVersion", versionsMap.get("HOSTVERSION"));
                versionsOutput.addAll(new VectorTable(versionsMap));
            }
            setF_OUT_OutputVersionsVector(versionsOutput);
        }
        // These final calls set both outputs even when an input is null or empty. For non-empty
        // input they repeat the earlier set with the same table.
        setF_OUT_OutputModulesVector(modulesOutput);
        setF_OUT_OutputVersionsVector(versionsOutput);
    }    
}
