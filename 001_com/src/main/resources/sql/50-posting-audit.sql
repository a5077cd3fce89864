-- Posting engine, auto-numbering and audit.
-- The tables of AutoNumber and BranchAutoNumber are created by 00-core.sql; this file seeds them.
-- The posting engine routes by conf/postingengine/peRouter.xml and needs no table of its own for a
-- direct posting (a serial posting is queued as a ScheduledPosting by the scheduler). The audit
-- service writes its entries to the files of conf/audit/auditConfig.xml.

-- Auto-numbering seed.
-- AutoNumber (IDGenerator, getNextId(key, prefix, postfix)): BFIDVALUE is the last number handed
-- out, so the first number of :numkey is :numstart + 1, padded with :padchar to :padlength digits.
\set numkey 'TransactionID'
\set numstart 0
\set padchar '0'
\set padlength 10

INSERT INTO BANKFUSION.BFTB_AUTONUMBER (BFIDPK, BFIDVALUE, BFPADCHAR, BFPADLENGTH, VERSIONNUM)
VALUES (:'numkey', :numstart, :'padchar', :padlength, 0);

-- BranchAutoNumber (getNextId(key, branch)): account numbers of branch :branch are taken from
-- :rangefrom to :rangeto (BFCURRENTVALUE 0: none handed out yet); ACCOUNTID numbers get a check
-- digit.
\set branch '00000001'
\set objectname 'ACCOUNTID'
\set rangefrom 10000000
\set rangeto 19999999

INSERT INTO BANKFUSION.BFTB_BRANCHAUTONUMBER
    (BFBRANCHAUTONUMBERIDPK, BFRANGETO, BFRANGEFROM, BFOBJECTNAME, BFCURRENTVALUE, BFBRANCHSORTCODE,
     BFPRODUCTID, VERSIONNUM)
VALUES (:'objectname' || '-' || :'branch', :rangeto, :rangefrom, :'objectname', 0, :'branch', '', 0);
