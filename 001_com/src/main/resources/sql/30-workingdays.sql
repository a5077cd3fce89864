-- Working-day calendars: the non-working days of each context (business object NonWorkingDay,
-- read by BOBasedContextProviderPersistence through FrameworkFinderMethods).
-- A row links a context (f_CONTEXT = context provider id of conf/workingdays/policy.xml, f_VALUE =
-- the context value, e.g. a branch sort code) to a profile of the policy (f_PROFILEID, e.g.
-- STANDARD: weekends and the yearly holidays) and makes f_SPECIFICDATE a non-working day of the
-- context; a row with an empty f_PROFILEID adds its date alone. f_OPERATIONALLEVEL 0 closes the
-- day for every operational level.

CREATE TABLE BANKFUSION.BFTB_NONWORKINGDAY (
    BFNONWORKINGDAYIDPK VARCHAR(64) NOT NULL PRIMARY KEY,
    BFCONTEXT VARCHAR(64) NOT NULL,
    BFVALUE VARCHAR(64) NOT NULL,
    BFPROFILEID VARCHAR(64) NOT NULL DEFAULT '',
    BFSPECIFICDATE DATE NOT NULL,
    BFOPERATIONALLEVEL INTEGER NOT NULL DEFAULT 0,
    BFDESCRIPTION VARCHAR(255),
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE INDEX BFIX_NONWORKINGDAY_CONTEXT ON BANKFUSION.BFTB_NONWORKINGDAY (BFCONTEXT, BFVALUE);

-- Seed: branch :branch works to profile STANDARD, with one extra closed day in each form.
\set context 'BRANCH'
\set branch '00000001'
\set profile 'STANDARD'
\set holiday1 '2026-06-15'
\set holiday2 '2026-08-31'

INSERT INTO BANKFUSION.BFTB_NONWORKINGDAY
    (BFNONWORKINGDAYIDPK, BFCONTEXT, BFVALUE, BFPROFILEID, BFSPECIFICDATE, BFOPERATIONALLEVEL, BFDESCRIPTION)
VALUES
    (:'context' || '-' || :'branch' || '-1', :'context', :'branch', :'profile', CAST(:'holiday1' AS DATE), 0, 'Bank holiday'),
    (:'context' || '-' || :'branch' || '-2', :'context', :'branch', '', CAST(:'holiday2' AS DATE), 0, 'Branch closed');
