-- Offline branches: the business object "BranchStatus", mapped at start through its class
-- com.fennomex.bankfusion.bo.refimpl.BOBranchStatusHBM (published in 00-core.sql with the others). On a data
-- centre it holds the branches that the branch ping (OfflineService) and the branch steps (ForceBranchesOnline,
-- UpdateBranchStatus, InsertOrUpdateInBranchStatusTable) work on; on a branch server, the branch itself, whose
-- status command 192 stores. Key: zone and branch code (BranchStatusID); a branch forced offline has
-- BFFORCEDOFFLINE 1 and is left out of the ping. BFFORCEDOFFLINE holds the digit as text: the business object
-- reads it as a number, the data centre's status job (HostStatusJobProcessable) writes it as the string "0"
-- or "1". No row: the branches are entered by the branch steps.
CREATE TABLE BANKFUSION.BFTB_BRANCHSTATUS (
    BFZONEPK VARCHAR NOT NULL,
    BFBRANCHCODEPK VARCHAR NOT NULL,
    BFHOSTIPADDRESS VARCHAR,
    BFHOSTPORT INTEGER NOT NULL DEFAULT 0,
    BFSTATUS VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFSRNO INTEGER NOT NULL DEFAULT 0,
    BFSELECT CHAR(1),
    BFFORCEDOFFLINE VARCHAR,
    BFBOTYPEID VARCHAR,
    PRIMARY KEY (BFZONEPK, BFBRANCHCODEPK)
);

