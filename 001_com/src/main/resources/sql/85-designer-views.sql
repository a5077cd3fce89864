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
