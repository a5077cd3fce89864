-- Core schema of the runtime: the repository tables the persistence service reads at start and the
-- tables of the core business objects (schema BANKFUSION; table and column names as the mapping
-- classes com.fennomex.bankfusion.bo.refimpl.BO<Name>HBM say: BFTB_<NAME>, key BF<KEY>PK, a column
-- BF<ATTRIBUTE> per attribute, VERSIONNUM for optimistic locking).
CREATE SCHEMA IF NOT EXISTS BANKFUSION;

-- The repository of published artefacts (business object "Resource"): one row per artefact and
-- publication; BFTYPE is the artefact type (conf/artefacts_types.properties), BFARTEFACTID its id.
-- At start the persistence service maps every business object that has a row of type 3, 4, 5 or 25
-- (the newest per artefact id): through the class <BFDATA>.BO<id>HBM, or through the hbm.xml of
-- BFRESOURCEDATARUNTIME when the row has one. A row with a BFDESCRIPTION only makes the artefact an
-- alias of the BO named there.
CREATE TABLE BANKFUSION.BFTB_RESOURCE (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFRESOURCEDATA BYTEA,
    BFDESCRIPTION VARCHAR,
    BFLOCALE VARCHAR,
    BFEXPIRYDATETIME TIMESTAMP,
    BFARTFACCESSMODIFIER VARCHAR,
    BFARTFNAMESPACE VARCHAR,
    BFAPPLICATIONID VARCHAR,
    BFNAMESPACE VARCHAR,
    BFCUSTOMERTYPE VARCHAR,
    BFAPPLICATIONVERSION VARCHAR,
    BFSECONDBOID VARCHAR,
    BFSCHEMANAME VARCHAR,
    BFCHANNEL VARCHAR,
    BFSCMVERSION VARCHAR,
    BFDATEMODIFIED DATE,
    BFDATA VARCHAR,
    BFSCMLOCATION VARCHAR,
    BFTYPE INTEGER NOT NULL DEFAULT 0,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFISACTIVE VARCHAR,
    BFUSERID VARCHAR,
    BFDISPLAYNAME VARCHAR,
    BFASSOCIATEDPRODUCTS VARCHAR,
    BFRETURNTYPE VARCHAR,
    BFREGION VARCHAR,
    BFWSDLVERSION VARCHAR,
    BFORGANISATION VARCHAR,
    BFURL VARCHAR,
    BFPARENTID VARCHAR,
    BFPRIMARYBOID VARCHAR,
    BFRESOURCETEXT VARCHAR,
    BFWSARTEFACT VARCHAR,
    BFLASTPUBLISHED TIMESTAMP,
    BFARTFDEPRECATEDFLAG INTEGER NOT NULL DEFAULT 0,
    BFENABLED INTEGER NOT NULL DEFAULT 0,
    BFDATECREATED DATE,
    BFARTEFACTID VARCHAR,
    BFEXTERNALINVOCATION INTEGER NOT NULL DEFAULT 0,
    BFRESOURCEDATARUNTIME BYTEA,
    BFACTIVATIONDATETIME TIMESTAMP,
    BFBOGLOBAL INTEGER NOT NULL DEFAULT 0,
    BFICONIMAGE VARCHAR
);

-- Generated classes published to the repository (business object "CodeResource"): the bytes of the
-- class BFARTEFACTID in BFCLASSDATA.
CREATE TABLE BANKFUSION.BFTB_CODERESOURCE (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFCLASSDATA BYTEA,
    BFAPPLICATIONID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFDATEPUBLISHED TIMESTAMP,
    BFLOCALE VARCHAR,
    BFSCMLOCATION VARCHAR,
    BFASSOCIATEDPRODUCTS VARCHAR,
    BFACTIVATIONDATETIME TIMESTAMP,
    BFARTEFACTID VARCHAR,
    BFTYPE INTEGER NOT NULL DEFAULT 0,
    BFORGANISATION VARCHAR,
    BFUSERID VARCHAR,
    BFCHANNEL VARCHAR,
    BFGROUPREFERENCE VARCHAR,
    BFREGION VARCHAR,
    BFSCMVERSION VARCHAR,
    BFCUSTOMERTYPE VARCHAR,
    BFAPPLICATIONVERSION VARCHAR,
    BFEXPIRYDATETIME TIMESTAMP
);

-- Implementation map (business object "ImplementationMap"): interface to implementing class per
-- artefact.
CREATE TABLE BANKFUSION.BFTB_IMPLEMENTMAP (
    BFMAPIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFRESOURCEID VARCHAR,
    BFFQCNIMPLEMENTATION VARCHAR,
    BFFQCNINTERFACE VARCHAR,
    BFARTEFACTTYPE INTEGER NOT NULL DEFAULT 0,
    BFAPPLICATIONID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Zones (business object "Zone"); one row, the default zone (seed below).
CREATE TABLE BANKFUSION.BFTB_ZONE (
    BFNAMEPK VARCHAR NOT NULL PRIMARY KEY,
    BFSEPARATOR VARCHAR,
    BFDATASOURCENAME VARCHAR,
    BFRECCREATEDON TIMESTAMP,
    BFRECLASTMODIFIEDDATE TIMESTAMP,
    BFRECCREATEDBY VARCHAR,
    BFCOBISRUNNING SMALLINT,
    BFSYSTEMPREFIX VARCHAR,
    BFDESCRIPTION VARCHAR,
    BFRECAPPROVEDDATE TIMESTAMP,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFLIBRARYPREFIX VARCHAR,
    BFRECSYSDATE TIMESTAMP,
    BFCALENDAR VARCHAR,
    BFRECAPPROVEDBY VARCHAR,
    BFRECLASTMODIFIEDBY VARCHAR
);

-- XSD attribute types generated for business objects (business object "BOMapper").
CREATE TABLE BANKFUSION.BFTB_BOMAPPER (
    BFARTEFACTIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFDISPLAYNAME VARCHAR,
    BFANYTYPEMAPFLAG CHAR(1) NOT NULL DEFAULT 'N',
    BFUDFENABLEDANYTYPE VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFISUDFENABLED CHAR(1) NOT NULL DEFAULT 'N',
    BFBASEXSD VARCHAR,
    BFAPPLICATIONID VARCHAR,
    BFMAPDATA BYTEA
);

-- Business objects whose records carry the audit columns (business object "AuditBO"). No row: no BO is
-- audited.
CREATE TABLE BANKFUSION.BFTB_AUDITBO (
    BFNAMEPK VARCHAR NOT NULL PRIMARY KEY,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Categories (business object "Category").
CREATE TABLE BANKFUSION.BFTB_CATEGORY (
    BFCATEGORYIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFDESCRIPTION VARCHAR,
    BFAPPLICATIONID VARCHAR,
    BFCATEGORYTYPE VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Currencies (business object "Currency"), keyed by ISO currency code.
CREATE TABLE BANKFUSION.BFTB_CURRENCY (
    BFISOCURRENCYCODEPK VARCHAR NOT NULL PRIMARY KEY,
    BFDEBITMULTIPLEOFCONSTANT INTEGER NOT NULL DEFAULT 0,
    BFROUNDINGMETHOD INTEGER NOT NULL DEFAULT 0,
    BFDEBITROUNDINGMETHOD INTEGER NOT NULL DEFAULT 0,
    BFTHRESHOLDAMT NUMERIC,
    BFSHORTDESCRIPTION VARCHAR,
    BFCOINSDENOMDESC9 VARCHAR,
    BFCOINSDENOMDESC8 VARCHAR,
    BFCOINSDENOMDESC7 VARCHAR,
    BFESTDATE DATE,
    BFCOINSDENOMDESC6 VARCHAR,
    BFCREDITROUNDINGMETHOD INTEGER NOT NULL DEFAULT 0,
    BFNOTESDENOMDESC10 VARCHAR,
    BFCOINSDENOMDESC5 VARCHAR,
    BFSWTADVICEDAYS INTEGER NOT NULL DEFAULT 0,
    BFCOINSDENOMDESC4 VARCHAR,
    BFCOINSDENOMDESC3 VARCHAR,
    BFCOINSDENOMDESC2 VARCHAR,
    BFDECIMALCHAR VARCHAR,
    BFCOINSDENOMDESC1 VARCHAR,
    BFISACTIVE CHAR(1) NOT NULL DEFAULT 'N',
    BFMULTIPLEOFCONSTANT INTEGER NOT NULL DEFAULT 0,
    BFTOLERANCE INTEGER NOT NULL DEFAULT 0,
    BFSWTCURRENCYINDICATOR VARCHAR,
    BFCREDITMULTIPLEOFCONSTANT INTEGER NOT NULL DEFAULT 0,
    BFREPORTMASK VARCHAR,
    BFSEPARATORCHAR VARCHAR,
    BFDIGITTITLE18 VARCHAR,
    BFDIGITTITLE17 VARCHAR,
    BFDIGITTITLE16 VARCHAR,
    BFOUTPUTMASK VARCHAR,
    BFDIGITTITLE15 VARCHAR,
    BFDIGITTITLE14 VARCHAR,
    BFDIGITTITLE13 VARCHAR,
    BFDIGITTITLE12 VARCHAR,
    BFINPUTMASK VARCHAR,
    BFDIGITTITLE11 VARCHAR,
    BFDIGITTITLE10 VARCHAR,
    BFNumericISOCurrencyCode VARCHAR,
    BFZONE VARCHAR,
    BFCURRENCYNAME VARCHAR,
    BFYEARDAYS INTEGER NOT NULL DEFAULT 0,
    BFDIGITTITLE09 VARCHAR,
    BFDIGITTITLE08 VARCHAR,
    BFDIGITTITLE07 VARCHAR,
    BFDIGITTITLE06 VARCHAR,
    BFDIGITTITLE05 VARCHAR,
    BFCOUNTRYNAME VARCHAR,
    BFISTOURISTCURRENCY CHAR(1) NOT NULL DEFAULT 'N',
    BFDIGITTITLE04 VARCHAR,
    BFDIGITTITLE03 VARCHAR,
    BFDIGITTITLE02 VARCHAR,
    BFNOTESDENOMDESC9 VARCHAR,
    BFDIGITTITLE01 VARCHAR,
    BFNOTESDENOMDESC8 VARCHAR,
    BFNOTESDENOMDESC7 VARCHAR,
    BFNOTESDENOMDESC6 VARCHAR,
    BFMINIMUMUNIT INTEGER NOT NULL DEFAULT 0,
    BFNOTESDENOMDESC5 VARCHAR,
    BFNOTESDENOMDESC4 VARCHAR,
    BFDECIMALSTITLE VARCHAR,
    BFNOTESDENOMDESC3 VARCHAR,
    BFNOTESDENOMDESC2 VARCHAR,
    BFCURRENCYSCALE INTEGER NOT NULL DEFAULT 0,
    BFNUMERICCODE INTEGER NOT NULL DEFAULT 0,
    BFNOTESDENOMDESC1 VARCHAR,
    BFCOINSDENOMDESC10 VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);
-- Recorded changes of BO fields (business object "BOHistory", see conf/persistence/recordBO.xml).
CREATE TABLE BANKFUSION.BFTB_BOHISTORY (
    BFBOHISTORYIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFBUSOBJNAME VARCHAR,
    BFFIELDNAME VARCHAR,
    BFFIELDTYPE VARCHAR,
    BFNEWVALUE VARCHAR,
    BFOLDVALUE VARCHAR,
    BFPKOFBO VARCHAR,
    BFOPERATEDBY VARCHAR,
    BFOPERATEDDATE TIMESTAMP,
    BFAPPROVEDBY VARCHAR,
    BFAPPROVEDDATE TIMESTAMP,
    BFCREATIONSYSDATE TIMESTAMP,
    BFBRANCHSORTCODE VARCHAR,
    BFOPERTYPE VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Artefact substitution rules of the rules engine (business object "ArtefactMapping").
CREATE TABLE BANKFUSION.BFTB_ARTEFACTMAPPING (
    BFMAPPINGIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFARTEFACTTYPE INTEGER NOT NULL DEFAULT 0,
    BFVALIDTO DATE,
    BFARTEFACTNAMESPACE VARCHAR,
    BFRESOURCEID VARCHAR,
    BFARTEFACTID VARCHAR,
    BFARTEFACTVERSION VARCHAR,
    BFVALIDFROM DATE,
    BFARTEFACTLOCATION VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Relations between artefacts (business object "ArtefactsRelation").
CREATE TABLE BANKFUSION.BFTB_ArtefactsRelation (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFCHILDID VARCHAR,
    BFPARENTID VARCHAR,
    BFOCCURANCES VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Links between resources (business object "ResourceLink").
CREATE TABLE BANKFUSION.BFTB_ResourceLink (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFRESTYPE VARCHAR,
    BFRESDISPNAME VARCHAR,
    BFRESDESCN VARCHAR,
    BFRESDATE DATE,
    BFRESNAME VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Recording of the artefacts microflows use (business objects "RecordedMicroflows", "RecordedQueries",
-- "RecordedChildArtefacts").
CREATE TABLE BANKFUSION.BFTB_RECORDEDMICROFLOWS (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFMFID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_RECORDEDQUERIES (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFPAGINGDATA BYTEA,
    BFQUERYBONAME VARCHAR,
    BFMFID VARCHAR,
    BFPARAMS BYTEA,
    BFWHERECLAUSE VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_RECORDEDCHILDARTEFACTS (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFARTEFACTTYPE INTEGER NOT NULL DEFAULT 0,
    BFMFID VARCHAR,
    BFARTEFACTFETCHBONAME VARCHAR,
    BFAPPLICATIONID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFARTEFACTID VARCHAR
);

-- Runtime properties kept in the database (business object "Property").
CREATE TABLE BANKFUSION.BFTB_PROPERTY (
    BFPROPIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFRECCREATEDBY VARCHAR,
    BFBANKID VARCHAR,
    BFAPPLICATIONID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFKEY VARCHAR,
    BFRECLASTMODIFIEDBY VARCHAR,
    BFVALUE VARCHAR,
    BFBRANCHID VARCHAR,
    BFCATEGORY VARCHAR,
    BFPOSSIBLEVALUES VARCHAR,
    BFDESCRIPTION VARCHAR,
    BFUSERID VARCHAR,
    BFRECSYSDATE TIMESTAMP,
    BFRECAPPROVEDBY VARCHAR,
    BFRECCREATEDON TIMESTAMP,
    BFVISIBLE CHAR(1) NOT NULL DEFAULT 'N',
    BFRECLASTMODIFIEDDATE TIMESTAMP,
    BFRECAPPROVEDDATE TIMESTAMP,
    BFDEFAULTVALUES VARCHAR
);

-- Auto numbering (business objects "AutoNumber" and "BranchAutoNumber").
CREATE TABLE BANKFUSION.BFTB_AUTONUMBER (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFIDVALUE INTEGER NOT NULL DEFAULT 0,
    BFPADCHAR VARCHAR,
    BFPADLENGTH INTEGER NOT NULL DEFAULT 0,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_BRANCHAUTONUMBER (
    BFBRANCHAUTONUMBERIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFRANGETO INTEGER NOT NULL DEFAULT 0,
    BFRANGEFROM INTEGER NOT NULL DEFAULT 0,
    BFOBJECTNAME VARCHAR,
    BFCURRENTVALUE INTEGER NOT NULL DEFAULT 0,
    BFBRANCHSORTCODE VARCHAR,
    BFPRODUCTID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Business date changes and saved system tags (business objects "BusinessDateLog", "PersistentTags").
CREATE TABLE BANKFUSION.BFTB_BUSINESSDATELOG (
    BFBUSINESSDATEIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFPAUSEDDATE TIMESTAMP,
    BFUSERID VARCHAR,
    BFDATEOFFSET TIMESTAMP,
    BFZONE VARCHAR,
    BFPAUSEDSTATUS VARCHAR,
    BFTIMEOCCURRED TIMESTAMP,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_PERSISTENTTAGS (
    BFPERSISTENTTAGSIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFBASECURRENCYCODE VARCHAR,
    BFISATMONLINE VARCHAR,
    BFLASTFREEZETIME TIMESTAMP,
    BFPAUSEDDATE TIMESTAMP,
    BFAUTHENTICATEWEBSERVICES INTEGER NOT NULL DEFAULT 0,
    BFBALANCEFROZEN INTEGER NOT NULL DEFAULT 0,
    BFDATEOFFSET TIMESTAMP,
    BFISPAUSED VARCHAR,
    BFWEBSERVICEAVAILABILITY INTEGER NOT NULL DEFAULT 0,
    BFCURRENTFREEZETIME TIMESTAMP,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Objects replicated to the other cluster nodes (business object "ObjectReplication").
CREATE TABLE BANKFUSION.BFTB_OBJECTREPLICATION (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFREPLICATIONDATA BYTEA,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- User defined fields: services, validators and screens (business objects "UDFServiceInformation",
-- "UDFValidatorInformation", "UDFBOScreenAssociation", "ValidatorInformation").
CREATE TABLE BANKFUSION.BFTB_UDFSERVICEINFORMATION (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFARTEFACTNAME VARCHAR,
    BFDISPLAYNAME VARCHAR,
    BFDESCRIPTION VARCHAR,
    BFIMPLEMENTATIONTYPE INTEGER NOT NULL DEFAULT 0,
    BFSERVICETYPEID INTEGER NOT NULL DEFAULT 0,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_UDFVALIDATORINFORMATION (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFASSOCIATEDBO VARCHAR,
    BFSERVICEID VARCHAR,
    BFISCUSTOMVALIDATOR CHAR(1) NOT NULL DEFAULT 'N',
    BFUDFNAME VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFVALIDATORNAME VARCHAR
);

CREATE TABLE BANKFUSION.BFTB_UDFBOSCREENASSOCIATION (
    BFASSOCIATIONIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFSCREENNAME VARCHAR,
    BFBUSINESSOBJECTNAME VARCHAR,
    BFAPPLICATIONID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_VALIDATORINFORMATION (
    BFVALIDATORNAMEPK VARCHAR NOT NULL PRIMARY KEY,
    BFCLASSNAME VARCHAR,
    BFISCUSTOMVALIDATOR CHAR(1) NOT NULL DEFAULT 'N',
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);
-- Event codes and their messages per locale (business objects "EventCode", "EventCodeMessage"): the
-- message of an event is read here first and from the message bundles when there is no row.
CREATE TABLE BANKFUSION.BFTB_EVENTCODE (
    BFEVENTCODEIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFRECCREATEDBY VARCHAR,
    BFHANDLEABLE INTEGER NOT NULL DEFAULT 0,
    BFHOSTMODULEID VARCHAR,
    BFRECLASTMODIFIEDBY VARCHAR,
    BFEVENTCODENUMBER INTEGER NOT NULL DEFAULT 0,
    BFISREADONLY INTEGER NOT NULL DEFAULT 0,
    BFDESCRIPTION VARCHAR,
    BFRECSYSDATE TIMESTAMP,
    BFRECAPPROVEDBY VARCHAR,
    BFHANDLER VARCHAR,
    BFRECCREATEDON TIMESTAMP,
    BFRECLASTMODIFIEDDATE TIMESTAMP,
    BFCOLLECTIBLE INTEGER NOT NULL DEFAULT 0,
    BFSEVERITY VARCHAR,
    BFRECAPPROVEDDATE TIMESTAMP,
    BFFRONTOFFICEID VARCHAR,
    BFOVERIDESEVERITY VARCHAR,
    BFUSERCONFIGURABLE INTEGER NOT NULL DEFAULT 0,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_EVENTCODEMESSAGE (
    BFEVENTCODEMESSAGEIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFDESIGNTIMEMESSAGE VARCHAR,
    BFRUNTIMEMESSAGE VARCHAR,
    BFRECCREATEDON TIMESTAMP,
    BFRECLASTMODIFIEDDATE TIMESTAMP,
    BFRECCREATEDBY VARCHAR,
    BFEVENTCODEID VARCHAR,
    BFRECAPPROVEDDATE TIMESTAMP,
    BFLOCALE VARCHAR,
    BFRECSYSDATE TIMESTAMP,
    BFRECAPPROVEDBY VARCHAR,
    BFRECLASTMODIFIEDBY VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- The environment of each node (business object "VersionControl"), one row per server address,
-- written by the version service at start.
CREATE TABLE BANKFUSION.BFTB_VERSIONCONTROL (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFAPPDBVERSION VARCHAR,
    BFSERVERADDRESS VARCHAR,
    BFDATABASE VARCHAR,
    BFOSVERSION VARCHAR,
    BFAPPSERVER VARCHAR,
    BFCOMPLIANTBFDBVERSION VARCHAR,
    BFAPPNAME VARCHAR,
    BFJAVAVERSION VARCHAR,
    BFVERSION VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- The installed components and their versions (business objects "ComponentVersion" and
-- "ComponentVersionHistory"), read by the version service.
CREATE TABLE BANKFUSION.BFTB_COMPONENTVERSION (
    BFCOMPONENTIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFCOMPONENTVERSION VARCHAR,
    BFPATCHID VARCHAR,
    BFSCMVERSION VARCHAR,
    BFMODIFIEDDATE TIMESTAMP,
    BFMODULEID VARCHAR,
    BFAPPLICATIONID VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE BANKFUSION.BFTB_COMPONENTVERSIONHISTORY (
    BFCOMPONENTHISTORYPK VARCHAR NOT NULL PRIMARY KEY,
    BFCOMPONENTID VARCHAR,
    BFCOMPONENTVERSION VARCHAR,
    BFMODIFIEDDATE TIMESTAMP,
    BFMODULEID VARCHAR,
    BFSCMVERSION VARCHAR,
    BFDESCRIPTION VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0,
    BFPATCHID VARCHAR,
    BFUSERNAME VARCHAR,
    BFAPPLICATIONID VARCHAR
);

-- The nodes of the cluster and their JMX addresses (business object "Cluster"), written by the
-- cluster service when objects are replicated.
CREATE TABLE BANKFUSION.BFTB_CLUSTER (
    BFIDPK VARCHAR NOT NULL PRIMARY KEY,
    BFADAPTORURL VARCHAR,
    BFSTARTTIME TIMESTAMP,
    BFIPADDRESS VARCHAR,
    BFCONNECTORURL VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- The branches of the bank (business object "Branch"): name, zone, locale and time zone of each
-- branch, read at login and by the system information service.
CREATE TABLE BANKFUSION.BFTB_BRANCH (
    BFBRANCHSORTCODEPK VARCHAR NOT NULL PRIMARY KEY,
    BFRANGEFROM INTEGER NOT NULL DEFAULT 0,
    BFCONTACTNUMBER VARCHAR,
    BFBMBRANCH VARCHAR,
    BFCONTACTPERSON VARCHAR,
    BFCLEARINGDAYS INTEGER NOT NULL DEFAULT 0,
    BFZONE VARCHAR,
    BFISOCOUNTRYCODE VARCHAR,
    BFADDRESSLINE7 VARCHAR,
    BFADDRESSLINE6 VARCHAR,
    BFLANGUAGELOCALE VARCHAR,
    BFADDRESSLINE5 VARCHAR,
    BFADDRESSLINE4 VARCHAR,
    BFPOSTZIPCODE VARCHAR,
    BFVARIANTLOCALE VARCHAR,
    BFADDRESSLINE3 VARCHAR,
    BFADDRESSLINE2 VARCHAR,
    BFADDRESSLINE1 VARCHAR,
    BFCURRENTVALUE INTEGER NOT NULL DEFAULT 0,
    BFDEPLOYED VARCHAR,
    BFBRANCHTIMEZONE VARCHAR,
    BFALPHACODE VARCHAR,
    BFBRANCHNAME VARCHAR,
    BFBICCODE VARCHAR,
    BFBANKNAME VARCHAR,
    BFRANGETO INTEGER NOT NULL DEFAULT 0,
    BFCOUNTRYLOCALE VARCHAR,
    BFIMDCODE VARCHAR,
    VERSIONNUM INTEGER NOT NULL DEFAULT 0
);

-- Business objects mapped at start: a Resource row of type 3 for every BO that has a mapping class
-- (<package>.BO<name>HBM); the four repository BOs above are always mapped and need no row. A BO whose
-- table is not created here gets its table from the SQL file of its area (same naming). The designer
-- lists a BO by its display name (its name) and access modifier (public: visible from every namespace).
\set bopackage 'com.fennomex.bankfusion.bo.refimpl'
\set botype 3
\set public 'public'
\set published '2026-01-01 00:00:00'

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFDATA, BFDISPLAYNAME, BFARTFACCESSMODIFIER, BFLASTPUBLISHED, BFENABLED,
     BFBOGLOBAL, BFARTFDEPRECATEDFLAG, BFEXTERNALINVOCATION)
SELECT 'BO_' || bo.name, bo.name, :botype, :'bopackage', bo.name, :'public', CAST(:'published' AS TIMESTAMP),
       1, 0, 0, 0
FROM (VALUES
    ('Action'), ('ApplicationCategories'), ('ArtefactMapping'), ('ArtefactTypesConfig'),
    ('ArtefactsRelation'), ('AuditBO'), ('AuditDetails'), ('AuditDetailsBlob'), ('AuditHeader'),
    ('AutoNumber'), ('BOHistory'), ('BOMapper'), ('BatchFailedJobs'), ('BatchInformation'),
    ('BatchItem'), ('BatchItemDetails'), ('Branch'), ('BranchAutoNumber'), ('BranchStatus'), ('BusinessDateLog'),
    ('Categorisation'), ('Category'), ('CategoryArtefactLink'), ('CategoryResource'), ('Cluster'),
    ('CommonRelation'), ('ComponentVersion'), ('ComponentVersionHistory'), ('ContentionContext'),
    ('CountryCode'), ('Currency'), ('Dual'), ('EmailConfig'), ('EncryptedData'), ('Entitlements'),
    ('EntitlementsType'), ('EntitlementsView'), ('Event'), ('EventCode'), ('EventCodeMessage'),
    ('EventCodeMsgView'), ('EventCodeView'), ('EventGroup'), ('EventGrpAssociation'),
    ('EventGrpRoleAssoc'), ('EventMessage'), ('EventMessageRecipient'),
    ('EventToTaskConfiguration'), ('Exception'), ('FilteredHandlerConfiguration'), ('Formatter'),
    ('FunctionalArea'), ('FunctionalAreaPermission'), ('FunctionalAreaResource'),
    ('GRPDAYTIMELOGIN'), ('GroupPermMapView'), ('GroupPermission'), ('GroupSupervisorLink'),
    ('Host'), ('HostModule'), ('HostUser'), ('HostVersion'), ('JEENodeConfig'),
    ('JMSMsgEventCode'), ('Job'), ('JobRequester'), ('LanguageCode'), ('Locale'), ('MenuLink'),
    ('MessageData'), ('Namespace'), ('NamespaceUserLink'), ('NonWorkingDay'), ('ObjAccessPolicy'),
    ('ObjectReplication'), ('OfflineMicroflows'), ('OrgGroupUserView'), ('OrganisationGroup'),
    ('OrganisationGroupUser'), ('OrganisationGrpView'), ('ParkedItem'), ('Permission'),
    ('PermissionRoleView'), ('PermissionUserView'), ('PermissionView'), ('PersistedMicroflow'),
    ('PersistentTags'), ('Product'), ('Property'), ('RadiusNotificationRecepients'),
    ('RadiusServers'), ('RecordedChildArtefacts'), ('RecordedMicroflows'), ('RecordedQueries'),
    ('ResourceLink'), ('ResourcePermView'), ('ResourcePermission'), ('ResourceView'),
    ('RetrievedJob'), ('Role'), ('RuleScreenAssociation'), ('ScheduledItem'), ('ScheduledPosting'),
    ('SchedulerEvent'), ('SchedulerFailure'), ('Task'), ('TaskConfiguration'), ('TaskGroup'),
    ('TaskGroupAuditDetail'), ('TaskList'), ('TaskListStatusView'), ('TaskMessage'),
    ('TaskMessageConfiguration'), ('TaskMessageRecipient'), ('TaskMessageRecipientsView'),
    ('TaskMessageTypesView'), ('TaskToHandlerConfiguration'), ('TaskToMessagesConfiguration'),
    ('TimeOutAlertView'), ('UDFBOScreenAssociation'), ('UDFGroups'), ('UDFInformation'), ('UDFServiceInformation'),
    ('UDFValidatorInformation'), ('USERMULTIBRANCH'), ('UXPNotSupportedMFs'),
    ('UnAssignedTasksView'), ('User'), ('UserLoginNode'), ('UserPasswordHistory'),
    ('UserPermission'), ('UserSessionDetails'), ('UserSupervisorLink'), ('UserTokenHolder'),
    ('UserView'), ('ValidatorInformation'), ('VersionControl'), ('WebServiceMicroflows'),
    ('WorkFlowHistory'), ('Workflow'), ('ZonePermission'), ('ZoneUser')
) AS bo(name);

-- Seed: two categories and three currencies.
\set cat1id 'CASHDRAWERS'
\set cat1desc 'Cash Drawers'
\set cat1type 'TELLER'
\set cat2id 'VAULTS'
\set cat2desc 'Vaults'
\set cat2type 'TREASURY'
\set appid 'BF'

INSERT INTO BANKFUSION.BFTB_CATEGORY (BFCATEGORYIDPK, BFDESCRIPTION, BFAPPLICATIONID, BFCATEGORYTYPE)
VALUES (:'cat1id', :'cat1desc', :'appid', :'cat1type'),
       (:'cat2id', :'cat2desc', :'appid', :'cat2type');

\set cur1code 'EUR'
\set cur1country 'EUR'
\set cur1name 'Euro'
\set cur1num 978
\set cur2code 'GBP'
\set cur2country 'United Kingdom'
\set cur2name 'Pound Sterling'
\set cur2num 826
\set cur3code 'USD'
\set cur3country 'United States'
\set cur3name 'US Dollar'
\set cur3num 840
\set scale 2
\set yeardays 365

INSERT INTO BANKFUSION.BFTB_CURRENCY
    (BFISOCURRENCYCODEPK, BFCOUNTRYNAME, BFCURRENCYNAME, BFNUMERICCODE, BFNumericISOCurrencyCode, BFCURRENCYSCALE,
     BFYEARDAYS, BFISACTIVE)
VALUES (:'cur1code', :'cur1country', :'cur1name', :cur1num, CAST(:cur1num AS VARCHAR), :scale, :yeardays, 'Y'),
       (:'cur2code', :'cur2country', :'cur2name', :cur2num, CAST(:cur2num AS VARCHAR), :scale, :yeardays, 'Y'),
       (:'cur3code', :'cur3country', :'cur3name', :cur3num, CAST(:cur3num AS VARCHAR), :scale, :yeardays, 'Y');

-- Seed: the implementation of the activity step GenericPagination (artefact type 2).
\set stepid 'GenericPagination'
\set steptype 2
\set stepimpl 'com.fennomex.bankfusion.servercommon.fatoms.GenericPagination'
\set stepinterface 'com.fennomex.bankfusion.steps.refimpl.IGenericPagination'

INSERT INTO BANKFUSION.BFTB_IMPLEMENTMAP
    (BFMAPIDPK, BFRESOURCEID, BFARTEFACTTYPE, BFFQCNIMPLEMENTATION, BFFQCNINTERFACE, BFAPPLICATIONID)
VALUES (:'stepid' || '_' || :steptype, :'stepid', :steptype, :'stepimpl', :'stepinterface', :'appid');

-- Seed: the built-in attribute types (artefact type 6), which every tag of the runtime is made from
-- (AttributeTypeFactory through ServerTypeLoader). The loader reads BFRESOURCEDATA of each type as a
-- Java-serialized com.fennomex.bankfusion.core.MetaDataWrapper, as the designer's attribute type
-- editor writes it: a property table with "300" the type id, "004" its name, "018" its display name,
-- "009" its data type (com.fennomex.bankfusion.core.DataType: 1 STRING, 2 INTEGER, 3 BIGDECIMAL,
-- 4 DATE, 5 TIME, 6 TIMESTAMP, 7 CURRENCY, 8 LONG, 9 SHORT, 10 BOOLEAN, 11 DOUBLE, 12 FLOAT, 13 BYTE,
-- 15 BYTES, 16 IMAGE, 17 OBJECT, 18 JAVA_OBJECT, 22 VECTOR, 23 COMPLEX, 24 EXPRESSION, 25 QUERY,
-- 27 STATIC_DATE) and, for the string, integer and boolean types, "010" the value a new tag of the
-- type starts with ("", 0, false; the system information service reads it from the global tags it
-- makes). The function below writes that serialized form (object stream version 5) for the session
-- of this file only, with the helpers of lib/java-serialisation.psql.
\ir lib/java-serialisation.psql

-- An attribute type: a MetaDataWrapper of four or five properties.
CREATE FUNCTION pg_temp.attribute_type(type_id TEXT, type_name TEXT, data_type INTEGER) RETURNS BYTEA
LANGUAGE SQL IMMUTABLE AS $$
    SELECT '\xaced0005'::BYTEA
        || pg_temp.j_wrapper(CASE WHEN pg_temp.j_initial_value(data_type) IS NULL THEN 4 ELSE 5 END,
        pg_temp.j_str('300') || pg_temp.j_str(type_id)
        || pg_temp.j_str('004') || pg_temp.j_str(type_name)
        || pg_temp.j_str('018') || pg_temp.j_str(type_name)
        || pg_temp.j_str('009') || pg_temp.j_datatype(data_type)
        || COALESCE(pg_temp.j_str('010') || pg_temp.j_initial_value(data_type), ''::BYTEA))
$$;

\set attrtype 6

INSERT INTO BANKFUSION.BFTB_RESOURCE
    (BFIDPK, BFARTEFACTID, BFTYPE, BFRESOURCEDATA, BFLASTPUBLISHED, BFENABLED, BFBOGLOBAL, BFARTFDEPRECATEDFLAG,
     BFEXTERNALINVOCATION)
SELECT 'ATD_' || t.id, t.id, :attrtype, pg_temp.attribute_type(t.id, t.name, t.datatype),
       CAST(:'published' AS TIMESTAMP), 1, 0, 0, 0
FROM (VALUES
    ('ATTR_STRING', 'String', 1), ('ATTR_ID', 'ID', 1), ('ATTR_CODE', 'Code', 1), ('ATTR_NAME', 'Name', 1),
    ('ATTR_URL', 'URL', 1), ('ATTR_NUMBER', 'Number', 2), ('ATTR_FLAG', 'Flag', 2),
    ('ATTR_VERSION_NO', 'VersionNo', 2), ('ATTR_SRNO', 'SrNo', 2), ('ATTR_AMOUNT', 'Amount', 3),
    ('ATTR_DATE', 'Date', 4), ('ATTR_TIME', 'Time', 5), ('ATTR_DATETIME', 'DateTime', 6),
    ('ATTR_CURRENCY', 'Currency', 7), ('ATTR_LONG', 'Long', 8), ('ATTR_SHORT', 'Short', 9),
    ('ATTR_BOOLEAN', 'Boolean', 10), ('ATTR_SELECT', 'Select', 10), ('ATTR_DOUBLE', 'Double', 11),
    ('ATTR_FLOAT', 'Float', 12), ('ATTR_BYTE', 'Byte', 13), ('ATTR_BYTES', 'Bytes', 15),
    ('ATTR_IMAGE', 'Image', 16), ('ATTR_OBJECT', 'Object', 17), ('ATTR_JAVA_OBJECT', 'JavaObject', 18),
    ('ATTR_COLLECTION', 'Collection', 22), ('ATTR_COMPLEX', 'Complex', 23),
    ('ATTR_EXPRESSION', 'Expression', 24), ('ATTR_QUERY', 'Query', 25), ('ATTR_STATIC_DATE', 'StaticDate', 27)
) AS t(id, name, datatype);

-- Seed: the one zone of this node. Every user belongs to a zone (BFTB_USER.BFZONE): its system
-- prefix names the session factories the persistence service builds for the zone (settings
-- conf/persistence/<prefix>_hibernate_nonjta.properties; the global business objects keep their
-- tables), the zone's cache (conf/cache/BFCacheConfig.xml) and its system tags below. The zone is
-- the default zone, so that threads without a user and users of the zone share business date and tags.
\set defaultzone 'BF'
\set zonedesc 'Default zone'
\set cobnotrunning 0

INSERT INTO BANKFUSION.BFTB_ZONE (BFNAMEPK, BFSYSTEMPREFIX, BFDESCRIPTION, BFCOBISRUNNING, BFRECCREATEDON)
VALUES (:'defaultzone', :'defaultzone', :'zonedesc', :cobnotrunning, CAST(:'published' AS TIMESTAMP));

-- Seed: the system tags of the default zone (ApplicationDefaultZone of conf/bankfusion.properties,
-- "BF"), which the system information service loads at start. BFDATEOFFSET is the business time's
-- offset from the system time, stored as a time after 1970-01-01 00:00 in the node's time zone:
-- no offset, so the business date is today's date until it is moved. The business date is not
-- paused, balances are not frozen, web services are available and need no authentication; the
-- stamps of the last pause and of the last and current balance freeze are the seed's date (the
-- service reads them as set).
\set basecurrency 'EUR'
\set nooffset '1970-01-01 00:00:00'

INSERT INTO BANKFUSION.BFTB_PERSISTENTTAGS
    (BFPERSISTENTTAGSIDPK, BFBASECURRENCYCODE, BFISATMONLINE, BFDATEOFFSET, BFISPAUSED, BFPAUSEDDATE,
     BFBALANCEFROZEN, BFLASTFREEZETIME, BFCURRENTFREEZETIME, BFWEBSERVICEAVAILABILITY, BFAUTHENTICATEWEBSERVICES)
VALUES (:'defaultzone', :'basecurrency', 'Y', CAST(:'nooffset' AS TIMESTAMP), 'N', CAST(:'published' AS TIMESTAMP),
        0, CAST(:'published' AS TIMESTAMP), CAST(:'published' AS TIMESTAMP), 1, 0);

-- Seed: the installed components the version service reports (component id, version, module,
-- application): the runtime and the business object history of this tree.
\set compversion '1.0'

INSERT INTO BANKFUSION.BFTB_COMPONENTVERSION
    (BFCOMPONENTIDPK, BFCOMPONENTVERSION, BFMODULEID, BFAPPLICATIONID, BFMODIFIEDDATE)
VALUES ('001_com', :'compversion', 'RUNTIME', :'appid', CAST(:'published' AS TIMESTAMP)),
       ('002_com', :'compversion', 'BOHISTORY', :'appid', CAST(:'published' AS TIMESTAMP));

-- Seed: the definition (BO descriptor) of the business object Category, which the repository reads
-- from BFRESOURCEDATA of the BO's row (a Java-serialized string holding the XML that
-- conf/commonsupport/bo/boMapping.xml maps) and caches for the BO steps: its key and three string
-- attributes, each made from a built-in attribute type, in table BFTB_CATEGORY.
\set catbo 'Category'
\set catdescriptor '<businessObject name="Category" description="Categories" applicationId="BF" defaultTableName="BFTB_CATEGORY"><queryMode allowCreate="true" allowUpdate="true" allowDelete="true" allowFind="true" allowJoin="false"/><attribute id="CATEGORYID"><column id="CATEGORYID" type="ATTR_ID" description="Category id" primaryKey="true" currencyAttributeID=""/></attribute><attribute id="DESCRIPTION"><column id="DESCRIPTION" type="ATTR_STRING" description="Description" allowNull="true" currencyAttributeID=""/></attribute><attribute id="APPLICATIONID"><column id="APPLICATIONID" type="ATTR_ID" description="Application id" allowNull="true" currencyAttributeID=""/></attribute><attribute id="CATEGORYTYPE"><column id="CATEGORYTYPE" type="ATTR_CODE" description="Category type" allowNull="true" currencyAttributeID=""/></attribute></businessObject>'

UPDATE BANKFUSION.BFTB_RESOURCE
SET BFRESOURCEDATA = '\xaced0005'::BYTEA || pg_temp.j_str(:'catdescriptor')
WHERE BFARTEFACTID = :'catbo' AND BFTYPE = :botype;

-- Seed: the sequence of the keys of the business date log (auto number key = BO name; the key
-- generator numbers a new BO from its row and gives a GUID to the BOs without one): the last number
-- handed out, and the keys padded to ten digits with zeros.
\set autonumberbo 'BusinessDateLog'
\set lastnumber 0
\set padchar '0'
\set padlength 10

INSERT INTO BANKFUSION.BFTB_AUTONUMBER (BFIDPK, BFIDVALUE, BFPADCHAR, BFPADLENGTH)
VALUES (:'autonumberbo', :lastnumber, :'padchar', :padlength);

-- Seed: runtime properties kept in the database (read with BankFusionPropertySupport.getProperty(key,
-- default) and changed through the configuration service): no single sign-on by the user of the
-- client's operating system at login, and the sub-microflow of the workflow integration.
\set propcategory 'RUNTIME'
\set ssokey 'BFSSO'
\set ssovalue 'FALSE'
\set wickey 'WicMFId'
\set wicvalue 'WorkflowIntegrationSubMF'

INSERT INTO BANKFUSION.BFTB_PROPERTY (BFPROPIDPK, BFKEY, BFVALUE, BFDEFAULTVALUES, BFCATEGORY, BFAPPLICATIONID, BFVISIBLE)
VALUES (:'ssokey', :'ssokey', :'ssovalue', :'ssovalue', :'propcategory', :'appid', 'Y'),
       (:'wickey', :'wickey', :'wicvalue', :'wicvalue', :'propcategory', :'appid', 'Y');

-- Seed: one branch of the default zone (the branch whose calendar sql/30-workingdays.sql seeds).
\set branchcode '00000001'
\set branchname 'Head Office'
\set branchzone 'BF'
\set timezone 'UTC'
\set branchlanguage 'en'
\set branchcountry 'GB'

INSERT INTO BANKFUSION.BFTB_BRANCH
    (BFBRANCHSORTCODEPK, BFBRANCHNAME, BFZONE, BFLANGUAGELOCALE, BFCOUNTRYLOCALE, BFBRANCHTIMEZONE, BFISOCOUNTRYCODE)
VALUES (:'branchcode', :'branchname', :'branchzone', :'branchlanguage', :'branchcountry', :'timezone', :'branchcountry');
