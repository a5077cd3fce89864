-- Microflows and activity steps: the microflow ApplicationIDCount with its two steps, the microflow
-- ApplicationIDApproval that parks until the task it raises is dealt with, the microflows
-- InvalidateBranchTasks and DCBranchStatusNotificationMF that the branch ping runs for a branch that
-- goes offline, the step RetrieveBOHistory of the BO history (002_com), and the implementations of a
-- step of each family of the runtime's steps (security administration, user-defined fields, branches,
-- supervisors, authentication, BO create/select/update/delete, BO connector, query connector). (The
-- table of the BO history, BANKFUSION.BFTB_BOHISTORY, and its business object row are in 00-core.sql.)
--
-- A microflow is published as compiled classes: <package>._MF<id> (the flow) and <package>._MF<id>_<n>
-- (its activity groups). The runtime reads the package and display name from the microflow's Resource
-- row (BFTYPE 1), the class bytes from BFTB_CODERESOURCE (BFARTEFACTID = class name) and, for each step
-- the groups ask for by name, the implementing class from BFTB_IMPLEMENTMAP (BFARTEFACTTYPE 2).
-- The classes of the microflows are in 001_com/src/main/resources/microflows/classes, compiled
-- (javac --release 17, against 001_com) from the sources beside them in microflows/src; their bytes
-- are read from there when this file is loaded (psql runs in the repository's top folder).

\set published '2026-01-01 00:00:00'
\set appid 'BF'
\set mfid 'ApplicationIDCount'
\set mfpackage 'com.fennomex.bankfusion.microflows'
\set mfname 'Application ID count'
\set mftype 1
\set steptype 2
\set mfclass 'com.fennomex.bankfusion.microflows._MFApplicationIDCount'
\set mfclassdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFApplicationIDCount.class`
\set grp0class 'com.fennomex.bankfusion.microflows._MFApplicationIDCount_0'
\set grp0classdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFApplicationIDCount_0.class`
\set step1id 'GetDistinctApplicationID'
\set step1impl 'com.fennomex.bankfusion.steps.refimpl.GetDistinctApplicationID'
\set step1intf 'com.fennomex.bankfusion.steps.refimpl.IGetDistinctApplicationID'
\set step2id 'NumberOfRecordsInVector'
\set step2impl 'com.fennomex.bankfusion.steps.refimpl.NumberOfRecordsInVector'
\set step2intf 'com.fennomex.bankfusion.steps.refimpl.INumberOfRecordsInVector'
\set step3id 'RetrieveBOHistory'
\set step3impl 'com.fennomex.bankfusion.steps.refimpl.RetrieveBOHistory'
\set step3intf 'com.fennomex.bankfusion.steps.refimpl.IRetrieveBOHistory'

-- The microflow and the steps as published artefacts.
INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFDATA, BFDISPLAYNAME, BFAPPLICATIONID, BFLASTPUBLISHED, BFENABLED,
     BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
VALUES ('MF_' || :'mfid', :'mfid', :mftype, :'mfpackage', :'mfname', :'appid', CAST(:'published' AS TIMESTAMP),
        1, 0, 0, 0),
       ('AS_' || :'step1id', :'step1id', :steptype, NULL, :'step1id', :'appid',
        CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0),
       ('AS_' || :'step2id', :'step2id', :steptype, NULL, :'step2id', :'appid',
        CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0),
       ('AS_' || :'step3id', :'step3id', :steptype, NULL, :'step3id', :'appid',
        CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0);

-- The implementation of each step.
INSERT INTO BANKFUSION.BFTB_IMPLEMENTMAP
    (BFMAPIDPK, BFRESOURCEID, BFFQCNIMPLEMENTATION, BFFQCNINTERFACE, BFARTEFACTTYPE, BFAPPLICATIONID)
VALUES (:'step1id' || '_' || :steptype, :'step1id', :'step1impl', :'step1intf', :steptype, :'appid'),
       (:'step2id' || '_' || :steptype, :'step2id', :'step2impl', :'step2intf', :steptype, :'appid'),
       (:'step3id' || '_' || :steptype, :'step3id', :'step3impl', :'step3intf', :steptype, :'appid');

-- The generated classes of the microflow.
INSERT INTO BANKFUSION.BFTB_CODERESOURCE
    (BFIDPK, BFARTEFACTID, BFCLASSDATA, BFAPPLICATIONID, BFDATEPUBLISHED, BFTYPE, BFGROUPREFERENCE)
VALUES ('CR_' || :'mfclass', :'mfclass', decode(:'mfclassdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mfid'),
       ('CR_' || :'grp0class', :'grp0class', decode(:'grp0classdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mfid');

-- The microflow ApplicationIDApproval: group 0 raises the task of its input tag TaskDetails (step
-- RaiseTask, registered in 40-tasks.sql) and the flow stops there, parked when the task requires
-- parking; group 1 runs when the microflow is unparked and lists the application ids (step
-- GetDistinctApplicationID, above).
\set mf2id 'ApplicationIDApproval'
\set mf2name 'Application ID approval'
\set mf2class 'com.fennomex.bankfusion.microflows._MFApplicationIDApproval'
\set mf2classdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFApplicationIDApproval.class`
\set mf2grp0class 'com.fennomex.bankfusion.microflows._MFApplicationIDApproval_0'
\set mf2grp0classdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFApplicationIDApproval_0.class`
\set mf2grp1class 'com.fennomex.bankfusion.microflows._MFApplicationIDApproval_1'
\set mf2grp1classdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFApplicationIDApproval_1.class`

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFDATA, BFDISPLAYNAME, BFAPPLICATIONID, BFLASTPUBLISHED, BFENABLED,
     BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
VALUES ('MF_' || :'mf2id', :'mf2id', :mftype, :'mfpackage', :'mf2name', :'appid', CAST(:'published' AS TIMESTAMP),
        1, 0, 0, 0);

INSERT INTO BANKFUSION.BFTB_CODERESOURCE
    (BFIDPK, BFARTEFACTID, BFCLASSDATA, BFAPPLICATIONID, BFDATEPUBLISHED, BFTYPE, BFGROUPREFERENCE)
VALUES ('CR_' || :'mf2class', :'mf2class', decode(:'mf2classdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mf2id'),
       ('CR_' || :'mf2grp0class', :'mf2grp0class', decode(:'mf2grp0classdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mf2id'),
       ('CR_' || :'mf2grp1class', :'mf2grp1class', decode(:'mf2grp1classdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mf2id');

-- Steps of the step families, by their logical name (artefact type 2): implementation, interface.
INSERT INTO BANKFUSION.BFTB_IMPLEMENTMAP
    (BFMAPIDPK, BFRESOURCEID, BFFQCNIMPLEMENTATION, BFFQCNINTERFACE, BFARTEFACTTYPE, BFAPPLICATIONID)
SELECT step.id || '_' || :steptype, step.id, step.impl, step.intf, :steptype, :'appid'
FROM (VALUES
    ('GetPermissionIdForPermissionName', 'com.fennomex.bankfusion.steps.refimpl.GetPermissionIdForPermissionName',
     'com.fennomex.bankfusion.steps.refimpl.IGetPermissionIdForPermissionName'),
    ('CreatePermissionValidation', 'com.fennomex.bankfusion.steps.refimpl.CreatePermissionValidation',
     'com.fennomex.bankfusion.steps.refimpl.ICreatePermissionValidation'),
    ('ValidateUDFColumnName', 'com.fennomex.bankfusion.steps.refimpl.ValidateUDFColumnNameImpl',
     'com.fennomex.bankfusion.steps.refimpl.IValidateUDFColumnName'),
    ('GetBranchList', 'com.fennomex.bankfusion.steps.refimpl.GetBranchList',
     'com.fennomex.bankfusion.steps.refimpl.IGetBranchList'),
    ('ValidateSupervisor', 'com.fennomex.bankfusion.steps.refimpl.ValidateSupervisorImpl',
     'com.fennomex.bankfusion.steps.refimpl.IValidateSupervisor'),
    ('ValidateUserCredentials', 'com.fennomex.bankfusion.servercommon.fatoms.ValidateUserCredentials',
     'com.fennomex.bankfusion.steps.refimpl.IValidateCredentials'),
    ('CreateEntityFatom', 'com.fennomex.bankfusion.servercommon.fatoms.CreateEntityFatom',
     'com.fennomex.bankfusion.servercommon.steps.refimpl.ICreateEntityFatom'),
    ('SelectEntityFatom', 'com.fennomex.bankfusion.servercommon.fatoms.SelectEntityFatom',
     'com.fennomex.bankfusion.servercommon.steps.refimpl.ISelectEntityFatom'),
    ('UpdateEntityFatom', 'com.fennomex.bankfusion.servercommon.fatoms.UpdateEntityFatom',
     'com.fennomex.bankfusion.servercommon.steps.refimpl.IUpdateEntityFatom'),
    ('DeleteEntityFatom', 'com.fennomex.bankfusion.servercommon.fatoms.DeleteEntityFatom',
     'com.fennomex.bankfusion.servercommon.steps.refimpl.IDeleteEntityFatom'),
    ('BOSConnector', 'com.fennomex.bankfusion.servercommon.fatoms.BOSConnector',
     'com.fennomex.bankfusion.servercommon.steps.refimpl.IBOSConnector'),
    ('QueryActivityStep', 'com.fennomex.bankfusion.steps.refimpl.QueryActivityStep',
     'com.fennomex.bankfusion.steps.refimpl.IQueryActivityStep')
) AS step(id, impl, intf);

-- The microflows that the data centre's branch ping runs when a branch goes offline:
-- InvalidateBranchTasks marks the task messages of the branch's task groups, and their recipients, as
-- Invalidated (step InvalidateTasksOfBranch; inputs BranchSortCode and ZoneSystemPrefix; the step
-- UpdateBranchStatus runs it too); DCBranchStatusNotificationMF takes the change (input
-- DCBranchStatusChange) and ends, as no step of the runtime acts on it.
\set mf3id 'InvalidateBranchTasks'
\set mf3name 'Invalidate branch tasks'
\set mf3class 'com.fennomex.bankfusion.microflows._MFInvalidateBranchTasks'
\set mf3classdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFInvalidateBranchTasks.class`
\set mf3grp0class 'com.fennomex.bankfusion.microflows._MFInvalidateBranchTasks_0'
\set mf3grp0classdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFInvalidateBranchTasks_0.class`
\set mf4id 'DCBranchStatusNotificationMF'
\set mf4name 'Branch status notification'
\set mf4class 'com.fennomex.bankfusion.microflows._MFDCBranchStatusNotificationMF'
\set mf4classdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFDCBranchStatusNotificationMF.class`
\set mf4grp0class 'com.fennomex.bankfusion.microflows._MFDCBranchStatusNotificationMF_0'
\set mf4grp0classdata `base64 -w0 001_com/src/main/resources/microflows/classes/com/fennomex/bankfusion/microflows/_MFDCBranchStatusNotificationMF_0.class`

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFDATA, BFDISPLAYNAME, BFAPPLICATIONID, BFLASTPUBLISHED, BFENABLED,
     BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
VALUES ('MF_' || :'mf3id', :'mf3id', :mftype, :'mfpackage', :'mf3name', :'appid', CAST(:'published' AS TIMESTAMP),
        1, 0, 0, 0),
       ('MF_' || :'mf4id', :'mf4id', :mftype, :'mfpackage', :'mf4name', :'appid', CAST(:'published' AS TIMESTAMP),
        1, 0, 0, 0);

INSERT INTO BANKFUSION.BFTB_CODERESOURCE
    (BFIDPK, BFARTEFACTID, BFCLASSDATA, BFAPPLICATIONID, BFDATEPUBLISHED, BFTYPE, BFGROUPREFERENCE)
VALUES ('CR_' || :'mf3class', :'mf3class', decode(:'mf3classdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mf3id'),
       ('CR_' || :'mf3grp0class', :'mf3grp0class', decode(:'mf3grp0classdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mf3id'),
       ('CR_' || :'mf4class', :'mf4class', decode(:'mf4classdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mf4id'),
       ('CR_' || :'mf4grp0class', :'mf4grp0class', decode(:'mf4grp0classdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :mftype, :'mf4id');

INSERT INTO BANKFUSION.BFTB_IMPLEMENTMAP
    (BFMAPIDPK, BFRESOURCEID, BFFQCNIMPLEMENTATION, BFFQCNINTERFACE, BFARTEFACTTYPE, BFAPPLICATIONID)
VALUES ('InvalidateTasksOfBranch_' || :steptype, 'InvalidateTasksOfBranch',
        'com.fennomex.bankfusion.steps.refimpl.InvalidateTasksOfBranch',
        'com.fennomex.bankfusion.steps.refimpl.IInvalidateTasksOfBranch', :steptype, :'appid');
