/*
 * Computes a set difference of two vector tables on one named column. The column values of the
 * rows to remove are gathered, lowercased, into a set. Each row of the full table whose value is
 * absent from that set is copied to the output, which is returned with its row count.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractRemoveSeletedRowFromfull;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Removes the rows of one vectortable from another vectortable.
 */
public class RemoveSeletedRowFromfull extends AbstractRemoveSeletedRowFromfull {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    public RemoveSeletedRowFromfull() {
        super();
    }

    /**
     * Constructor
     */
    public RemoveSeletedRowFromfull(BankFusionEnvironment env) {
        super();
    }

    /**
     * @throws BankFusionException
     * @edsInfo @BF.desc = $PROCESS{}$
     * 
     * @BF.args @param BankFusionEnvironment env
     */

    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable removeVector = getF_IN_vectorToRemove();
        VectorTable fullVector = getF_IN_fullVector();
        String columnToSearch = getF_IN_removingColumn();
        VectorTable outVector = new VectorTable();
        Set<String> valueTosearch = new HashSet<String>();

        // Lowercasing on both sides makes the match case-insensitive, and the set folds
        // duplicates, so remove values ABC and abc give the single key abc. A row without the
        // column yields null and throws NullPointerException on toLowerCase.
        for (int j = 0; j < removeVector.size(); j++) {
            String artf = ((String) removeVector.getRowTags(j).get(columnToSearch)).toLowerCase();
            valueTosearch.add(artf);
        }

        //keeps only the rows of fullVector whose column value is not present in vectorToRemove (case-insensitive).
        for (int i = 0; i < fullVector.size(); i++) {
            Map map = fullVector.getRowTags(i);
            String columnValue = ((String) map.get(columnToSearch)).toLowerCase();
            if (!valueTosearch.contains(columnValue)) {
                // Output rows keep their order from the full table; for example, full values X, y,
                // Z with remove value Y give output rows X and Z.
                outVector.addAll(new VectorTable(map));
            }
        }

        setF_OUT_removedVector(outVector);
        // The row count is taken from the finished output, so it is 0 when every row matched or
        // the full table was empty.
        setF_OUT_removedVector_NOOFROWS(outVector.size());
    }
}
