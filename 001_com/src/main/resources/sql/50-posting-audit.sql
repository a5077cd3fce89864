-- Posting engine, auto-numbering and audit.
-- The tables of AutoNumber and BranchAutoNumber are created by 00-core.sql; this file seeds them.
-- The posting engine routes by conf/postingengine/peRouter.xml and needs no table of its own for a
-- direct posting (a serial posting is queued as a ScheduledPosting by the scheduler). The audit
-- service writes its entries to the files of conf/audit/auditConfig.xml (no code writes the
-- AuditHeader/AuditDetails tables).

-- The product PlainPosting, which the posting engine posts through: a posting message names its
-- product (getProductID()), and the repository (RepositoryService.getProduct) loads the product's
-- runtime class <package>._ProdRun<product id> from the implementation map (BFARTEFACTTYPE 99) and
-- its bytes from BFTB_CODERESOURCE (BFARTEFACTID = class name); the product's Resource row (BFTYPE
-- 99) names the package. The class is in 001_com/src/main/resources/products/classes, compiled
-- (javac --release 17, against 001_com) from the source beside it in products/src; its bytes are
-- read from there when this file is loaded (psql runs in the repository's top folder).
\set published '2026-01-01 00:00:00'
\set appid 'BF'
\set prodid 'PlainPosting'
\set prodtype 99
\set prodpackage 'com.fennomex.bankfusion.products'
\set prodname 'Plain posting'
\set prodclass 'com.fennomex.bankfusion.products._ProdRunPlainPosting'
\set prodintf 'com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct'
\set prodclassdata `base64 -w0 001_com/src/main/resources/products/classes/com/fennomex/bankfusion/products/_ProdRunPlainPosting.class`

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFDATA, BFDISPLAYNAME, BFAPPLICATIONID, BFLASTPUBLISHED, BFENABLED,
     BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
VALUES ('PR_' || :'prodid', :'prodid', :prodtype, :'prodpackage', :'prodname', :'appid',
        CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0);

INSERT INTO BANKFUSION.BFTB_IMPLEMENTMAP
    (BFMAPIDPK, BFRESOURCEID, BFFQCNIMPLEMENTATION, BFFQCNINTERFACE, BFARTEFACTTYPE, BFAPPLICATIONID)
VALUES (:'prodid' || '_' || :prodtype, :'prodid', :'prodclass', :'prodintf', :prodtype, :'appid');

INSERT INTO BANKFUSION.BFTB_CODERESOURCE
    (BFIDPK, BFARTEFACTID, BFCLASSDATA, BFAPPLICATIONID, BFDATEPUBLISHED, BFTYPE, BFGROUPREFERENCE)
VALUES ('CR_' || :'prodclass', :'prodclass', decode(:'prodclassdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :prodtype, :'prodid');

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
