-- The designer's BO, product feature, product composer, attribute type and XSD editors: what they
-- read from the repository of published artefacts (BANKFUSION.BFTB_RESOURCE).
--
-- The designer lists business objects (command 10, the super BO of a BO definition) and product
-- features (command 16, the features a product is composed from) by their display name, access
-- modifier and namespace (a published BO of 00-core.sql and 80-client.sql: its id as display name,
-- public, visible from every namespace).
--
-- Two product features are published: InterestFeature and ChargesFeature. A feature is published as a
-- Resource row of artefact type 4 whose BFRESOURCEDATA holds the feature as its ".pfd" file holds it: a
-- Java-serialized com.fennomex.bankfusion.core.MetaDataWrapper whose property table has "300" the
-- feature's id, "004" its name, "003" its description, "027" its step id ("0"), "006" the table
-- (a java.util.Hashtable) of its attributes and "019", "020" its (empty) tables of input and output tags;
-- an attribute is a com.fennomex.bankfusion.core.attributes.Attribute made
-- from an attribute type of 00-core.sql ("004" the attribute's name, "018" the type's display name, "009"
-- its com.fennomex.bankfusion.core.DataType, "303" the type id and, for string and integer types, "010"
-- the starting value). They keep no records of their own: conf/servercommon/features/nonPersistentFeatures.xml
-- lists them, so the persistence service maps no table for them.
--
-- The functions below write the serialized form (object stream version 5) for the session of this
-- file only; each object is written in full (no back references).

\set published '2026-01-01 00:00:00'
\set appid 'BF'
\set featuretype 4
\set public 'public'
\set step '0'

\ir lib/java-serialisation.psql

-- An attribute of a feature: an attribute (java-serialisation.psql) whose property table holds "004" the
-- attribute's name, "018" the type's display name, "009" the data type, "303" the type id and, for string
-- and integer types, "010" the starting value.
CREATE FUNCTION pg_temp.j_attribute(attr_name TEXT, type_id TEXT, type_name TEXT, data_type INTEGER) RETURNS BYTEA
LANGUAGE SQL IMMUTABLE AS $$
    SELECT pg_temp.j_attribute(CASE WHEN pg_temp.j_initial_value(data_type) IS NULL THEN 4 ELSE 5 END,
        pg_temp.j_str('004') || pg_temp.j_str(attr_name)
        || pg_temp.j_str('018') || pg_temp.j_str(type_name)
        || pg_temp.j_str('009') || pg_temp.j_datatype(data_type)
        || pg_temp.j_str('303') || pg_temp.j_str(type_id)
        || COALESCE(pg_temp.j_str('010') || pg_temp.j_initial_value(data_type), ''::BYTEA))
$$;

-- The features: id, name, description.
CREATE TEMPORARY TABLE designer_feature (id TEXT, name TEXT, description TEXT);
INSERT INTO designer_feature VALUES
    ('InterestFeature', 'Interest', 'Interest paid on the balance'),
    ('ChargesFeature', 'Charges', 'Charges taken from the account');

-- The attribute types of their attributes (as in 00-core.sql): id, display name, data type.
CREATE TEMPORARY TABLE designer_feature_type (id TEXT, name TEXT, data_type INTEGER);
INSERT INTO designer_feature_type VALUES
    ('ATTR_CODE', 'Code', 1), ('ATTR_NUMBER', 'Number', 2), ('ATTR_AMOUNT', 'Amount', 3),
    ('ATTR_CURRENCY', 'Currency', 7), ('ATTR_DOUBLE', 'Double', 11);

-- The attributes: feature, name, attribute type.
CREATE TEMPORARY TABLE designer_feature_attribute (feature TEXT, name TEXT, type_id TEXT);
INSERT INTO designer_feature_attribute VALUES
    ('InterestFeature', 'INTERESTRATE', 'ATTR_DOUBLE'), ('InterestFeature', 'INTERESTFREQUENCY', 'ATTR_CODE'),
    ('InterestFeature', 'INTERESTDAYS', 'ATTR_NUMBER'),
    ('ChargesFeature', 'CHARGEAMOUNT', 'ATTR_AMOUNT'), ('ChargesFeature', 'CHARGECURRENCY', 'ATTR_CURRENCY'),
    ('ChargesFeature', 'CHARGECODE', 'ATTR_CODE');

-- The features as published artefacts.
INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFRESOURCEDATA, BFDISPLAYNAME, BFARTFACCESSMODIFIER, BFAPPLICATIONID,
     BFLASTPUBLISHED, BFENABLED, BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
SELECT 'PF_' || f.id, f.id, :featuretype,
       '\xaced0005'::BYTEA || pg_temp.j_wrapper(7,
           pg_temp.j_str('300') || pg_temp.j_str(f.id)
           || pg_temp.j_str('004') || pg_temp.j_str(f.name)
           || pg_temp.j_str('003') || pg_temp.j_str(f.description)
           || pg_temp.j_str('027') || pg_temp.j_str(:'step')
           || pg_temp.j_str('006') || pg_temp.j_table(
               (SELECT count(*) FROM designer_feature_attribute a WHERE a.feature = f.id)::INTEGER,
               (SELECT string_agg(pg_temp.j_str(a.name) || pg_temp.j_attribute(a.name, t.id, t.name, t.data_type),
                                  ''::BYTEA ORDER BY a.name)
                FROM designer_feature_attribute a JOIN designer_feature_type t ON t.id = a.type_id
                WHERE a.feature = f.id))
           || pg_temp.j_str('019') || pg_temp.j_table(0, NULL)
           || pg_temp.j_str('020') || pg_temp.j_table(0, NULL)),
       f.id, :'public', :'appid', CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0
FROM designer_feature f;
