-- What the client library (004_client) and the microflow access check need beyond the other files:
-- the business object UserPermissionView (read at login for the user's permissions), the microflow
-- ApplicationIDCount put under the seeded permission, and one generic artefact with data.

\set published '2026-01-01 00:00:00'
\set appid 'BF'

-- Business object UserPermissionView, mapped at start through its class
-- com.fennomex.bankfusion.bo.refimpl.BOUserPermissionViewHBM onto the view
-- BANKFUSION.BFTB_USERPERMISSIONVIEW of 20-security.sql (same shape as the rows of 00-core.sql).
\set bopackage 'com.fennomex.bankfusion.bo.refimpl'
\set botype 3
\set boname 'UserPermissionView'
\set public 'public'

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFDATA, BFDISPLAYNAME, BFARTFACCESSMODIFIER, BFLASTPUBLISHED, BFENABLED,
     BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
VALUES ('BO_' || :'boname', :'boname', :botype, :'bopackage', :'boname', :'public', CAST(:'published' AS TIMESTAMP),
        1, 0, 0, 0);

-- The microflow ApplicationIDCount (60-microflows.sql) under the seeded permission of the seeded
-- group (20-security.sql): the microflow access voter lets a user run it only through a permission
-- it is under, so the users of the group may run it and a user without the permission may not.
\set mfid 'ApplicationIDCount'
\set permissionid 'SECURITYADMINISTRATION'

INSERT INTO BANKFUSION.BFTB_RESOURCEPERMISSION (BFIDPK, BFRESOURCEID, BFPERMISSIONID, BFAPPLICATIONID)
VALUES (:'mfid' || '-' || :'permissionid', :'mfid', :'permissionid', :'appid');

-- A generic artefact: a repository row of a type above 500, whose resource data the client fetches
-- (IBankFusionClient.getGenericArtifact, command 146) by its artefact id and type.
\set artefactid 'ClientNote'
\set artefacttype 501
\set artefacttext 'A generic artefact of the repository, fetched by the client library.'

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFRESOURCEDATA, BFDISPLAYNAME, BFAPPLICATIONID, BFLASTPUBLISHED, BFENABLED,
     BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
VALUES ('GA_' || :'artefactid', :'artefactid', :artefacttype, convert_to(:'artefacttext', 'UTF8'), :'artefactid',
        :'appid', CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0);
