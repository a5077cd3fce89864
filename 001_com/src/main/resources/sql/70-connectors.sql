-- Outside connectors: the event codes that the branch steps raise as business events
-- (business object "EventCode"; the message texts come from the message bundles). Forcing branches
-- online (ForceBranchesOnline) reports each branch whose host does not answer (11400220, error),
-- no selected branch (11400094, error) and the end of a run (10300245, information, collected with
-- the microflow's events).
\set module 'OFFLINE'

INSERT INTO BANKFUSION.BFTB_EVENTCODE
    (BFEVENTCODEIDPK, BFEVENTCODENUMBER, BFSEVERITY, BFCOLLECTIBLE, BFHANDLEABLE, BFHOSTMODULEID, BFDESCRIPTION)
VALUES
    ('10300245', 10300245, 'I', 1, 0, :'module', 'Branches forced online'),
    ('11400220', 11400220, 'E', 1, 0, :'module', 'Branch host not reachable'),
    ('11400094', 11400094, 'E', 0, 0, :'module', 'No branch selected to force online');
