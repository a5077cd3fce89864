-- The designer's micro-flow editor: alternate flows of a step and sub-micro-flow steps.
--
-- The event code of the default flow (business object "EventCode", event number 10300082, id
-- E_DEFAULT_FLOW, as the designer names it when it is missing): the alternate flows dialog of a step
-- asks for it (command 125) and puts it under a flow, once for each severity ticked, to make that
-- flow the one the step takes on any event of the severity. It must be handleable to be moved
-- between flows. Its message is its description (no message row per locale).
\set defaultflowid 'E_DEFAULT_FLOW'
\set defaultflownumber 10300082
\set defaultflowseverity 'E'
\set defaultflowdesc 'Default Flow'

INSERT INTO BANKFUSION.BFTB_EVENTCODE
    (BFEVENTCODEIDPK, BFEVENTCODENUMBER, BFSEVERITY, BFCOLLECTIBLE, BFHANDLEABLE, BFDESCRIPTION)
VALUES (:'defaultflowid', :defaultflownumber, :'defaultflowseverity', 0, 1, :'defaultflowdesc');

-- The sub-micro-flow step BusinessProcess published again, after 86-designer-editor.sql, with the
-- input tag the runtime and the designer read the id of the micro-flow it runs from: MICROFLOW_ID,
-- a tag of the attribute type ATTR_ID ("Microflow ID to Execute"). The runtime builds the step for a
-- micro-flow from this definition (command 1: the micro-flow's tags added, MICROFLOW_ID set to its
-- id), and the designer synchronises a placed step by it. The definition is a MetaDataWrapper as in
-- 86-designer-editor.sql ("300" id, "004" name, "003" description, "001" class, "299" the code
-- generation provider of the step, "019" input tags, "020" output tags, "021" extension points,
-- "022" mappings), written here in the serialized form (object stream version 5), each object in
-- full (no back references).
\set published '2026-01-02 00:00:00'
\set appid 'BF'
\set steptype 2
\set stepid 'BusinessProcess'
\set stepclass 'com.fennomex.bankfusion.servercommon.BusinessProcess'
\set stepdesc 'Runs a published micro-flow as a step'
\set stepprovider 'com.fennomex.bpm.codegeneration.providers.BusinessProcessProvider'
\set tagname 'MICROFLOW_ID'
\set tagdesc 'Microflow ID to Execute'
\set tagtypeid 'ATTR_ID'
\set tagtypename 'ID'
\set tagdatatype 1

\ir lib/java-serialisation.psql

-- A tag: an attribute (java-serialisation.psql) whose property table holds "004" its name, "003" its
-- description, "018" the type's display name, "009" the data type, "303" the type id, "047" a text box,
-- "010" the starting value "".
CREATE FUNCTION pg_temp.j_string_tag(tag_name TEXT, tag_desc TEXT, type_id TEXT, type_name TEXT, data_type INTEGER)
RETURNS BYTEA LANGUAGE SQL IMMUTABLE AS $$
    SELECT pg_temp.j_attribute(7,
        pg_temp.j_str('004') || pg_temp.j_str(tag_name)
        || pg_temp.j_str('003') || pg_temp.j_str(tag_desc)
        || pg_temp.j_str('018') || pg_temp.j_str(type_name)
        || pg_temp.j_str('009') || pg_temp.j_datatype(data_type)
        || pg_temp.j_str('303') || pg_temp.j_str(type_id)
        || pg_temp.j_str('047') || pg_temp.j_displaytype(0)
        || pg_temp.j_str('010') || pg_temp.j_str(''))
$$;

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFRESOURCEDATA, BFDISPLAYNAME, BFDESCRIPTION, BFAPPLICATIONID, BFLASTPUBLISHED,
     BFENABLED, BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
VALUES ('AS_' || :'stepid' || '_2', :'stepid', :steptype,
        '\xaced0005'::BYTEA || pg_temp.j_wrapper(9,
            pg_temp.j_str('300') || pg_temp.j_str(:'stepid')
            || pg_temp.j_str('004') || pg_temp.j_str(:'stepid')
            || pg_temp.j_str('003') || pg_temp.j_str(:'stepdesc')
            || pg_temp.j_str('001') || pg_temp.j_str(:'stepclass')
            || pg_temp.j_str('299') || pg_temp.j_str(:'stepprovider')
            || pg_temp.j_str('019') || pg_temp.j_table(1, pg_temp.j_str(:'tagname')
                || pg_temp.j_string_tag(:'tagname', :'tagdesc', :'tagtypeid', :'tagtypename', :tagdatatype))
            || pg_temp.j_str('020') || pg_temp.j_table(0, NULL)
            || pg_temp.j_str('021') || pg_temp.j_table(0, NULL)
            || pg_temp.j_str('022') || pg_temp.j_table(0, NULL)),
        :'stepid', :'stepdesc', :'appid', CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0);
