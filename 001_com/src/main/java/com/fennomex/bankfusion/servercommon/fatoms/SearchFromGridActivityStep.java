/*
 * Filters the rows of an input table on one column, either by a case-insensitive pattern in which
 * "%" is a wildcard or by membership in a set of ids taken from a second table. process reads the
 * inputs and picks the mode from the list-of-value flag. Both paths write the filtered table and
 * its row count to the outputs. A pattern of just "%", or an empty value list, passes the input
 * table through unchanged.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractSearchFromGridActivityStep;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class SearchFromGridActivityStep extends AbstractSearchFromGridActivityStep {
	private static final long serialVersionUID = 1L;
	static final public String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    /**
     * Constructor for SearchFromGridActivityStep.
     * 
     * @param env
     */
    public SearchFromGridActivityStep(BankFusionEnvironment env) {
        // The environment argument is not used; both constructors leave setup to the superclass.
        super();
    }

    /**
     * Constructor for SearchFromGridActivityStep.
     */
    public SearchFromGridActivityStep() {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractSearchFromGridActivityStep#process(BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // The search string is lowercased here and each column value below, so matching in both
        // modes ignores case.
        String searchArtefact = getF_IN_InputSearchString().toLowerCase();
        VectorTable artefactsList = getF_IN_InputList();
        String columnToSearch = getF_IN_ColumnNameToSearchFrom();
        VectorTable listToSearch = getF_IN_ListOFValueTOSearch();
        // When the list-of-value flag is false the pattern search runs and returns; otherwise
        // control falls through to doListSeach.
        if (!isF_IN_isListOfValueSerch()) {
            VectorTable outVector = new VectorTable();
            // A lone "%" would match every value, so the input table is passed through as is
            // without scanning any rows.
            if (searchArtefact.equalsIgnoreCase("%")) {
                setF_OUT_OutPutCollection(artefactsList);
                setF_OUT_OutPutCollection_NOOFROWS(artefactsList.size());
                return;
            }
            for (int i = 0; i < artefactsList.size(); i++) {
                // Each row's tag map is read by the column name, and a matching row is copied into
                // outVector as a new one-row table, so input order is kept.
                Map map = artefactsList.getRowTags(i);
                String columnValue = ((String) map.get(columnToSearch)).toLowerCase();
                // "%" becomes the regex ".*" and every other character is matched literally.
                // String.matches must cover the whole value, so "ab%" matches "abc" but
                // not "xabc".
                String searchRegex = toRegex(searchArtefact);
                if (columnValue.matches(searchRegex)) {
                    outVector.addAll(new VectorTable(map));
                }
            }
            setF_OUT_OutPutCollection(outVector);
            setF_OUT_OutPutCollection_NOOFROWS(outVector.size());
            return; // in normal search getting out     
        }
      doListSeach(columnToSearch, listToSearch, artefactsList);
    }

    /**
     * Keeps the rows whose column value equals, ignoring case, one of the ids held in
     * listToSearch; wildcards do not apply here.
     */
    private void doListSeach(String columnToSearch, VectorTable listToSearch,
            VectorTable artefactsList) {
        
        VectorTable outVector = new VectorTable();
        Set<String> listOfValues = new HashSet<String>();
        Map map = null;
        // An empty value list places no restriction, so all rows are returned.
        if (listToSearch.size() == 0) {
            setF_OUT_OutPutCollection(artefactsList);
            setF_OUT_OutPutCollection_NOOFROWS(artefactsList.size());
            return;
        }
        for (int j = 0; j < listToSearch.size(); j++) {
            map = listToSearch.getRowTags(j);
            // Each value row supplies its BOID, or HOSTMODULEID when BOID is absent; the set drops
            // duplicates, so "ABC" and "abc" count once.
            String value = (String) map.get("BOID");
            if (value == null) {
                value = (String) map.get("HOSTMODULEID");
            }
            value = value.toLowerCase();
            listOfValues.add(value);
        }
        for (int i = 0; i < artefactsList.size(); i++) {
            map = artefactsList.getRowTags(i);
            String columnValue = ((String) map.get(columnToSearch)).toLowerCase();
            if (listOfValues.contains(columnValue)) {
                outVector.addAll(new VectorTable(map));
            }
        }
        setF_OUT_OutPutCollection(outVector);
        setF_OUT_OutPutCollection_NOOFROWS(outVector.size());
    }

    /**
     * Splits on "%" and quotes each literal piece, so characters such as "." or "*" in the search
     * text match only themselves. The limit -1 keeps trailing empty pieces: "ab%" splits into "ab"
     * and "" and yields \Qab\E.*\Q\E. Without that limit the trailing wildcard would be lost, and
     * "ab%" would match only "ab".
     */
    private static String toRegex(String search) {
        StringBuilder sb = new StringBuilder();
        String[] parts = search.split("%", -1);
        for (int k = 0; k < parts.length; k++) {
            if (k > 0) {
                sb.append(".*");
            }
            sb.append(Pattern.quote(parts[k]));
        }
        return sb.toString();
    }
}
