/*
 * Copies each row of the mapper input to the output in order. A missing or empty
 * BOMAPPER_DISPLAYNAME is filled from the row's BOMAPPER_ARTEFACTID.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;

public class AddingBOnameToDisplayNameImpl
        extends AbstractAddingBOnameToDisplayName
        implements IAddingBOnameToDisplayName {

    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";

    private IRepositoryService repSrv;

    public AddingBOnameToDisplayNameImpl(){
        super();
    }

    public AddingBOnameToDisplayNameImpl(BankFusionEnvironment env) {

    }

    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable mapperInput = this.getF_IN_mapperInput();

        String displayName="BOMAPPER_DISPLAYNAME";
        String artefactId="BOMAPPER_ARTEFACTID";
        VectorTable deltaVectorTable = new VectorTable();
        
		for (int j = 0; j < mapperInput.size(); j++) {
			HashMap rowTag = mapperInput.getRowTags(j);
			String rowData = (String) rowTag.get(displayName);

			// For example, a row with an empty display name and artefact id ACC1 leaves with
			// display name ACC1, while a row that already has a non-empty display name passes
			// through unchanged.
			if (rowData == null || rowData.equalsIgnoreCase(""))

			{

				String attrId = (String) rowTag.get(artefactId);
				rowTag.put(displayName, attrId);
			}

			deltaVectorTable.addAll(new VectorTable(rowTag));

		}
	

        this.setF_OUT_mapperOutput(deltaVectorTable);
    }
}
