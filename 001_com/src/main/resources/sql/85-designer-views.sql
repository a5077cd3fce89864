-- What the designer's login, security view and category view need beyond the other files: the
-- namespaces a designer login reads (with artefact scope on, a user logs in to the designer only
-- with a primary namespace, its own or one of its groups'), and the artefact categories of the
-- category view with the links that file artefacts under them.

\set appid 'BF'

-- Namespaces (business object "Namespace") and their links to users or groups (business object
-- "NamespaceUserLink"; a link names either a user or a group, and whether the namespace is the
-- primary one of that user or group).
CREATE TABLE BANKFUSION.BFTB_NAMESPACE (
    BFNSPK VARCHAR NOT NULL PRIMARY KEY,
    BFNSNAME VARCHAR,
    BFRESERVEDNS INTEGER NOT NULL DEFAULT 0,
    BFNSACTIVEFLAG CHAR(1) NOT NULL DEFAULT 'N',
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_NAMESPACEUSERLINK (
    BFNSUSERLINKPK VARCHAR NOT NULL PRIMARY KEY,
    BFNSNAME VARCHAR,
    BFPRIMARYNSFLAG CHAR(1) NOT NULL DEFAULT 'N',
    BFLINKACTIVEFLAG CHAR(1) NOT NULL DEFAULT 'N',
    BFUSERNAME VARCHAR,
    BFGROUPID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Seed: one namespace, the primary namespace of the administrators' group (20-security.sql), so
-- that its users (bfadmin) log in to the designer in it.
\set nsname 'BF'
\set nsgroup 'ADMINISTRATORS'
\set notreserved 0

INSERT INTO BANKFUSION.BFTB_NAMESPACE (BFNSPK, BFNSNAME, BFRESERVEDNS, BFNSACTIVEFLAG)
    VALUES (:'nsname', :'nsname', :notreserved, 'Y');
INSERT INTO BANKFUSION.BFTB_NAMESPACEUSERLINK (BFNSUSERLINKPK, BFNSNAME, BFPRIMARYNSFLAG, BFLINKACTIVEFLAG, BFGROUPID)
    VALUES (:'nsgroup' || '-' || :'nsname', :'nsname', 'Y', 'Y', :'nsgroup');

-- The artefact categories (business object "Categorisation"; a root category has the parent id
-- '-1', a mandatory one takes neither new sub-categories nor deletion in the view) and the links
-- that file artefacts under them (business object "CategoryArtefactLink"; the artefact is named by
-- its artefact id in BFTB_RESOURCE).
CREATE TABLE BANKFUSION.BFTB_CATEGORISATION (
    BFCATEGORYIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFDISPLAYNAME VARCHAR,
    BFPARENTID VARCHAR,
    BFISMANDATORY CHAR(1) NOT NULL DEFAULT 'N',
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_CATEGORYARTEFACTLINK (
    BFLINKIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFARTEFACTNAME VARCHAR,
    BFAPPLICATIONID VARCHAR,
    BFCATEGORYID VARCHAR,
    BFARTEFACTID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Seed: a mandatory root category of the system's artefacts with one category for micro-flows and
-- one for business objects, and a root category of the bank's own with one sub-category; the
-- micro-flow ApplicationIDCount (60-microflows.sql) is filed under the system's micro-flows and
-- under the teller category, two business objects (00-core.sql) under the system's business
-- objects.
\set root '-1'
\set syscat 'SYSTEM'
\set sysname 'System'
\set mfcat 'SYSTEMMICROFLOWS'
\set mfname 'Microflows'
\set bocat 'SYSTEMBOS'
\set boname 'BusinessObjects'
\set bankcat 'BANKING'
\set bankname 'Banking'
\set tellercat 'TELLER'
\set tellername 'Teller'
\set mfid 'ApplicationIDCount'
\set bo1 'Category'
\set bo2 'Currency'

INSERT INTO BANKFUSION.BFTB_CATEGORISATION (BFCATEGORYIDPK, BFDISPLAYNAME, BFPARENTID, BFISMANDATORY)
VALUES (:'syscat', :'sysname', :'root', 'Y'),
       (:'mfcat', :'mfname', :'syscat', 'Y'),
       (:'bocat', :'boname', :'syscat', 'Y'),
       (:'bankcat', :'bankname', :'root', 'N'),
       (:'tellercat', :'tellername', :'bankcat', 'N');

INSERT INTO BANKFUSION.BFTB_CATEGORYARTEFACTLINK (BFLINKIDPK, BFARTEFACTNAME, BFAPPLICATIONID, BFCATEGORYID, BFARTEFACTID)
VALUES (:'mfcat' || '-' || :'mfid', :'mfid', :'appid', :'mfcat', :'mfid'),
       (:'tellercat' || '-' || :'mfid', :'mfid', :'appid', :'tellercat', :'mfid'),
       (:'bocat' || '-' || :'bo1', :'bo1', :'appid', :'bocat', :'bo1'),
       (:'bocat' || '-' || :'bo2', :'bo2', :'appid', :'bocat', :'bo2');

-- The entitlement types (business object "EntitlementsType") that an object access policy of the
-- security view can compare a business object's attribute with (the user's entitlements of the
-- type), and one seeded type: the branches a user is entitled to.
CREATE TABLE BANKFUSION.BFTB_ENTITLEMENTSTYPE (
    BFENTITLEMENTTYPEPK VARCHAR NOT NULL PRIMARY KEY,
    BFDESCRIPTION VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

\set entitlementtype 'BRANCH'
\set entitlementdesc 'Branches the user is entitled to'

INSERT INTO BANKFUSION.BFTB_ENTITLEMENTSTYPE (BFENTITLEMENTTYPEPK, BFDESCRIPTION)
    VALUES (:'entitlementtype', :'entitlementdesc');
