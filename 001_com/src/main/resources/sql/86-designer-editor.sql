-- The designer's micro-flow editor: the definitions of the activity steps it offers and places in
-- micro-flows.
--
-- The designer publishes an activity step as a Resource row of artefact type 2 whose BFRESOURCEDATA
-- holds the step's definition as its ".asd" file holds it: a Java-serialized
-- com.fennomex.bankfusion.core.MetaDataWrapper whose property table ("metaData", a java.util.Hashtable)
-- has "300" the step's resource id, "004" its name, "003" its description, "001" the class of the step,
-- "299" (some steps) the code generation provider, and the tables (Hashtables) of the step: "019" its
-- input tags, "020" its output tags, "021" its extension points and "022" its mappings. A tag is a
-- com.fennomex.bankfusion.core.attributes.Attribute (a SimpleWrappableImpl: a property table only) made
-- as the attribute type factory makes one from an attribute type of 00-core.sql: "004" the tag's name,
-- "018" the type's display name, "009" its com.fennomex.bankfusion.core.DataType, "303" the type id,
-- "047" how a screen shows it (com.fennomex.bankfusion.core.UIDisplayType: a text box) and, for string,
-- integer and boolean types, "010" the starting value.
-- The server hands these definitions to the designer: all of them after its login (command 3, the
-- palette), one by its resource id (command 35).
--
-- The steps: the framework steps every micro-flow is made of (StartFatom, EndFatom, the step holder
-- BPStep), the sub-micro-flow step BusinessProcess, the ScreenPresenceFatom that shows a step's
-- screen, and three activity steps of the runtime (with their implementations in BFTB_IMPLEMENTMAP):
-- GetBankFusionProperty, GetDefaultColumnSizeForDatatype and UpdateDefaultValue.
--
-- The functions below write the serialized form (object stream version 5) for the session of this
-- file only; each object is written in full (no back references).

\set published '2026-01-01 00:00:00'
\set appid 'BF'
\set steptype 2

\ir lib/java-serialisation.psql

-- A tag: an attribute (java-serialisation.psql) whose property table holds "004" the tag's name, "018"
-- the type's display name, "009" the data type, "303" the type id, "047" a text box and, for string,
-- integer and boolean types, "010" the starting value.
CREATE FUNCTION pg_temp.j_tag(tag_name TEXT, type_id TEXT, type_name TEXT, data_type INTEGER) RETURNS BYTEA
LANGUAGE SQL IMMUTABLE AS $$
    SELECT pg_temp.j_attribute(CASE WHEN pg_temp.j_initial_value(data_type) IS NULL THEN 5 ELSE 6 END,
        pg_temp.j_str('004') || pg_temp.j_str(tag_name)
        || pg_temp.j_str('018') || pg_temp.j_str(type_name)
        || pg_temp.j_str('009') || pg_temp.j_datatype(data_type)
        || pg_temp.j_str('303') || pg_temp.j_str(type_id)
        || pg_temp.j_str('047') || pg_temp.j_displaytype(0)
        || COALESCE(pg_temp.j_str('010') || pg_temp.j_initial_value(data_type), ''::BYTEA))
$$;

-- The steps: resource id, class, description, code generation provider (NULL for none).
CREATE TEMPORARY TABLE designer_step (id TEXT, class TEXT, description TEXT, provider TEXT);
INSERT INTO designer_step VALUES
    ('StartFatom', 'com.fennomex.bankfusion.servercommon.fatoms.StartFatom', 'First Step In Business Process',
     'com.fennomex.bpm.codegeneration.providers.StartFatomProvider'),
    ('EndFatom', 'com.fennomex.bankfusion.servercommon.fatoms.EndFatom', 'Final Step In A Business Process',
     'com.fennomex.bpm.codegeneration.providers.EISProvider'),
    ('BPStep', 'com.oblatro.bankfusion.subsystem.microflow.runtime.impl.BPStep', 'A step of a micro-flow', NULL),
    ('BusinessProcess', 'com.fennomex.bankfusion.servercommon.BusinessProcess',
     'Runs a published micro-flow as a step', NULL),
    ('ScreenPresenceFatom', 'com.fennomex.bankfusion.servercommon.fatoms.ScreenPresenceFatom',
     'Presents the screen of the step that follows it', NULL),
    ('GetBankFusionProperty', 'com.fennomex.bankfusion.steps.refimpl.GetBankFusionPropertyImpl',
     'Reads a property of the server: a Property row, else conf/bankfusion.properties', NULL),
    ('GetDefaultColumnSizeForDatatype', 'com.fennomex.bankfusion.steps.refimpl.GetDefaultColumnSizeForDatatypeImpl',
     'Gives the default column size of a data type', NULL),
    ('UpdateDefaultValue', 'com.fennomex.bankfusion.steps.refimpl.UpdateDefaultValueImpl',
     'Gives the default value of a data type', NULL);

-- The attribute types the tags are made from (as in 00-core.sql): id, display name, data type.
CREATE TEMPORARY TABLE designer_type (id TEXT, name TEXT, data_type INTEGER);
INSERT INTO designer_type VALUES
    ('ATTR_STRING', 'String', 1), ('ATTR_NUMBER', 'Number', 2), ('ATTR_DATE', 'Date', 4),
    ('ATTR_TIME', 'Time', 5), ('ATTR_DATETIME', 'DateTime', 6);

-- The tags: step, table ("019" input, "020" output), name, attribute type. The start step's input
-- tags are the values the runtime gives every micro-flow it starts.
CREATE TEMPORARY TABLE designer_tag (step TEXT, tag_table TEXT, name TEXT, type_id TEXT);
INSERT INTO designer_tag VALUES
    ('StartFatom', '019', 'DATETIME', 'ATTR_DATETIME'), ('StartFatom', '019', 'BANKLOGO', 'ATTR_STRING'),
    ('StartFatom', '019', 'SYSTEMTIME', 'ATTR_TIME'), ('StartFatom', '019', 'TIME', 'ATTR_TIME'),
    ('StartFatom', '019', 'LOCALE_VARIANT', 'ATTR_STRING'), ('StartFatom', '019', 'ISOCURRENCYCODE', 'ATTR_STRING'),
    ('StartFatom', '019', 'USERNAME', 'ATTR_STRING'), ('StartFatom', '019', 'BANKNAME', 'ATTR_STRING'),
    ('StartFatom', '019', 'INPUTMASK', 'ATTR_STRING'), ('StartFatom', '019', 'OUTPUTMASK', 'ATTR_STRING'),
    ('StartFatom', '019', 'SYSTEMDATE', 'ATTR_DATE'), ('StartFatom', '019', 'DATE', 'ATTR_DATE'),
    ('StartFatom', '019', 'WEBSERVICE_AVAILABILITY', 'ATTR_NUMBER'),
    ('StartFatom', '019', 'LOCALE_COUNTRY', 'ATTR_STRING'), ('StartFatom', '019', 'ACTIVEAUDITFATOMCOUNT', 'ATTR_NUMBER'),
    ('StartFatom', '019', 'PUBLISHNAME', 'ATTR_STRING'), ('StartFatom', '019', 'LOCALE_LANGUAGE', 'ATTR_STRING'),
    ('StartFatom', '019', 'BALANCEFROZEN', 'ATTR_NUMBER'), ('StartFatom', '019', 'BRANCHSORTCODE', 'ATTR_STRING'),
    ('StartFatom', '019', 'CHANNELID', 'ATTR_STRING'), ('StartFatom', '019', 'SYSTEMDATETIME', 'ATTR_DATETIME'),
    ('StartFatom', '019', 'CURRENTFREEZETIMESTAMP', 'ATTR_DATETIME'),
    ('StartFatom', '019', 'LASTFREEZETIMESTAMP', 'ATTR_DATETIME'),
    ('StartFatom', '019', 'NUMBEROFROWSFORPAGING', 'ATTR_NUMBER'),
    ('GetBankFusionProperty', '019', 'key', 'ATTR_STRING'),
    ('GetBankFusionProperty', '020', 'value', 'ATTR_STRING'),
    ('GetDefaultColumnSizeForDatatype', '019', 'datatype', 'ATTR_STRING'),
    ('GetDefaultColumnSizeForDatatype', '020', 'columnSize', 'ATTR_NUMBER'),
    ('UpdateDefaultValue', '019', 'datatype', 'ATTR_STRING'),
    ('UpdateDefaultValue', '020', 'defaultValue', 'ATTR_STRING');

-- Each step's definition: its tag tables, then the wrapper (the stream header is added when it is
-- stored).
CREATE TEMPORARY TABLE designer_definition AS
SELECT s.id, s.class, s.description,
       pg_temp.j_wrapper(CASE WHEN s.provider IS NULL THEN 8 ELSE 9 END,
           pg_temp.j_str('300') || pg_temp.j_str(s.id)
           || pg_temp.j_str('004') || pg_temp.j_str(s.id)
           || pg_temp.j_str('003') || pg_temp.j_str(s.description)
           || pg_temp.j_str('001') || pg_temp.j_str(s.class)
           || COALESCE(pg_temp.j_str('299') || pg_temp.j_str(s.provider), ''::BYTEA)
           || pg_temp.j_str('019') || pg_temp.j_table(
               (SELECT count(*) FROM designer_tag g WHERE g.step = s.id AND g.tag_table = '019')::INTEGER,
               (SELECT string_agg(pg_temp.j_str(g.name) || pg_temp.j_tag(g.name, t.id, t.name, t.data_type), ''::BYTEA
                                  ORDER BY g.name)
                FROM designer_tag g JOIN designer_type t ON t.id = g.type_id
                WHERE g.step = s.id AND g.tag_table = '019'))
           || pg_temp.j_str('020') || pg_temp.j_table(
               (SELECT count(*) FROM designer_tag g WHERE g.step = s.id AND g.tag_table = '020')::INTEGER,
               (SELECT string_agg(pg_temp.j_str(g.name) || pg_temp.j_tag(g.name, t.id, t.name, t.data_type), ''::BYTEA
                                  ORDER BY g.name)
                FROM designer_tag g JOIN designer_type t ON t.id = g.type_id
                WHERE g.step = s.id AND g.tag_table = '020'))
           || pg_temp.j_str('021') || pg_temp.j_table(0, NULL)
           || pg_temp.j_str('022') || pg_temp.j_table(0, NULL)) AS definition
FROM designer_step s;

-- The steps as published artefacts.
INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFRESOURCEDATA, BFDISPLAYNAME, BFDESCRIPTION, BFAPPLICATIONID, BFLASTPUBLISHED,
     BFENABLED, BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
SELECT 'AS_' || d.id, d.id, :steptype, '\xaced0005'::BYTEA || d.definition, d.id, d.description, :'appid', CAST(:'published' AS TIMESTAMP),
       1, 0, 0, 0
FROM designer_definition d;

-- The implementations of the runtime's activity steps among them.
INSERT INTO BANKFUSION.BFTB_IMPLEMENTMAP
    (BFMAPIDPK, BFRESOURCEID, BFFQCNIMPLEMENTATION, BFFQCNINTERFACE, BFARTEFACTTYPE, BFAPPLICATIONID)
SELECT d.id || '_' || :steptype, d.id, d.class, 'com.fennomex.bankfusion.steps.refimpl.I' || d.id, :steptype, :'appid'
FROM designer_definition d
WHERE d.class LIKE 'com.fennomex.bankfusion.steps.refimpl.%';

-- The expression MaturityDate (its compiled class is in 35-expressions.sql), published with its
-- definition as the designer reads it (command 54, by the expression's id): a MetaDataWrapper with
-- "300", "004" and "018" the expression's id and "006" a table holding under "Attribute" the
-- expression's attribute, an attribute of the type ATTR_EXPRESSION with "004" its name, "003" its
-- description, "089" the type it returns, "112" its text and "113" its inputs by name (tags of their
-- attribute types, named as the class reads its input parameters). It is filed in a category of
-- expressions of the system's artefacts, where the designer's expression dialog lists it.
\set exptype 9
\set expid 'MaturityDate'
\set expdesc 'The date a term of years starting on a date ends'
\set expreturn 'Date'
\set exptext 'AddMonthsToDate(StartDate, TermYears * 12, "Y")'
\set expcat 'SYSTEMEXPRESSIONS'
\set expcatname 'Expressions'
\set syscat 'SYSTEM'

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFRESOURCEDATA, BFDISPLAYNAME, BFDESCRIPTION, BFAPPLICATIONID, BFLASTPUBLISHED,
     BFENABLED, BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
VALUES ('EX_' || :'expid', :'expid', :exptype,
        '\xaced0005'::BYTEA || pg_temp.j_wrapper(4,
            pg_temp.j_str('300') || pg_temp.j_str(:'expid')
            || pg_temp.j_str('004') || pg_temp.j_str(:'expid')
            || pg_temp.j_str('018') || pg_temp.j_str(:'expid')
            || pg_temp.j_str('006') || pg_temp.j_table(1, pg_temp.j_str('Attribute') || pg_temp.j_attribute(8,
                pg_temp.j_str('004') || pg_temp.j_str(:'expid')
                || pg_temp.j_str('003') || pg_temp.j_str(:'expdesc')
                || pg_temp.j_str('018') || pg_temp.j_str('Expression')
                || pg_temp.j_str('009') || pg_temp.j_datatype(24)
                || pg_temp.j_str('303') || pg_temp.j_str('ATTR_EXPRESSION')
                || pg_temp.j_str('089') || pg_temp.j_str(:'expreturn')
                || pg_temp.j_str('112') || pg_temp.j_str(:'exptext')
                || pg_temp.j_str('113') || pg_temp.j_table(2,
                    pg_temp.j_str('StartDate') || pg_temp.j_tag('StartDate', 'ATTR_DATE', 'Date', 4)
                    || pg_temp.j_str('TermYears') || pg_temp.j_tag('TermYears', 'ATTR_NUMBER', 'Number', 2))))),
        :'expid', :'expdesc', :'appid', CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0);

INSERT INTO BANKFUSION.BFTB_CATEGORISATION (BFCATEGORYIDPK, BFDISPLAYNAME, BFPARENTID, BFISMANDATORY)
VALUES (:'expcat', :'expcatname', :'syscat', 'Y');

INSERT INTO BANKFUSION.BFTB_CATEGORYARTEFACTLINK (BFLINKIDPK, BFARTEFACTNAME, BFAPPLICATIONID, BFCATEGORYID, BFARTEFACTID)
VALUES (:'expcat' || '-' || :'expid', :'expid', :'appid', :'expcat', :'expid');
