-- Expressions: the expression MaturityDate, published as its compiled class.
--
-- An expression is a class extending servercommon.expression.AbstractExpression; ExpressionHelper.execute
-- (class name, input parameters, env) has the expression handler of the persistence subsystem (id 111) load
-- it by class name from BFTB_CODERESOURCE (BFARTEFACTID = class name) into the universal class loader.
-- The class is in 001_com/src/main/resources/expressions/classes, compiled (javac --release 17, against
-- 001_com) from the source beside it in expressions/src; its bytes are read from there when this file is
-- loaded (psql runs in the repository's top folder).

\set published '2026-01-01 00:00:00'
\set appid 'BF'
\set exptype 9
\set expid 'MaturityDate'
\set expclass 'com.fennomex.bankfusion.expressions.MaturityDate'
\set expclassdata `base64 -w0 001_com/src/main/resources/expressions/classes/com/fennomex/bankfusion/expressions/MaturityDate.class`

INSERT INTO BANKFUSION.BFTB_CODERESOURCE
    (BFIDPK, BFARTEFACTID, BFCLASSDATA, BFAPPLICATIONID, BFDATEPUBLISHED, BFTYPE, BFGROUPREFERENCE)
VALUES ('CR_' || :'expclass', :'expclass', decode(:'expclassdata', 'base64'), :'appid',
        CAST(:'published' AS TIMESTAMP), :exptype, :'expid');
