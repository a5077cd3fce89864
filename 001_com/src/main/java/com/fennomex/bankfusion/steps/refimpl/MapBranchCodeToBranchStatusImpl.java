/*
 * Builds one branch status record for each branch code in the branch detail table and publishes
 * the list as the output. Each record starts from fixed defaults. If the same code also appears in
 * the status table, that row's host IP, status and port replace the defaults, and the branch's
 * SELECT flag is copied as well. Columns are first turned into typed arrays by the private
 * converters. Status rows are matched to branches by code, not by position.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapBranchCodeToBranchStatusImpl extends
        AbstractMapBranchCodeToBranchStatus {

    public MapBranchCodeToBranchStatusImpl() {
 }

    /**
     * Invisible Constructor
     */
    public MapBranchCodeToBranchStatusImpl(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable branchDetail = getF_IN_branchDetail();
        VectorTable branchStatusDetail = getF_IN_branchStatusDetail();
        Boolean[] selectColValues = getBooleanArray(branchDetail.getColumn("SELECT"));
        String[] branchCodes = getStringArray(branchDetail.getColumn("BOID"));
        String[] branchCodes_branchStatus = getStringArray(branchStatusDetail.getColumn("BRANCHCODE"));
        String[] hostIpAddress_branchStatus = getStringArray(branchStatusDetail.getColumn("HOSTIPADDRESS"));
        String[] hostStatus_branchStatus = getStringArray(branchStatusDetail.getColumn("STATUS"));
        // ZONE is read from the branch table, not the status table, so it is indexed by i
        // alongside BOID and needs at least as many entries.
        String[] zone_branchStatus = getStringArray(branchDetail.getColumn("ZONE"));
        int[] hostport_branchStatus = getIntArray(branchStatusDetail.getColumn("HOSTPORT"));
        List<String> branchCodes_branchStatus_List = null;
        int rowNum = 0;
        // A missing or empty status column yields an empty list, so contains is false for every
        // code and each branch keeps its defaults.
        if ( branchCodes_branchStatus != null && branchCodes_branchStatus.length != 0) {
            branchCodes_branchStatus_List = Arrays.asList(branchCodes_branchStatus);
        }
        else
            branchCodes_branchStatus_List = new ArrayList<String>();
        // With no branch codes the output list is never set.
        if (branchCodes != null && branchCodes.length > 0) {
            BranchStatus branchStatus = null;
            BranchStatusList branchStatusList = new BranchStatusList();
            for (int i = 0; i < branchCodes.length; i++) {
                String branchCode = branchCodes[i];
                String zone = zone_branchStatus[i];
                branchStatus = new BranchStatus();
                populateDefaultValues(branchStatus, branchCode,zone);
                // indexOf returns the first match, so duplicate codes in the status table resolve
                // to their earliest row. Example: BRANCHCODE ["B2","B1"] and branch "B1" give
                // rowNum 1, and that row's IP, status and port are used.
                if (branchCodes_branchStatus_List
                        .contains(branchCode)) {
                    rowNum = branchCodes_branchStatus_List
                            .indexOf(branchCode);
                        // SELECT is indexed by the branch row i, not rowNum, and is only copied
                        // for matched branches. Unmatched ones stay FALSE.
                        if (selectColValues != null && selectColValues.length > i)
                            branchStatus.setSELECT(selectColValues[i]);
                        if (hostIpAddress_branchStatus != null && hostIpAddress_branchStatus.length >= rowNum)
                            branchStatus
                                .setHOSTIPADDRESS(hostIpAddress_branchStatus[rowNum]);
                        if (hostStatus_branchStatus != null && hostStatus_branchStatus.length >= rowNum)
                            branchStatus.setSTATUS(hostStatus_branchStatus[rowNum]);                        
                        if (hostport_branchStatus != null && hostport_branchStatus.length >= rowNum)
                            branchStatus.setHOSTPORT(hostport_branchStatus[rowNum]);
                        // Sets the same zone value that populateDefaultValues already stored.
                        if (zone_branchStatus != null && zone_branchStatus.length >= rowNum)
                            branchStatus.setZONE(zone);
                }

                branchStatusList.addBranches(branchStatus);
            }
            setF_OUT_branchStatusList(branchStatusList);
    }
    }

    /**
     * Returns null for a null or empty column rather than an empty array. Each element is cast, so
     * a non-String value throws ClassCastException.
     */
    private String[] getStringArray(Object[] objects) {
        String[] stringArray = null;
        if (objects != null && objects.length > 0) {
            int i = 0;
            stringArray = new String[objects.length];
            for (Object o : objects)
                stringArray[i++] = (String) o;
            return stringArray;
        }
        return stringArray;
    }

    /**
     * A null element throws NullPointerException when unboxed to int. A non-Integer value throws
     * ClassCastException.
     */
    private int[] getIntArray(Object[] objects) {
        int[] intArray = null;
        if (objects != null && objects.length > 0) {
            int i = 0;
            intArray = new int[objects.length];
            for (Object o : objects)
                intArray[i++] = (Integer) o;
            return intArray;
        }
        return intArray;
}

    private Boolean[] getBooleanArray(Object[] objects) {
        Boolean[] booleanArray = null;
        if (objects != null && objects.length > 0) {
            int i = 0;
            booleanArray = new Boolean[objects.length];
            for (Object o : objects)
                booleanArray[i++] = (Boolean) o;
            return booleanArray;
        }
        return booleanArray;
    }

    private void populateDefaultValues(BranchStatus branchStatus,
            String branchCode, String zone) {
        branchStatus.setBRANCHCODE(branchCode);
        branchStatus.setHOSTIPADDRESS("0.0.0.0");
        branchStatus.setHOSTPORT(0);
        branchStatus.setSTATUS("ONLINE");
        branchStatus.setSELECT(Boolean.FALSE);
        branchStatus.setZONE(zone);        
    }

    }
