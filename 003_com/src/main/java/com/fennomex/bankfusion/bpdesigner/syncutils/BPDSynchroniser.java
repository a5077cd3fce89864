/*
 * Compares a business-process step held in stepWrapper with the current published definition of
 * the resource it was built from, and records the differences it finds as FatomTagDelta entries in
 * the inherited delta list. synchronise loads that definition (a named query fetched from the
 * server, a feature, or an activity-step wrapper), chooses a path by resource ID, and most paths
 * run recursiveDetect over input tags, output tags and, for features, attributes. While comparing,
 * the helpers also prune step, expression and message mappings whose types no longer fit,
 * collecting removed attributes and readable removal text in removedMappings. update applies the
 * deltas back to the step and must run after synchronise on the same instance, because it reads
 * classWrapper, boAttrHashtable, removedAttributes and the deltas synchronise left behind.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.oblatro.bankfusion.common.runtimeworkbench.ResourceID;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.INameSelector;
import com.fennomex.bankfusion.bpdesigner.PEWizard;
import com.fennomex.bankfusion.bpdesigner.ProductHelper;
import com.fennomex.bankfusion.bpdesigner.ProductHelperImpl;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionHelper;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.syncutils.actions.SynchroniseProducts;
import com.fennomex.bankfusion.bpdesigner.util.ActivityStepFactory;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.HiddenTagHelper;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.querybuilder.Query;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * One instance keeps state for one stepWrapper across synchronise and update. Delta tag types used
 * here: 0 input tags, 1 output tags, 2 attributes (feature attributes, or BO result attributes in
 * update), 3 missing event codes. Delta actions: 0 adds a tag taken from the definition, 1 removes
 * a tag, 2 updates an existing tag through updateTag and the TypeSynchroniser.
 */
public class BPDSynchroniser extends AbstractSynchroniser {

  private static final String NEW_LINE = "\n";

  /**
   * Separator appended after each block of removed-mapping text, and stripped from formatted keys
   * before they are shown inside a block.
   */
  private static final String COMA = ",";

  private static final String POSTING_ENG_FATOM = "PostingEngineFatom";

  /**
   * Delta description that update checks for: only removal deltas carrying exactly this text are
   * applied, while removal deltas with any other description stay as reports.
   */
  private static final String REMOVABLE = "Removable";

  private static final transient Log LOG = LogFactory.getLog(BPDSynchroniser.class.getName());

  /**
   * Tags skipped when synchroniseFeature compares a feature's inputs, outputs and attributes.
   */
  private static final String[] VEC_IGNORED_TAGS = new String[] { "SRNO", "SELECT" };

  /**
   * Tags skipped for BOSConnector steps, and for vector sub-tags of any step whose resource ID is
   * listed by ResourceID.getIDs(). NOOFROWS is in this list, so the generic comparison never adds
   * it; synchroniseBosConnector adds it explicitly.
   */
  private static final String[] BOS_IGNORED_TAGS = new String[] { "result", "NOOFROWS", "SUBTOTALSTATUS", "GRANDTOTALSTATUS", "DETAILSTATUS", "QueryObject",
      "BOTYPEID", "SRNO", "SELECT", "HANDLE_ERROR" };

  private static final String NAMED_QRY = "NAMED_QUERY";

  /**
   * Like BOS_IGNORED_TAGS but without result, so recursiveDetect compares the result vector's
   * sub-tags itself, and with NAMED_QUERY, the input that names the query definition.
   */
  private static final String[] QUERYARTEFACT_IGNORED_TAGS = new String[] { "NOOFROWS", "SUBTOTALSTATUS", "GRANDTOTALSTATUS", "DETAILSTATUS", "QueryObject",
      "BOTYPEID", "SRNO", "SELECT", "HANDLE_ERROR", "NAMED_QUERY" };

  /**
   * Tags skipped only for ConditionalFatom steps.
   */
  private static final String[] COND_IGNORED_TAGS = new String[] { "ExpressionBuilderArrayList" };

  /**
   * Business-object attributes the step's tags are matched against. synchronise resets it to null
   * before choosing a path, and only synchroniseBosConnector fills it; while it is non-null,
   * recursiveDetect takes class attributes from it and update uses it for dotted vector sub-tags.
   */
  private Hashtable boAttrHashtable;

  /**
   * Published definition of the step's resource; set in synchronise, replaced by the feature
   * wrapper on the feature path, and read again by update.
   */
  private Wrapper classWrapper;

  /**
   * Result of synchronise; any path that finds a difference sets it true, and it is set back to
   * false only on the BusinessProcess early exit.
   */
  private boolean hasDelta;

  /**
   * Set by checkForEventCodes and returned by getHasNonExistEvents.
   */
  private boolean hasNonExistEvents;

  /**
   * Paging-related tags removed from both tag tables of the definition for Create, Update and
   * Delete modes and findByPrimaryKey methods before comparing.
   */
  private final String[] mutltiRowsRelTags = { "TOTALPAGES", "HASMOREPAGES", "NOOFROWS", "NUMBEROFROWS", "PAGINGSUPPORT", "PAGENUMBER" };

  /**
   * Shared type synchroniser, created by ensureSynchroniser during detection or lazily by update;
   * when created by ensureSynchroniser its deltas go straight into this.delta.
   */
  private TypeSynchroniser synchroniser;

  /**
   * Step attributes whose mappings update strips: attributes with a property delta, attributes the
   * TypeSynchroniser reports as removed, and child attributes dropped by synchronizeExpression.
   */
  private final List removedAttributes = new ArrayList();

  /**
   * One of three resource IDs whose definition inputs are extended with the start tags of the
   * business process named by the BPID input; it also makes isResourceInSync call setMicroflowId.
   */
  private static final String SCHEDULAR_FATOM = "SchedularFatom";
  /**
   * Hand-off from recursiveDetect to synchroniseType for BusinessProcess steps: the class
   * attribute matching the tag just compared. synchroniseType passes it to the TypeSynchroniser
   * and clears it so it cannot carry over to the next tag.
   */
  private Attribute newClassAttr = null;


  /**
   * Loads the definition, throws a CoreException when it cannot be loaded or its BO tags cannot be
   * built, runs the path for the resource and returns whether any delta was found. For an
   * unpublished resource it returns the current hasDelta at once without comparing.
   */
  @Override
  public boolean synchronise() throws CoreException, BankFusionException {
    // The resource ID from property "300" selects the path below; recursiveDetect and update read
    // the same property again.
    String resourceID = (String) this.stepWrapper.getProperty("300");
    boolean isQueryActivityStep = false;
    // Get the class fatom
    if (isUnpublished(resourceID, 2)) {
      return hasDelta;
    }
    // For a query step the definition is the named query itself: its resource ID comes from the
    // NAMED_QUERY input's "010" property and the wrapper from the server. resourceID no longer
    // names QueryActivityStep after this, which is why the flag is kept for the dispatch below.
    isQueryActivityStep = resourceID.equals("QueryActivityStep");
    if (isQueryActivityStep) {
      Hashtable inputTable = (Hashtable) this.stepWrapper.getMetaData().get("019");
      String queryResourceid = (String) ((Attribute) inputTable.get(NAMED_QRY)).getProperty("010");
      resourceID = queryResourceid;
      // Load failures are only logged here; the null check below turns them into a CoreException.
      try {
        this.classWrapper = (Wrapper) getObjectFromServer(resourceID);
      } catch (BankFusionException e) {
        if (LOG.isDebugEnabled())
          LOG.debug(e.getMessage());
      }
    } else
      try {
        // Any other step's definition comes from the activity-step factory through
        // BPDUtil.getStepWrapperCopy; the paths below add and remove tags on classWrapper.
        this.classWrapper = BPDUtil.getStepWrapperCopy(ActivityStepFactory.getStepWrapper(resourceID, ProductHelperImpl.INSTANCE));
      } catch (BankFusionException e) {
        if (LOG.isDebugEnabled())
          LOG.debug(e.getMessage());
      }
    // Both load branches swallow their errors, so a definition that could not be loaded surfaces
    // here as a CoreException carrying the plugin ID and the resource name.
    if (this.classWrapper == null) {
      String msg = "Unable to synchronise \"" + resourceID + "\" step";
      IStatus status = new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, msg, null);
      throw new CoreException(status);
    }
    // Its return value is ignored; the call matters for its side effects, setMicroflowId for
    // BusinessProcess and SchedularFatom steps and setResourceNotInSync when the TypeSynchroniser
    // reports a change.
    isResourceInSync(resourceID);
    // Cleared so that BO matching in recursiveDetect applies only when synchroniseBosConnector
    // sets it again in this run.
    this.boAttrHashtable = null;
    ArrayList fDelta = new ArrayList();
    // Get the step Fatom
    Hashtable orgInputTags = (Hashtable) this.stepWrapper.getMetaData().get("019");
    Hashtable orgOutputTags = (Hashtable) this.stepWrapper.getMetaData().get("020");
    // get Business Objects status is used to generate tags for business object
    // sycronisation
    if (!BPDUtil.createBOTags(this.classWrapper)) {
      // Throw a core exception as we could not get
      // the business object status
      String msg = "Unable to synchronise \"" + resourceID + "\" step";
      IStatus status = new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, msg, null);
      throw new CoreException(status);
    }
    // Compare the tags of the step with the tags of the class Fatom
    if (isQueryActivityStep) {
      // The query, feature and BOS connector paths return their own result; every other path falls
      // through to the final return of hasDelta.
      return synchroniseQueryArtefact(fDelta, orgInputTags, orgOutputTags);
    } else if (isFeature())
      return synchroniseFeature(resourceID, fDelta, orgInputTags, orgOutputTags);
    else if ("BOSConnector".equals(resourceID))
      return synchroniseBosConnector(fDelta, orgInputTags, orgOutputTags);
    else if ("StartComplexIterator".equals(resourceID)) {
      // Add the output tags taken from the vector mapped to the iterator
      populateComplexOutputTags();
      // Complex iterator: output tags are rebuilt from the vector mapped to RESULTVECTOR before
      // comparing, so the comparison sees them. Like the posting-engine path, this one neither
      // checks event codes nor stores the mapping snapshot.
      if (recursiveDetect("", orgOutputTags, (Hashtable) this.classWrapper.getProperty("020"), fDelta, 1, null))
        this.hasDelta = true;
      // Synchronise the Input Tags and UserTags
      if (recursiveDetect("", orgInputTags, (Hashtable) this.classWrapper.getProperty("019"), fDelta, 0, null))
        this.hasDelta = true;
    } else if (POSTING_ENG_FATOM.equals(resourceID))
      synchronisePostingEngineFatom(fDelta, orgInputTags, orgOutputTags);
    else if (SCHEDULAR_FATOM.equals(resourceID) || "StandingOrderFatom".equals(resourceID)
        || "FixtureMaturityFatom".equals(resourceID)) {
      // Scheduler-type steps: the start tags of the business process named by the BPID input are
      // merged into the definition's inputs; when the server returns none, the definition is
      // compared as loaded.
      Attribute attribute = (Attribute) ((Hashtable) this.stepWrapper.getMetaData().get("019")).get("BPID");
      String bpID = (String) attribute.getProperty("010");
      Hashtable bpStartFatomTags = BPWrapperFactory.getStartFatomTags(bpID);
      if (bpStartFatomTags != null) {
        setBPAttributes(bpStartFatomTags, this.classWrapper);
      } else {
        if (LOG.isDebugEnabled()) {
          LOG.debug("Start Fatom tags not received from server for BPID " + bpID);
        }
      }
      synchroniseNormalFatom(resourceID, fDelta, orgInputTags, orgOutputTags);
    } else if ("ExtractMarkedTags".equals(resourceID)) {
      Attribute attribute = (Attribute) ((Hashtable) this.stepWrapper.getMetaData().get("019")).get("NOOFEMTTAGS");
      // getIntValue gives how many EMT tags setEMTTags adds to the definition before the normal
      // comparison; zero adds none.
      int tagCount = attribute.getIntValue();
      setEMTTags(this.classWrapper, tagCount);
      synchroniseNormalFatom(resourceID, fDelta, orgInputTags, orgOutputTags);
    } else if ("BusinessProcess".equals(resourceID)) {
      // When no fat fatom is obtained for the MICROFLOW_ID input, the step is reported as
      // unchanged without comparing anything.
      if (!FatFatomFactory.getFatFatom(
          (String) ((Attribute) ((Hashtable) this.stepWrapper.getProperty("019")).get("MICROFLOW_ID")).getValue(),
          this.classWrapper)) {
        this.hasDelta = false;
        return hasDelta;
      }
      synchroniseNormalFatom(resourceID, fDelta, orgInputTags, orgOutputTags);
    } // continue with the normal startFatom and EndFatom
    else
      synchroniseNormalFatom(resourceID, fDelta, orgInputTags, orgOutputTags);
    return hasDelta;
  }

  /**
   * Common path: compares inputs as type 0 and outputs as type 1 against the definition's tables,
   * skipping ExpressionBuilderArrayList only for ConditionalFatom steps, then checks
   * alternate-flow event codes and stores the mapping snapshot that update later prunes.
   */
  private void synchroniseNormalFatom(String resourceID, ArrayList fDelta, Hashtable orgInputTags, Hashtable orgOutputTags) {
    Hashtable classInputTags = (Hashtable) this.classWrapper.getMetaData().get("019");
    Hashtable classOutputTags = (Hashtable) this.classWrapper.getMetaData().get("020");
    String[] ignoreTags = null;
    // Synchronise the Input Tags and UserTags
    if ("ConditionalFatom".equals(resourceID))
      ignoreTags = COND_IGNORED_TAGS;
    if (recursiveDetect("", orgInputTags, classInputTags, fDelta, 0, ignoreTags))
      this.hasDelta = true;
    // Synchronise the Output Tags and UserTags
    if (recursiveDetect("", orgOutputTags, classOutputTags, fDelta, 1, ignoreTags))
      this.hasDelta = true;
    checkForEventCodes();
    storemapping();
  }

  /**
   * Posting-engine path: populatePEFatomTags lets the configured wizard fill the definition's tags
   * from the step first; if no wizard runs, the definition is compared as loaded. Outputs are
   * compared before inputs, with no ignored tags.
   */
  private void synchronisePostingEngineFatom(ArrayList fDelta, Hashtable orgInputTags, Hashtable orgOutputTags) {
    populatePEFatomTags();
    if (recursiveDetect("", orgOutputTags, (Hashtable) this.classWrapper.getProperty("020"), fDelta,
        1, null))
      this.hasDelta = true;
    // Synchronise the Input Tags and UserTags
    if (recursiveDetect("", orgInputTags, (Hashtable) this.classWrapper.getProperty("019"), fDelta, 0, null))
      this.hasDelta = true;
  }

  /**
   * BOS connector path: builds boAttrHashtable for the business object (or joined objects),
   * compares outputs and inputs with BOS_IGNORED_TAGS, then compares the result vector's children
   * with the BO attributes and adds NOOFROWS where a multi-row find lacks it.
   */
  private boolean synchroniseBosConnector(ArrayList fDelta, Hashtable orgInputTags, Hashtable orgOutputTags) {
    Hashtable ipTags = (Hashtable) this.stepWrapper.getMetaData().get("019");
    Attribute attribute = (Attribute) ipTags.get("BOTYPEID");
    String boClassName = (String) attribute.getProperty("010");
    String mode = (String) ((Attribute) ipTags.get("mode")).getValue();
    // A non-empty BOTYPEID names the business object whose attributes drive matching; an empty one
    // with mode Join takes attributes from every BO in the query; in any other case
    // boAttrHashtable stays null.
    if (boClassName.length() > 0) {
      Wrapper boWrapper = BPDUtil.getStepWrapperCopy(BOSWrapperFactory.getBOWrapper(boClassName));
      this.boAttrHashtable = (Hashtable) boWrapper.getProperty("006");
      // For example a BO wrapper with three attributes falls back to the attributes of the
      // product's features, while one with four or more is used directly.
      if (this.boAttrHashtable.size() < 4) {
        // Too few attributes on the BO, so take the attributes of all
        // features of the product instead
        this.boAttrHashtable = getProductAttributes(boClassName);
      }
    } else if (mode.equals("Join")) {
      // For joins the Query stored in the QueryObject input's "111" property supplies the list of
      // selected BOs.
      Attribute qryAttr = (Attribute) ipTags.get("QueryObject");
      Query query = (Query) qryAttr.getProperty("111");
      ArrayList selectedBOs = query.getBOList();
      this.boAttrHashtable = getJoinAttributes(selectedBOs);
    }
    String method = (String) ((Attribute) ((Hashtable) this.stepWrapper.getMetaData().get("019")).get("method")).getValue();
    // Steps in these modes or methods are not offered the paging tags as new tags, because they
    // are dropped from both tables of the definition; step tags of this kind that are not in the
    // ignored list are reported for removal instead.
    if (mode.equals("Create") || mode.equals("Update") || mode.equals("Delete") || method.startsWith("findByPrimaryKey")) {
      for (int i = 0; i < this.mutltiRowsRelTags.length; i++) {
        ((Hashtable) this.classWrapper.getProperty("020")).remove(this.mutltiRowsRelTags[i]);
        ((Hashtable) this.classWrapper.getProperty("019")).remove(this.mutltiRowsRelTags[i]);
      }
    }
    if (recursiveDetect("", orgOutputTags, (Hashtable) this.classWrapper.getProperty("020"), fDelta, 1,
        BOS_IGNORED_TAGS))
      this.hasDelta = true;
    if (recursiveDetect("", orgInputTags, (Hashtable) this.classWrapper.getProperty("019"), fDelta, 0,
        BOS_IGNORED_TAGS))
      this.hasDelta = true;
    // The result vector's children are compared with the BO attributes under the prefix result.,
    // so their deltas carry names such as result.AMOUNT that update splits on the dot.
    if (orgOutputTags.get("result") != null) {
      if (getBOSAttributes(orgOutputTags) != null) {
        if (recursiveDetect("result.", getBOSAttributes(orgOutputTags), this.boAttrHashtable, fDelta, 1, BOS_IGNORED_TAGS))
          this.hasDelta = true;
      }
      // NOOFROWS is in BOS_IGNORED_TAGS, so it is added here explicitly: a Find that is not
      // findByPrimaryKey and lacks the tag gets an add delta with integer zero as default and the
      // definition's output tag as its new tag.
      if (mode.equals("Find") && orgOutputTags.get("NOOFROWS") == null && !method.startsWith("findByPrimaryKey")) {
        FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, 1, "NOOFROWS", 0,
            CommonConstants.INTEGER_ZERO, "");
        fatomTagDelta.setNewTag((Attribute) ((Hashtable) this.classWrapper.getProperty("020")).get("NOOFROWS"));
        this.delta.add(fatomTagDelta);
        this.hasDelta = true;
      }
    }
    checkForEventCodes();
    storemapping();
    return hasDelta;
  }

  /**
   * Feature path: classWrapper is replaced by the feature's wrapper and its BO tags are built
   * again, then inputs, outputs and attributes (type 2) are compared with VEC_IGNORED_TAGS. Unlike
   * the normal path it does not store the mapping snapshot, and isFeature makes recursiveDetect
   * treat every missing tag as removable.
   */
  private boolean synchroniseFeature(String resourceID, ArrayList fDelta, Hashtable orgInputTags, Hashtable orgOutputTags) throws CoreException {
    // Get the Wrapper from GetFeatureWrapperFactory
    Wrapper ftrWrapper = FeatureWrapperFactory.getFeatureWrapper(resourceID);
    this.classWrapper = ftrWrapper;
    // get Business Objects status is used to generate tags for business object
    // sycronisation
    if (!BPDUtil.createBOTags(this.classWrapper)) {
      // Throw a core exception as we could not get
      // the business object status
      String msg = "Unable to synchronise \"" + resourceID + "\" feature";
      IStatus status = new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, msg, null);
      throw new CoreException(status);
    }
    Hashtable classInputTags = (Hashtable) ftrWrapper.getMetaData().get("019");
    Hashtable classOutputTags = (Hashtable) ftrWrapper.getMetaData().get("020");
    Hashtable classAttrTags = (Hashtable) ftrWrapper.getMetaData().get("006");
    Hashtable orgAttributes = (Hashtable) this.stepWrapper.getMetaData().get("006");
    // Synchronise the Input Tags and UserTags
    if (recursiveDetect("", orgInputTags, classInputTags, fDelta, 0, VEC_IGNORED_TAGS))
      this.hasDelta = true;
    // Synchronise the Output Tags and UserTags
    if (recursiveDetect("", orgOutputTags, classOutputTags, fDelta, 1, VEC_IGNORED_TAGS))
      this.hasDelta = true;
    // Type 2 compares the step's attribute table with the feature's; the class-only pass of
    // recursiveDetect runs for it only because isFeature is true.
    if (recursiveDetect("", orgAttributes, classAttrTags, fDelta, 2, VEC_IGNORED_TAGS))
      this.hasDelta = true;
    checkForEventCodes();
    return hasDelta;
  }

  /**
   * Compares the event IDs of the step's alternate flows with the events the server knows, and
   * returns at once for steps without alternate flows.
   */
  private void checkForEventCodes() {
    // Check for the non existing event codes
    Hashtable altFlowHash = (Hashtable) this.stepWrapper.getMetaData().get("369");
    if (altFlowHash == null)
      // No alternate flows exist for this step wrapper
      return;
    ArrayList existingEvents = new ArrayList();
    // The full list of known events is fetched by one synchronous command; every child event of
    // each alternate flow is then checked against the collected IDs.
    CommandHelper commandHelper = new CommandHelper(118);
    Iterator result = ((List) MessagingManager.getInstance().executeCommandSync(commandHelper)).iterator();
    while (result.hasNext()) {
      IEvent event = (IEvent) result.next();
      existingEvents.add(event.getEventID());
    }
    Enumeration enumeration = altFlowHash.keys();
    while (enumeration.hasMoreElements()) {
      Object key = enumeration.nextElement();
      AltFlowEventData altflowEvntData = (AltFlowEventData) altFlowHash.get(key);
      AltFlowEventData[] altflwEvntsArray = altflowEvntData.getChildren();
      for (int i = 0; i < altflwEvntsArray.length; i++) // Check with the available event codes
      {
        String eventID = altflwEvntsArray[i].getEventID();
        // A missing event is flagged in place with setExist(false) and reported as a type 3 delta,
        // which update skips, so it is reported but not repaired.
        if (!(existingEvents.contains(eventID))) {
          this.hasDelta = true;
          // Mark the alternate flow event data as non existing
          altflwEvntsArray[i].setExist(false);
          FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, 3, eventID, 1, "",
              "Event code doesn't exist");
          this.delta.add(fatomTagDelta);
          this.hasNonExistEvents = true;
        }
      }
    }
  }

  /**
   * Compares one tag table of the step (prodAttributes) with the matching table of the definition
   * (classAttributes), adds deltas of the given type and returns whether anything differed. Delta
   * names get prefix, which is empty at top level and "vectorName." for vector sub-tags.
   * Expression tags are checked against their published expression; user and deletable tags only
   * get their types synchronised; atom tags missing from the definition become removal deltas, and
   * definition tags missing from the step become add deltas.
   */
  private boolean recursiveDetect(String prefix, Hashtable prodAttributes, Hashtable classAttributes, ArrayList fDelta, int type, String[] ignoredTags) {
    Enumeration productkeys = prodAttributes.keys();
    Enumeration classkeys = classAttributes.keys();
    boolean hasDiff = false;
    while (productkeys.hasMoreElements()) {
      Object pkey = productkeys.nextElement();
      Attribute stepAttr = (Attribute) prodAttributes.get(pkey);
      boolean ignore = false;
      // Ignored tags are still visited: an ignored tag that is not an expression falls into the
      // user-tag branch below, where only the vector-to-complex mapping check runs for it.
      if (ignoredTags != null)
        for (int i = 0; i < ignoredTags.length; i++)
          if (ignoredTags[i].equals(pkey)) {
            ignore = true;
            break;
          }
      // A tag counts as a user tag when "024" is true or when "065" is true; a null "024" counts
      // as false.
      Boolean userTag = (Boolean) stepAttr.getProperty("024");
      if (userTag == null)
        userTag = Boolean.FALSE;
      Boolean deleteableTag = (Boolean) stepAttr.getProperty("065");
      if (deleteableTag != null && deleteableTag.booleanValue())
        userTag = Boolean.TRUE;
      /** Handles expression Tag */
      Object expression = null;
      // Expression tags: the step's mappings into the published expression are validated and
      // pruned, then the loop continues with the next tag, so expression tags take no part in the
      // add/remove comparison below.
      if (stepAttr.getDataType().equals(DataType.EXPRESSION)) {
        expression = stepAttr.getProperty("112");
        String expressionID = (String) stepAttr.getProperty("344");
        // An unpublished expression ends the whole scan at once, returning only what was found so
        // far; later tags, the class-only pass and the hidden-tag cleanup are skipped.
        if (isUnpublished(expressionID, 9)) {
          return hasDiff;
        }
        if (expressionID != null) {
          // Get the expression wrapper
          Wrapper exprDBWrapper = ExpressionHelper.getExpressionFromDB(expressionID);
          Hashtable exprMappings = (Hashtable) stepAttr.getProperty("022");
          Hashtable exprAttribs = (Hashtable) exprDBWrapper.getProperty("006");
          // get Attribute out of attributes
          Attribute exprAttribute = (Attribute) exprAttribs.get("Attribute");
          // exprTags are the published expression's tags; isResourceInSync runs an EXPRESSION
          // TypeSynchroniser over them and records the expression ID through addResourcesNotInSync
          // when it reports a change.
          Hashtable exprTags = (Hashtable) exprAttribute.getProperty("113");
          isResourceInSync(exprTags, expressionID);
          List mappedTagsList = new ArrayList();
          List remExprTagList = new ArrayList();
          // Each key of exprMappings is looked up as a step tag, and its list holds the expression
          // tags it is mapped to; every key is processed in turn, collecting keys to drop in
          // mappingsToRemove.
          if (exprMappings != null) {
            ArrayList mappingsToRemove = new ArrayList();
            Enumeration enumMappings = exprMappings.keys();
            while (enumMappings.hasMoreElements()) {
              Object objMappings = enumMappings.nextElement();
              List mappingList = (ArrayList) exprMappings.get(objMappings);
              Iterator mappingListItr = mappingList.iterator();
              // check if Parent tag exists in the expression or not
              while (mappingListItr.hasNext()) {
                Object obj = mappingListItr.next();
                mappedTagsList.add(obj);
                // An expression tag that is no longer published yields a removal delta with an
                // empty description, so update does not remove the step tag; the tag is only
                // dropped from this mapping list after the scan.
                if (!(exprTags.containsKey(obj))) {
                  // Parent tag does not exists in the expression anymore
                  Attribute attr = (Attribute) prodAttributes.get(objMappings);
                  remExprTagList.add(obj);
                  FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, type, (String) obj, 1, attr.getDataType()
                      .getInitialValue(), "");
                  fatomTagDelta.setOrgTag(attr);
                  this.delta.add(fatomTagDelta);
                  hasDiff = true;
                }
              }
              // Check if the parent tag in expression has been changed
              // like type changed etc or not
              Iterator inputTagsEnum = prodAttributes.keySet().iterator();
              // Create an expressionSynchronizer
              TypeSynchroniser sync = new TypeSynchroniser(prodAttributes, new Hashtable(), expressionID, SynchronisationConstants.EXPRESSION);
              Attribute tagAttribute = null;
              // Iterate thro all the input tage added for synchroninze
              Boolean typeChanged = false;
              while (inputTagsEnum.hasNext()) {
                Object inputTagID = inputTagsEnum.next();
                Object inputTagAttr = prodAttributes.get(inputTagID);
                String key = null;
                if (inputTagAttr instanceof Attribute) {
                  // Parent tag Attribute
                  tagAttribute = (Attribute) inputTagAttr;
                  if (tagAttribute != null) {
                    // set the calling step
                    sync.setStepWrapper(this.stepWrapper);
                    // set the isExpressionCall
                    sync.setExpressionCall(true);
                    // set ma analyzer
                    sync.setMapAnalyser(this.mapAnalyser);
                    // synchronize he type to chekc its type is changed or not
                    typeChanged = sync.synchroniseType(tagAttribute, type);
                    // When the type itself is unchanged, a nested expression tag is compared with
                    // its published return type through synchronizeExpression.
                    if (!typeChanged) {
                      // checking expression mapping
                      if (tagAttribute.getDataType().equals(DataType.EXPRESSION)) {
                        // expression exists inside expression .. needs to
                        // check
                        typeChanged = synchronizeExpression(tagAttribute, type);
                      }
                    }
                    if (tagAttribute.isHidden()) {
                      // As we changed the keys of the map to our unique key.
                      // hidden tags should always place its name as its key in
                      // the mapping.
                      key = inputTagID.toString();
                    } else {
                      key = tagAttribute.getUniqueKey();
                    }
                    // Case order matters: a changed JAVA_OBJECT tag must be caught here, since the
                    // simple-type case below would otherwise also match it. Here the mapping is
                    // dropped, without a delta, when the published tag's "009" type and the mapped
                    // expression tag's type differ, or, for two complex types, when
                    // checkComplexAttributesType rejects them.
                    if (typeChanged && DataType.JAVA_OBJECT.equals(tagAttribute.getDataType()) && exprMappings.get(key) != null) {
                      Attribute publishedAttr = null;
                      publishedAttr = sync.getClassAttr();
                      DataType publishAttrType = null;
                      DataType classAttrType = null;
                      Attribute classAttr = null;
                      if (exprMappings != null) {
                        classAttr = extractMappedAttribute(exprMappings, exprTags, mappingList);
                        publishAttrType = (DataType) publishedAttr.getMetaData().get("009");
                        classAttrType = (DataType) classAttr.getMetaData().get("009");
                        // case the datatypes are not same , therefore removing the mapping
                        if (classAttrType != null && publishAttrType != null) {
                          if (DataType.COMPLEX.equals(classAttr.getDataType()) && DataType.COMPLEX.equals(publishedAttr.getDataType())) {
                            if (!checkComplexAttributesType(publishedAttr, classAttr)) {
                              mappingsToRemove.add(key);
                              hasDiff = true;
                            }
                          } else if (!publishAttrType.equals(classAttrType)) {
                            mappingsToRemove.add(key);
                            hasDiff = true;
                          }
                        }
                      }
                    } else if ((!typeChanged) && (!tagAttribute.getDataType().equals(DataType.COMPLEX)) && exprMappings.get(key) != null) {
                      Attribute parent = (Attribute) tagAttribute.getProperty("394");
                      // check if the attribute is present in orgOutput tags or
                      // not
                      if (parent != null) {
                        String base = (String) parent.getProperty("303");
                        Attribute baseAttr = AttributeTypeFactory.getAttribute(base);
                        if (baseAttr != null && isCompTypeChanged(tagAttribute, baseAttr)) {
                          mappingsToRemove.add(key);
                          FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, type, prefix + inputTagID, 1,
                              getDefaultValue(tagAttribute), REMOVABLE);
                          fatomTagDelta.setOrgTag(tagAttribute);
                          this.delta.add(fatomTagDelta);
                          hasDiff = true;
                        }
                      }
                    } else if (typeChanged && !tagAttribute.getDataType().equals(DataType.COMPLEX) && exprMappings.get(key) != null) {
                      // located the attribute for base type
                      String base = (String) tagAttribute.getProperty("303");
                      Attribute baseAttr = AttributeTypeFactory.getAttribute(base);
                      if (baseAttr != null && isSimpleTypeChanged(tagAttribute, baseAttr)) {
                        mappingsToRemove.add(key);
                        FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, type, prefix + inputTagID, 1,
                            getDefaultValue(tagAttribute), REMOVABLE);
                        fatomTagDelta.setOrgTag(tagAttribute);
                        this.delta.add(fatomTagDelta);
                        hasDiff = true;
                      }
                    } else if (typeChanged && DataType.COMPLEX.equals(tagAttribute.getDataType())) {
                      // Collect sub tags of the attribute
                      checkMappedComplexTypeTags(exprMappings, mappingsToRemove, tagAttribute, key);
                      if (tagAttribute.isHidden()) {
                        Attribute parent = (Attribute) tagAttribute.getMetaData().get("394");
                        if (parent != null) {
                          String base = (String) parent.getProperty("303");
                          Attribute baseAttr = AttributeTypeFactory.getAttribute(base);
                          if (baseAttr != null && isCompTypeChanged(tagAttribute, baseAttr)) {
                            mappingsToRemove.add(key);
                            FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, type, prefix + inputTagID, 1,
                                getDefaultValue(tagAttribute), REMOVABLE);
                            fatomTagDelta.setOrgTag(tagAttribute);
                            this.delta.add(fatomTagDelta);
                            hasDiff = true;
                          }
                        }
                      }
                    } else if ((!typeChanged) && DataType.COMPLEX.equals(tagAttribute.getDataType())) {
                      Attribute parent = (Attribute) tagAttribute.getMetaData().get("394");
                      // check if the attribute is present in orgOutput tags or
                      // not
                      if (parent != null) {
                        String base = (String) parent.getProperty("303");
                        Attribute baseAttr = AttributeTypeFactory.getAttribute(base);
                        if (baseAttr != null && isCompTypeChanged(tagAttribute, baseAttr)) {
                          mappingsToRemove.add(key);
                          FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, type, prefix + inputTagID, 1,
                              getDefaultValue(tagAttribute), REMOVABLE);
                          fatomTagDelta.setOrgTag(tagAttribute);
                          this.delta.add(fatomTagDelta);
                          hasDiff = true;
                        }
                      } else {
                        checkMappedComplexTypeTags(exprMappings, mappingsToRemove, tagAttribute, key);
                      }
                    }
                  }
                }
              }
              // set the remaning expressionTag list as expression mappings and removing all ParentTags
              // which doese not exits inside the expression
              for (Object item : remExprTagList) {
                mappingList.remove(item);
              }
              if (mappingList.isEmpty()) {
                // mapping list is empty ,,,,, which means we should remove
                // the mapping.....
                mappingsToRemove.add(objMappings);
              }
            }
            // Removed entries are kept in table so only keys that were actually present are
            // logged, as "Expression Mapping - " plus the formatted key, appended to the step's
            // text in removedMappings. An absent key yields an empty entry, which contains always
            // finds, so nothing is appended for it; an entry already in the text is not repeated.
            HashMap table = new HashMap();
            Object result = null;
            for (Object item : mappingsToRemove) {
              result = exprMappings.remove(item);
              table.put(item, result);
            }
            Object currRemMappings = removedMappings.get(this.stepWrapper.getName());
            StringBuffer sbuff = null;
            String expMapping = "";
            if (currRemMappings != null)
              sbuff = new StringBuffer(currRemMappings.toString());
            else
              sbuff = new StringBuffer();
            for (Object item : mappingsToRemove) {
              result = table.get(item);
              expMapping = "";
              if (result != null)
                expMapping = "Expression Mapping - " + formatUniqueKey(item.toString());
              if (sbuff.toString().contains(expMapping))
                continue;
              else
                sbuff.append(expMapping);
            }
            removedMappings.put(this.stepWrapper.getName(), sbuff.toString());
          }
        }
        continue;
      }
      // BO matching applies only while boAttrHashtable is set: keys containing _QB_ are ignored,
      // and a key found in the BO table, the key BOID, or a key equal to the name of the table's
      // BOID attribute takes its class attribute from that table and is never reported as removed.
      Attribute classAttr = (Attribute) classAttributes.get(pkey);
      boolean bosAttr = false;
      if (this.boAttrHashtable != null) {
        if (((String) pkey).indexOf("_QB_") > -1) {
          ignore = true;
        } else if (!((String) pkey).equals("BOID") && this.boAttrHashtable.get(pkey) == null) {
          if (this.boAttrHashtable.get("BOID") != null && ((Attribute) this.boAttrHashtable.get("BOID")).getName().equals(pkey)) {
            bosAttr = true;
            classAttr = (Attribute) this.boAttrHashtable.get("BOID");
          }
        } else {
          bosAttr = true;
          classAttr = (Attribute) this.boAttrHashtable.get(pkey);
        }
      }
      if (!userTag && expression == null && !ignore) { // Only Atom
        // tags
        if (classAttr == null) { // Class Attribute is not found
          // Attribute not found either bosAttr. This should be removed
          if (!bosAttr) {
            // A missing tag is removable only when neither the step's internal map nor the map
            // analyser references it; otherwise the delta is kept as NonRemovable, which update
            // leaves in place. For features every missing tag is removable.
            boolean removable = false;
            Attribute attr = (Attribute) prodAttributes.get(pkey);
            // Check if the tag is referenced anywhere
            if (!isFeature()) {
              // The analyser's chart is rebuilt before references are looked up, so the check sees
              // the current diagram.
              this.mapAnalyser.setMapperChart();
              // Check if referenced anywhere in the internal map or
              // assignment map
              if (!BPDUtil.isReferenced(attr, this.mapAnalyser.getStepsByID()) && !this.mapAnalyser.isReferenced(attr))
                removable = true;
            } else
              // For feature wrapper, there are no mappings.
              removable = true;
            FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, type, prefix + pkey, 1, getDefaultValue(attr),
                (removable ? REMOVABLE : "NonRemovable - Possible references"));
            fatomTagDelta.setOrgTag(attr);
            this.delta.add(fatomTagDelta);
            hasDiff = true;
          }
        } else {
          // go for check if atom tag property is changed
          boolean hasPropDelta = detectPropDelta(classAttr, stepAttr, type, prefix + (String) pkey, null);
          if (!hasPropDelta) {
            // synchronise the type for complex element
            String sourceId = (String) this.stepWrapper.getMetaData().get("300");
            // For BusinessProcess steps the matching class attribute is handed over through
            // newClassAttr, which synchroniseType consumes and clears.
            if (null != sourceId && sourceId.equalsIgnoreCase("BusinessProcess")) {
              // To Do check start /end fatom condition
              newClassAttr = (Attribute) classAttributes.get(pkey);
            }
            hasPropDelta = synchroniseType(stepAttr, type, userTag);
          } else
            this.removedAttributes.add(stepAttr); // Hold Attribute which must be removed.
          hasDiff = (hasDiff || hasPropDelta);
          DataType dataType = classAttr.getDataType();
          // Only top-level vectors are descended into, so the recursion is one level deep: sub-tag
          // deltas are named "vector.sub", such as result.AMOUNT, matching the single dot that
          // update splits on.
          if (dataType.equals(DataType.VECTOR) && prefix.length() <= 0) { // SubAtoms
            // Vector
            Hashtable orgVectAttributes = (Hashtable) stepAttr.getProperty("006");
            Hashtable classVectAttr = (Hashtable) classAttr.getProperty("006");
            if ((classVectAttr != null) && (orgVectAttributes != null)) {
              String tmpAttrName = classAttr.getName();
              String resourceID = (String) stepWrapper.getProperty("300");
              // For query steps the result vector is named by its ID rather than its name in the
              // prefix.
              if (resourceID.equals("QueryActivityStep") && (tmpAttrName.equalsIgnoreCase("result"))) {
                tmpAttrName = classAttr.getID();
              }
              String[] tagsToIgnore = null;
              List resourceIdList = ResourceID.getIDs();
              if (resourceIdList.contains(resourceID)) {
                tagsToIgnore = BOS_IGNORED_TAGS;
              }
              hasDiff = recursiveDetect(tmpAttrName + ".", orgVectAttributes, classVectAttr, fDelta, type, tagsToIgnore) || hasDiff;
            }
          }
        }
      } else { // User tags
        if (!ignore) {
          hasDiff = synchroniseType(stepAttr, type, userTag) || hasDiff;
        }
        hasDiff = synchronizeVectortoComplexTypeMappings(stepAttr) || hasDiff;
      }
    } // End of while iterating through the tags
    // The second pass adds definition tags the step lacks; for attribute tables (type 2) it runs
    // only for features. Ignored keys and keys matched to the BO table (in it, BOID, or the BOID
    // attribute's name) are never added.
    if (type != 2 || isFeature())
      // Add the tags which exist only in the class; attributes only for features
      while (classkeys.hasMoreElements()) {
        Object ckey = classkeys.nextElement();
        Attribute attr = (Attribute) prodAttributes.get(ckey);
        boolean ignore = false;
        if (ignoredTags != null)
          for (int i = 0; i < ignoredTags.length; i++)
            if (ignoredTags[i].equals(ckey)) {
              ignore = true;
              break;
            }
        boolean bosAttr = false;
        if (this.boAttrHashtable != null) {
          if (!((String) ckey).equals("BOID") && this.boAttrHashtable.get(ckey) == null) {
            if (this.boAttrHashtable.get("BOID") != null && ((Attribute) this.boAttrHashtable.get("BOID")).getName().equals(ckey))
              bosAttr = true;
          } else
            bosAttr = true;
        }
        if (attr == null && !ignore && !bosAttr) {
          attr = (Attribute) classAttributes.get(ckey);
          // Each add delta carries the definition attribute as its new tag and that attribute's
          // default as the delta default, which update later parses into "011".
          FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, type, prefix + ckey, 0, getDefaultValue(attr), "");
          fatomTagDelta.setNewTag(attr);
          this.delta.add(fatomTagDelta);
          hasDiff = true;
        }
      }
    // Synchronise hidden tags.
    ArrayList bpSteps = new ArrayList();
    if (this.mapAnalyser != null) {
      this.mapAnalyser.getBpDiagram().getBpSteps(bpSteps);
    }
    HiddenTagHelper.removeUnusedHiddenTags(this.stepWrapper, bpSteps);
    return hasDiff;
  }

  /**
   * Compares an expression-typed tag with the complex type its "089" property names, and strips
   * step mappings to child paths that no longer exist or whose type changed. Returns true when any
   * mapping attribute was queued for removal; nothing happens when that type is not published.
   */
  private boolean synchronizeExpression(Attribute tagAttribute, int type) {
    boolean hasDiff = false;
    Attribute newAttributeTags = null;
    List<String> extractedList = new ArrayList<String>();
    ArrayList<String> pathListNew = new ArrayList<String>();
    pathListNew.add(tagAttribute.getUniqueKey());
    String retType = tagAttribute.getProperty("089").toString();
    String qualifiedName = null;
    // The published type is the text after the first '-', trimmed, when a '-' appears after the
    // first character; for example "X - com.a.Loan" gives com.a.Loan, shortened below to Loan for
    // cutting paths.
    if (retType != null && retType.indexOf('-') > 0) {
      qualifiedName = retType.substring(retType.indexOf('-') + 1).trim();
    } else {
      qualifiedName = retType;
    }
    /**
     * retrieves the published attribute
     */
    Attribute publishedAttribute = AttributeTypeFactory.getAttribute(qualifiedName);
    if (publishedAttribute != null) {
      newAttributeTags = AttributeTypeFactory.createComplexChildAttribute(publishedAttribute, "019");
      qualifiedName = qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1);
      BPDUtil.getAllComplexTypePath(pathListNew, newAttributeTags);
      // Each full path is cut to the part after the type's short name plus one separator
      // character, so a path ending in Loan.amount becomes amount; mapping keys are matched
      // against these relative paths.
      for (String path : pathListNew) {
        extractedList.add(path.substring(path.indexOf(qualifiedName) + qualifiedName.length() + 1));
      }
      // The snapshot in mappingHash is preferred; when it is missing or empty the step's own "022"
      // table is used.
      Hashtable stepMapping = (Hashtable) mappingHash.get(this.stepWrapper.getName());
      if (stepMapping == null || (stepMapping != null && stepMapping.size() == 0)) {
        stepMapping = (Hashtable) this.stepWrapper.getProperty("022");
      }
      Iterator<String> mapIterator = stepMapping.keySet().iterator();
      Attribute existingAttributeTags = null;
      Attribute existingAttributeClone = null;
      // compareAndUpdateExprAttributes works on children built from a clone of the tag, while the
      // tag itself is passed to updateDelta.
      try {
        existingAttributeClone = (Attribute) tagAttribute.clone();
      } catch (CloneNotSupportedException e) {
        LOG.debug("Clone Not Supported Exception");
      }
      existingAttributeTags = AttributeTypeFactory.createComplexChildAttribute(existingAttributeClone, "019");
      StringBuffer deltaDesc = new StringBuffer();
      ensureSynchroniser();
      try {
        // Here comparing the expression parent tag and its children
        this.synchroniser.setIsUserTag(true);
        this.synchroniser.compareAndUpdateExprAttributes(existingAttributeTags, newAttributeTags, "019", deltaDesc);
        this.synchroniser.updateDelta(tagAttribute, existingAttributeTags, type, deltaDesc);
      } catch (CloneNotSupportedException e) {
        LOG.debug("Clone Not Supported Exception");
      }
      // Each step mapping whose relative path is missing from the published type, or whose first
      // mapped attribute's type differs from the published child, has the matching child of
      // tagAttribute added to removedAttributes and to the root-object list of the first delta in
      // this.delta, which requires at least one delta to be present there.
      while (mapIterator.hasNext()) {
        String elementName = mapIterator.next();
        if (!extractedList.contains(BPDUtil.parseUniqueKey(elementName, "044"))) {
          Attribute removeAttr = (Attribute) ((List) stepMapping.get(elementName)).get(0);
          removeAttr = BPDUtil.getChildComplexAttribute(tagAttribute, removeAttr.getName());
          FatomTagDelta fatomTagDelta = (FatomTagDelta) this.delta.get(0);
          this.removedAttributes.add(removeAttr);
          ((ArrayList) (fatomTagDelta.getRootObject())).add(removeAttr);
          hasDiff = true;
        } else {
          Attribute publishedAttr = BPDUtil.getChildComplexAttribute(newAttributeTags, elementName);
          if (((Attribute) ((List) stepMapping.get(elementName)).get(0)).getDataType().getType() != publishedAttr.getDataType().getType()) {
            Attribute removeAttr = (Attribute) ((List) stepMapping.get(elementName)).get(0);
            removeAttr = BPDUtil.getChildComplexAttribute(tagAttribute, removeAttr.getName());
            FatomTagDelta fatomTagDelta = (FatomTagDelta) this.delta.get(0);
            this.removedAttributes.add(removeAttr);
            ((ArrayList) (fatomTagDelta.getRootObject())).add(removeAttr);
            hasDiff = true;
          }
        }
      }
    }
    return hasDiff;
  }

  /**
   * Returns the expression tag for the last entry of mappingList, since each iteration overwrites
   * expattr; null when exprMappings is empty or that last entry is not an expression tag.
   */
  private Attribute extractMappedAttribute(Hashtable exprMappings, Hashtable exprTags, List mappingList) {
    Attribute expattr = null;
    if (!exprMappings.isEmpty()) {
      Iterator mappingListItr1 = mappingList.iterator();
      // check if Parent tag exists in the expression or not
      while (mappingListItr1.hasNext()) {
        Object obj = mappingListItr1.next();
        expattr = (Attribute) exprTags.get(obj);
      }
    }
    return expattr;
  }

  // check for the complex types are same between published Attribute and the
  // corresponding
  // mapped complex attribute for checking whether the mapped values are same or not
  private boolean checkComplexAttributesType(Attribute sourceAttr, Attribute destAttr) {
    if (DataType.COMPLEX.equals(sourceAttr.getDataType()) && DataType.COMPLEX.equals(destAttr.getDataType())) {
      // first check whether the parent atttribute class name are same or not
      if (sourceAttr.getProperty("393").equals(destAttr.getProperty("393"))) {
        // check isPrivate atrribute for both the complex parent attributes
        if (null != sourceAttr.getProperty("402") || null != destAttr.getProperty("402")) {
          if (Boolean.TRUE.equals(sourceAttr.getProperty("402")) && Boolean.TRUE.equals(destAttr.getProperty("402"))) {
            // If both are private complex types but are put inside a single complex type
            // then check that whether they are put inside a same complex type or not
            if (null != sourceAttr.getProperty("394") && null != destAttr.getProperty("394")) {
              Attribute bpAttrParentAttr = null;
              Attribute objAttrParentAttr = null;
              // check for the super parent of the published complex attr to check its class name
              bpAttrParentAttr = BPDUtil.getSuperParentAttr(sourceAttr);
              // check for the super parent of the mapped complex attr to check its class name
              objAttrParentAttr = BPDUtil.getSuperParentAttr(destAttr);
              if (bpAttrParentAttr.getProperty("393").equals(objAttrParentAttr.getProperty("393"))) {
                return true;
              } else {
                return false;
              }
            } else {
              return true;
            }
          } else {
            return true;
          }
        }
      }
    } else
      return false;
    return false;
  }

  /**
   * Walks the children of a complex tag and queues the unique key of each mapped child whose type
   * differs from the matching child of tagAttribute, as isCompTypeChanged decides. A child counts
   * as mapped when its own key is in exprMappings or when the tag is hidden and key is mapped;
   * unmapped complex children are searched recursively with the same key.
   */
  private void checkMappedComplexTypeTags(Hashtable exprMappings, ArrayList mappingsToRemove, Attribute tagAttribute, String key) {
    Object childAttrs = tagAttribute.getMetaData().get("006");
    if (childAttrs instanceof Hashtable) {
      Hashtable childAttributes = (Hashtable) childAttrs;
      Iterator childrenIterator = childAttributes.keySet().iterator();
      Object attrKey = null;
      Attribute attrValue = null;
      while (childrenIterator.hasNext()) {
        attrKey = childrenIterator.next();
        attrValue = (Attribute) childAttributes.get(attrKey);
        if (exprMappings.get(attrValue.getUniqueKey()) != null || (tagAttribute.isHidden() && exprMappings.get(key) != null)) {
          // Check whether the complexType is changed or not
          if (isCompTypeChanged(attrValue, tagAttribute)) {
            mappingsToRemove.add(attrValue.getUniqueKey());
          }
        } else if (DataType.COMPLEX.equals(attrValue.getDataType())) {
          // recursively check for all the complex Types inside complex types
          checkMappedComplexTypeTags(exprMappings, mappingsToRemove, attrValue, key);
        }
      }
    }
  }

  /**
   * Children of the result output tag; a step without a result tag throws here, so
   * synchroniseBosConnector checks for it first.
   */
  private Hashtable getBOSAttributes(Hashtable outputTags) {
    return (Hashtable) ((Attribute) outputTags.get("result")).getProperty("006");
  }

  /**
   * Adds each start tag of the business process to the wrapper's inputs under its key, after
   * setting its "017" to the wrapper and prefixing "018" with the wrapper name and an underscore,
   * so "AMOUNT" becomes "Name_AMOUNT" for a wrapper named Name. A start tag with an existing key
   * replaces that definition tag, and the Attribute objects from ipTagsForBP are modified.
   */
  private void setBPAttributes(Hashtable ipTagsForBP, Wrapper wrapper) {
    Hashtable ipTagsFatom = (Hashtable) wrapper.getMetaData().get("019");
    Enumeration enumeration = ipTagsForBP.keys();
    String key = null;
    Attribute attrValue = null;
    String appendToDspName = wrapper.getName() + "_";
    while (enumeration.hasMoreElements()) {
      key = (String) enumeration.nextElement();
      attrValue = (Attribute) ipTagsForBP.get(key);
      attrValue.setProperty("017", wrapper);
      String displayName = appendToDspName + attrValue.getProperty("018");
      attrValue.setProperty("018", displayName);
      ipTagsFatom.put(key, attrValue);
    }
    wrapper.getMetaData().put("019", ipTagsFatom);
  }

  /**
   * Adds tagsCount string input tags named EMT_00 to EMT_09 and then EMT_10 onward, so a count of
   * 12 gives EMT_00 through EMT_11; a count of zero adds none. A tag already present under the
   * same name is replaced.
   */
  private void setEMTTags(Wrapper wrapper, int tagsCount) {
    Hashtable inputTags = (Hashtable) wrapper.getProperty("019");
    for (int i = 0; i < tagsCount; i++) {
      Attribute attribute = null;
      if (i <= 9)
        attribute = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, "EMT_0" + i, "EMT_0" + i);
      else
        attribute = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, "EMT_" + i, "EMT_" + i);
      // Property "017" is set to the wrapper only when still unset on the new attribute.
      if (attribute.getMetaData().get("017") == null)
        attribute.getMetaData().put("017", wrapper);
      inputTags.put(attribute.getName(), attribute);
    }
  }

  /**
   * Merges the attributes of every feature of the product keyed by boIDKey into one table through
   * ProductHelper.getFeatureAttributes; list entries that are not Wrappers are skipped. Any
   * failure is logged at debug and the attributes gathered so far are returned, possibly none.
   */
  private static Hashtable getProductAttributes(String boIDKey) {
    Hashtable allAttributes = new Hashtable();
    Wrapper productWrapper = SynchroniseProducts.getProduct(boIDKey);
    try {
      // get all the features of the product
      ArrayList featureList = SynchroniseProducts.getAllFeatures(productWrapper);
      for (int i = 0; i < featureList.size(); i++) {
        Object obj = featureList.get(i);
        if (obj instanceof Wrapper) {
          Wrapper featureWrapper = (Wrapper) featureList.get(i);
          // Get the Feature attributes and add it to the allAttributes
          ProductHelper.getFeatureAttributes(featureWrapper, allAttributes, "006", "", false);
        }
      }
    } catch (Exception e) {
      if (LOG.isDebugEnabled())
        LOG.debug(e.getMessage());
    }
    return allAttributes;
  }

  /**
   * Each entry of selectedBOs is read as [alias, BO name]; every attribute is copied under the
   * upper-cased alias, an underscore and its name, so alias acc with BALANCE gives ACC_BALANCE. A
   * later duplicate key replaces an earlier one, and failures are logged with the partial table
   * returned.
   */
  private static Hashtable getJoinAttributes(ArrayList selectedBOs) {
    // Collect the attributes of all joined BOs, keyed by BO alias and attribute name
    Hashtable allAttributes = new Hashtable();
    try {
      for (int i = 0; i < selectedBOs.size(); i++) {
        String[] boArray = (String[]) selectedBOs.get(i);
        String boName = boArray[1];
        String boAttrName = boArray[0];
        Wrapper boWrapper = BPDUtil.getStepWrapperCopy(BOSWrapperFactory.getBOWrapper(boName));
        Hashtable boAttrHash = (Hashtable) boWrapper.getProperty("006");
        Enumeration enumeration = boAttrHash.elements();
        while (enumeration.hasMoreElements()) {
          Attribute attr = (Attribute) enumeration.nextElement();
          String key = boAttrName.toUpperCase() + "_" + attr.getName();
          Attribute newAttr = AttributeTypeFactory.getAttribute(attr, key, attr.getDescription());
          allAttributes.put(key, newAttr);
        }
      }
    } catch (Exception e) {
      if (LOG.isDebugEnabled())
        LOG.debug(e.getMessage());
    }
    return allAttributes;
  }

  // For Complex Iterators adds output tags taken from the sub tags of the
  // vector mapped to the RESULTVECTOR input tag
  private void populateComplexOutputTags() {
    // The map chart is built before getStepsByID is read. Every step's mappings are scanned for
    // lists containing the iterator's RESULTVECTOR input, and the attribute at that mapping key in
    // the step supplies the sub-tags.
    getMapAnalyser().setMapperChart();
    HashMap map = getMapAnalyser().getStepsByID();
    Iterator itr = map.values().iterator();
    Object vectAttr = ((Hashtable) this.stepWrapper.getProperty("019")).get("RESULTVECTOR");
    while (itr.hasNext()) {
      Wrapper wrp = (Wrapper) itr.next();
      Hashtable maps = (Hashtable) wrp.getProperty("022");
      Iterator itr2 = maps.keySet().iterator();
      while (itr2.hasNext()) {
        Object key = itr2.next();
        ArrayList alArrayList = (ArrayList) maps.get(key);
        if (alArrayList.contains(vectAttr)) {
          Attribute attr = BPDUtil.locateAttribute(key.toString(), wrp);
          Hashtable vectAttrs = (Hashtable) attr.getProperty("006");
          if (vectAttrs != null) {
            Iterator itr3 = vectAttrs.keySet().iterator();
            Hashtable classWrapOPTags = (Hashtable) this.classWrapper.getProperty("020");
            while (itr3.hasNext()) {
              Object key3 = itr3.next();
              Attribute attr3 = (Attribute) vectAttrs.get(key3);
              // Each sub-tag is copied into the definition's outputs under its key; when key and
              // name differ, the copy keeps the key as its ID and the name in "004", so a sub-tag
              // named AMOUNT under key RES_AMOUNT keeps both.
              Attribute newAttr = AttributeTypeFactory.getAttribute(attr3, key3.toString(), attr3.getName());
              if (!attr3.getName().equals(key3)) {
                newAttr.setProperty("004", attr3.getName());
                newAttr.setID(key3.toString());
              }
              classWrapOPTags.put(key3, newAttr);
            }
          }
        }
      }
    }
  }

  /**
   * Uses the plugin's name selector for the definition to find a PEWizard class, creates it by
   * reflection and lets it fill the definition's tags from the step. A missing selector or a
   * wizard that cannot be created is shown in an error dialog and leaves the definition as loaded;
   * a failed init is only logged, and a null wizard class skips all of this silently.
   */
  private void populatePEFatomTags() {
    // Create a wizard and populate the tags
    BpdesignerPlugin plugin = BpdesignerPlugin.getDefault();
    // The fatom-to-plugin table is built on first use so getNameSelector can resolve the
    // definition.
    if (!plugin.isTableCreated())
      plugin.createFatomToPluginTable();
    INameSelector nameSelector = plugin.getNameSelector(this.classWrapper);
    // Show an error if no name selector is configured for the Fatom
    if (nameSelector == null) {
      String error = BpdesignerPlugin.getDefault().getFatomConfigErrorMessage();
      if (error != null) {
        MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "Error", null, "Unable to synchronise "
            + "Posting Enigine,\n" + error, MessageDialog.ERROR, new String[] { "OK" }, 0);
        messageDialog.open();
      }
      return;
    }

    nameSelector.setWrapper(this.classWrapper);
    // Get the wizard class
    Class wizardClass = nameSelector.getWizardClass();
    if (wizardClass != null) {
      Object wiz = null;
      try {
        wiz = wizardClass.newInstance();
      } catch (InstantiationException e) {
        if (LOG.isDebugEnabled())
          LOG.debug(e.getMessage());
      } catch (IllegalAccessException e1) {
        if (LOG.isDebugEnabled())
          LOG.debug(e1.getMessage());
      }
      if (wiz == null) {
        MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "Error", null,
            "Unable to synchronize Posting Engine", MessageDialog.ERROR, new String[] { "OK" }, 0);
        messageDialog.open();
        return;
      }
      PEWizard wizard = (PEWizard) wiz;
      wizard.setFatomWrapper(this.classWrapper);
      // check wizard init status
      boolean stat = wizard.getInitStatus();
      if (stat)
        wizard.populatePEFatomTags(this.stepWrapper); // call this function to
      // populate the fatom
      // tags
      else if (LOG.isDebugEnabled())
        LOG.debug("Cannot parse PE configuration file");
    }
  }

  /**
   * Applies the deltas found by synchronise: adds, Removable removals and type updates per tag
   * table, then strips the mappings of removedAttributes from every snapshot in mappingHash,
   * copies the step's snapshot back into its "022" table when they differ, and removes unused
   * hidden tags when anything was removed. Any exception is logged with the step and tag names and
   * rethrown.
   */
  @Override
  public void update() throws Exception {
    String tagName = null;
    boolean isTagRemoved = false;
    try {
      for (int i = 0; i < this.delta.size(); i++) {
        FatomTagDelta fatomTagDelta = (FatomTagDelta) this.delta.get(i);
        // Event-code deltas (type 3) are reports only and are skipped.
        if (fatomTagDelta.getTagType() == 3)
          continue;
        Hashtable orgTags = null;
        Hashtable newTags = null;
        tagName = fatomTagDelta.getTagName();
        boolean isVector = false;
        if (fatomTagDelta.getTagType() == 0) {
          orgTags = (Hashtable) this.stepWrapper.getMetaData().get("019");
          newTags = (Hashtable) this.classWrapper.getMetaData().get("019");
        } else if (fatomTagDelta.getTagType() == 1) {
          orgTags = (Hashtable) this.stepWrapper.getMetaData().get("020");
          newTags = (Hashtable) this.classWrapper.getMetaData().get("020");
        } else if (fatomTagDelta.getTagType() == 2) {
          // Type 2 means the BO result attributes of a BOS step, matched against the BO named by
          // BOTYPEID, or the attribute table of a feature.
          if (!isFeature()) {
            orgTags = getBOSAttributes((Hashtable) this.stepWrapper.getMetaData().get("020"));
            Attribute attribute = (Attribute) ((Hashtable) this.stepWrapper.getMetaData().get("019")).get("BOTYPEID");
            String boClassName = (String) attribute.getProperty("010");
            if (boClassName.length() > 0)
              newTags = (Hashtable) BPDUtil.getStepWrapperCopy(BOSWrapperFactory.getBOWrapper(boClassName)).getProperty("006");
          } else {
            orgTags = (Hashtable) this.stepWrapper.getMetaData().get("006");
            newTags = (Hashtable) this.classWrapper.getMetaData().get("006");
          }
        }
        // A dotted name such as result.AMOUNT addresses a sub-tag: the tables switch to the
        // vector's children, or to boAttrHashtable in BO mode. Only the first two tokens are used.
        if (fatomTagDelta.getTagName().indexOf(".") > 0) {
          isVector = true;
          StringTokenizer sTokenizer = new StringTokenizer(fatomTagDelta.getTagName(), ".");
          String vectTagName = sTokenizer.nextToken();
          tagName = sTokenizer.nextToken();
          Attribute vectorAttribute = (Attribute) orgTags.get(vectTagName);
          if (vectorAttribute != null) {
            orgTags = (Hashtable) vectorAttribute.getProperty("006");
            if (this.boAttrHashtable == null)
              newTags = (Hashtable) ((Attribute) newTags.get(vectTagName)).getProperty("006");
            else
              newTags = this.boAttrHashtable; // the default bosMode
            // attributes
          }
        }
        if (fatomTagDelta.getTagAction() == 0) {
          Attribute attr = (Attribute) newTags.get(tagName);
          // A missing definition tag ends update at once, skipping the remaining deltas and the
          // mapping updates below.
          if (attr == null)
            return;
          // Set default values only if it is not Vector.
          // If it is Vector there may not be any value here.
          if (!attr.getDataType().equals(DataType.VECTOR)) {
            // The delta's default is parsed by the tag's own type and stored in "011", and
            // features also get it in "010"; a null default becomes the empty string before
            // parsing.
            String defaultValue = "";
            Object defaultValueObject = fatomTagDelta.getTagDefualtValue();
            if (defaultValueObject != null)
              defaultValue = defaultValueObject.toString();
            attr.setProperty("011", attr.getObjectFromString(defaultValue));
            // getObjectFromString's the above value is set in the default
            // value key to update the default value in the tree
            if (isFeature())
              attr.setProperty("010", attr.getObjectFromString(defaultValue));
          }
          String stepID = "";
          String resourceID = (String) this.stepWrapper.getProperty("300");
          // the tag name gets the step name as prefix if the step type is
          // not BP or Posting Engine
          if (!isVector && !resourceID.equals("BusinessProcess") && !resourceID.equals("PostingEngineFatom"))
            stepID = (String) this.stepWrapper.getProperty("004") + "_";
          attr.setProperty("018", stepID + tagName);
          attr.setProperty("017", this.stepWrapper);
          orgTags.put(tagName, attr);
        } else if (fatomTagDelta.getTagAction() == 1 && fatomTagDelta.getDetlaDesc().equals("Removable")) {
          orgTags.remove(tagName);
          isTagRemoved = true;
          String formattedKey = formatUniqueKey(fatomTagDelta);
          if (formattedKey != null) {
            Object currRemMappings = removedMappings.get(this.stepWrapper.getName());
            if (currRemMappings != null)
              currRemMappings = currRemMappings + formattedKey;
            else
              currRemMappings = formattedKey;
            removedMappings.put(this.stepWrapper.getName(), currRemMappings);
          }
        } else if (fatomTagDelta.getTagAction() == 2) {
          updateTag(fatomTagDelta, orgTags, tagName);
          // A type update needs the shared synchroniser; when none exists yet it is created on
          // this table without an analyser or step. A hidden tag mapped to the updated tag is then
          // resynchronised as well.
          if (this.synchroniser == null)
            this.synchroniser = new TypeSynchroniser(orgTags, new Hashtable(), this.pluginName, SynchronisationConstants.MICROFLOW);
          this.synchroniser.update(fatomTagDelta, orgTags);
          updateMappedHiddenTag(tagName, orgTags);
        }
      }
      // Now we need to update the mappings
      Set mappingSet = null;
      // Each removed attribute is stripped from every mapping snapshot in mappingHash and the
      // returned text is appended per snapshot key; isTagRemoved is set for each processed entry
      // whether or not a mapping was found.
      if (removedAttributes != null) {
        Attribute attr = null;
        for (int index = 0; index < removedAttributes.size(); index++) {
          attr = (Attribute) removedAttributes.get(index);
          mappingSet = mappingHash.keySet();
          for (Object obj : mappingSet) {
            if (!(obj.equals("IsUpdate"))) {// the IsUpdate entry is not a mapping
              String resultant = removeMapping((Map) mappingHash.get(obj), attr);
              isTagRemoved = true;
              Object preRemMappings = removedMappings.get(obj);
              if (preRemMappings != null)
                preRemMappings = preRemMappings + resultant;
              else
                preRemMappings = resultant;
              if (preRemMappings != null)
                removedMappings.put(obj, preRemMappings);
            }
          }
        }
      }
      // The step's own "022" table is cleared and refilled with the pruned snapshot, so the step
      // keeps the same table object.
      Hashtable map1 = (Hashtable) mappingHash.get(this.stepWrapper.getName());
      Hashtable map2 = (Hashtable) this.stepWrapper.getProperty("022");
      if (map1 != null && map2 != null && !map1.equals(map2)) {
        map2.clear();
        map2.putAll(map1);
      }
      if (isTagRemoved) {
        ArrayList bpSteps = new ArrayList();
        if (this.mapAnalyser != null) {
          this.mapAnalyser.getBpDiagram().getBpSteps(bpSteps);
        }
        HiddenTagHelper.removeUnusedHiddenTags(this.stepWrapper, bpSteps);
      }
    } catch (Exception e) {
      LOG.error("Error : " + e.toString() + ". Error updating step : " + this.stepWrapper.getName() + " tag: " + tagName);
      throw e;
    }
  }

  /**
   * After a type update, finds hidden attributes named by the tag's unique key in that key's
   * mapping list and resynchronises each with a separate TypeSynchroniser at type 2; when that
   * produces a delta, the list entry is replaced by the delta's new tag. Entries of other kinds
   * are left alone.
   */
  private void updateMappedHiddenTag(String tagName, Hashtable orgTags) {
    Attribute tagAttr = (Attribute) orgTags.get(tagName);
    if (tagAttr != null) {
      String uniqueKey = tagAttr.getUniqueKey();
      Object stepMapping = mappingHash.get(this.stepWrapper.getName());
      if (stepMapping instanceof Hashtable) {
        Hashtable stepMappingHash = (Hashtable) stepMapping;
        Object mappedAttrList = stepMappingHash.get(uniqueKey);
        if (mappedAttrList instanceof ArrayList) {
          ArrayList mappedList = (ArrayList) mappedAttrList;
          for (int index = 0; index < mappedList.size(); index++) {
            Object mappedAttrObj = mappedList.get(index);
            if (mappedAttrObj instanceof Attribute) {
              Attribute mappedAttr = (Attribute) mappedAttrObj;
              if (mappedAttr.isHidden() && mappedAttr.getName().equals(uniqueKey)) {
                TypeSynchroniser typeSynchroniser = new TypeSynchroniser(new Hashtable(), new Hashtable(), this.pluginName,
                    SynchronisationConstants.MICROFLOW);
                typeSynchroniser.synchroniseType(mappedAttr, 2);
                if (!typeSynchroniser.delta.isEmpty()) {
                  FatomTagDelta fdNew = (FatomTagDelta) typeSynchroniser.delta.get(0);
                  mappedAttr = fdNew.getNewTag();
                  mappedList.set(index, mappedAttr);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Strips attr from one mapping table and returns readable text for what was removed. The mapping
   * keyed by attr is handled first; then every mapping list is scanned, removing entries equal to
   * attr and vector/collection pairs found by removeMappingForVectorToCollection, while entries
   * matching attr's outermost parent are repointed at the step's current tag. Emptied keys are
   * deleted afterwards and message mappings are pruned last.
   */
  private String removeMapping(Map mapping, Attribute attr) {
    StringBuffer removedMapping = new StringBuffer();
    // getting the attribute unique key
    String uniqueKey = attr.getUniqueKey();
    // removing current step mapping
    removedMapping.append(removeCurrentStepMapping(mapping, attr));
    ArrayList keyList = new ArrayList();
    if (!mapping.isEmpty()) {
      Iterator itrKeys = mapping.keySet().iterator();
      String key = null;
      while (itrKeys.hasNext()) {
        key = (String) itrKeys.next();
        ArrayList updateList = new ArrayList();
        if (mapping.get(key) instanceof ArrayList) {
          ArrayList new_list = (ArrayList) mapping.get(key);
          // this list contains tags which has to be removed
          ArrayList rem_list = new ArrayList();
          boolean isUpdated = false;
          for (Object st : new_list) {
            Attribute parent = BPDUtil.getSuperParentAttr(attr);
            // function to check conditions for removing mappings for
            // vector to collection and collection to vector case if those types of mappings
            // exists then delete them
            removeMappingForVectorToCollection(attr, key, rem_list, st);
            // An entry equal to attr that is also its own outermost parent is kept, by repointing,
            // only when the tag at the mapping key is found and has the same "303" as attr; any
            // other entry equal to attr is removed.
            if (st.equals(attr)) {
              // removing mapping,since equals with the attributes
              // it might the attr comes from end of the tree
              // if the mapping with the same super parent with same type then update the
              // mapping
              if (st.equals(parent)) {
                Attribute tag = getAttribute(key);
                if (tag != null) {
                  if (tag.getMetaData().get("303").equals(attr.getMetaData().get("303"))) {
                    updateList.add(st);
                  } else {
                    rem_list.add(st);
                  }
                }
              } else {
                rem_list.add(st);
              }
            } else {
              // check the display names are same
              Object attributeName = ((Attribute) st).getProperty("004");
              Object parentAttributeName = parent.getProperty("004");
              Object attributeDisplayName = ((Attribute) st).getMetaData().get("018");
              Object parentAttributeDisplayName = (parent).getMetaData().get("018");
              DataType parentDataType = (DataType) parent.getMetaData().get("009");
              if (parentDataType != null && parentDataType.equals(DataType.COMPLEX)) {
                if (attributeName != null && (parentAttributeName != null && attributeName.equals(parentAttributeName))) {
                  updateList.add(st);
                } else if (attributeDisplayName != null && (parentAttributeDisplayName != null && attributeDisplayName.equals(parentAttributeDisplayName))) {
                  updateList.add(st);
                }
              }
            }
          }
          // Removed entries are logged as the formatted key without commas and " -> ", then each
          // "018" name on its own line, later names indented by the prefix width, and a comma
          // closing the block; for prefix "K -> " and names A and B this gives K -> A, a newline,
          // five spaces, B, a newline and a comma.
          String mappingsInfo = formatUniqueKey(uniqueKey).replace(COMA, "") + " -> ";
          String[] dispName = new String[rem_list.size()];
          for (int i = 0; i < rem_list.size(); i++) {
            Attribute atrib = (Attribute) rem_list.get(i);
            dispName[i] = (String) atrib.getProperty("018");
            // remove the attibute from mappings
            new_list.remove(atrib);
            isUpdated = true;
          }
          if (dispName.length > 0) {
            removedMapping.append(mappingsInfo + dispName[0] + NEW_LINE);
            for (int i = 1; i < dispName.length; i++) {
              for (int j = 0; j < mappingsInfo.length(); j++) {
                removedMapping.append(" ");
              }
              removedMapping.append(dispName[i] + NEW_LINE);
            }
            removedMapping.append(COMA);
          }
          // update the mapping function with the related tags
          isUpdated = updateMappingList(new_list, updateList, attr) || isUpdated;
          // Keys left with no entries are collected in keyList and deleted after the key set has
          // been iterated, so the map is not changed during iteration.
          if (new_list.isEmpty()) {
            keyList.add(key);
          } else if (isUpdated) {
            mapping.put(key, new_list);
          }
          // Making null
          new_list = null;
          rem_list = null;
        }
      }
    }
    for (Object emptyKey : keyList) {
      mapping.remove(emptyKey);
    }
    removedMapping.append(removeMessageMappings(uniqueKey, mapping, attr));
    return removedMapping.toString();
  }

  /**
   * Queues mappedItem on rem_list when it pairs a vector with the collection enclosing attr: when
   * the tag at key is a vector and the item's "393" equals that of attr's nearest collection
   * ancestor, or when the key's tag is a complex collection, the item is a vector and the key
   * tag's "393" matches. Nothing happens when attr has no collection ancestor.
   */
  private void removeMappingForVectorToCollection(Attribute attr, String key, ArrayList rem_list, Object mappedItem) {
    Attribute mdfCollectionAttr = getImmediateCollectionForAttr(attr);
    Attribute mappedAttribute = getAttribute(key);
    String mappedAttrClsNm = null;
    String mdfCollAttrClsNm = null;
    if (null != mdfCollectionAttr && null != mappedAttribute && null != mappedItem) {
      // check for Vector To Collection
      if (mappedAttribute.getDataType().equals(DataType.VECTOR)) {
        mappedAttrClsNm = (String) ((Attribute) mappedItem).getMetaData().get("393");
        mdfCollAttrClsNm = (String) mdfCollectionAttr.getMetaData().get("393");
        if (null != mappedAttrClsNm && null != mdfCollAttrClsNm && mappedAttrClsNm.equals(mdfCollAttrClsNm)) {
          rem_list.add(mappedItem);
        }
      }
      // check for Collection To Vector
      else if (mappedAttribute.getDataType().equals(DataType.COMPLEX) && mappedAttribute.isCollection()
          && ((Attribute) mappedItem).getDataType().equals(DataType.VECTOR)) {
        mappedAttrClsNm = (String) mappedAttribute.getMetaData().get("393");
        mdfCollAttrClsNm = (String) mdfCollectionAttr.getMetaData().get("393");
        if (null != mappedAttrClsNm && null != mdfCollAttrClsNm && mappedAttrClsNm.equals(mdfCollAttrClsNm)) {
          rem_list.add(mappedItem);
        }
      }
    }
  }

  /**
   * Finds the attribute for a mapping key in the map analyser's diagram, so a map analyser must be
   * set.
   */
  private Attribute getAttribute(String mappingKey) {
    return BPDUtil.locateAttribute(mappingKey, this.mapAnalyser.getBpDiagram());
  }

  /**
   * Handles the mapping keyed by attr itself: for a child of a complex tag the whole entry is
   * removed through extractMappingsInfo; for a top-level tag only entries whose "303" differs from
   * attr's are removed, and the key goes away when none remain. Returns the removal text in the
   * layout removeMapping uses.
   */
  private String removeCurrentStepMapping(Map mapping, Attribute attr) {
    String uniqueKey = attr.getUniqueKey();
    StringBuffer removedMapping = new StringBuffer();
    if (mapping.containsKey(uniqueKey)) {
      // the attribute is a child of a complex type attribute
      if (attr.getProperty("394") != null) {
        extractMappingsInfo(mapping, removedMapping, uniqueKey);
      } else {
        if (mapping.get(uniqueKey) instanceof ArrayList) {
          ArrayList new_list = (ArrayList) mapping.get(uniqueKey);
          ArrayList rem_list = new ArrayList();
          boolean isUpdated = false;
          for (Object st : new_list) {
            if (!(((Attribute) st).getMetaData().get("303").equals(attr.getMetaData().get("303")))) {
              rem_list.add(st);
            }
          }
          String mappingsInfo = formatUniqueKey(uniqueKey).replace(COMA, "") + " -> ";
          String[] dispName = new String[rem_list.size()];
          for (int i = 0; i < rem_list.size(); i++) {
            Attribute atrib = (Attribute) rem_list.get(i);
            dispName[i] = (String) atrib.getProperty("018");
            // remove the Attribute from mappings
            new_list.remove(atrib);
            isUpdated = true;
          }
          if (dispName.length > 0) {
            removedMapping.append(mappingsInfo + dispName[0] + NEW_LINE);
            for (int i = 1; i < dispName.length; i++) {
              for (int j = 0; j < mappingsInfo.length(); j++) {
                removedMapping.append(" ");
              }
              removedMapping.append(dispName[i] + NEW_LINE);
            }
            removedMapping.append(COMA);
          }
          // now if the new_list is empty it should be removed from mapping hash
          if (new_list.isEmpty()) {
            mapping.remove(uniqueKey);
          } else if (isUpdated) {
            mapping.put(uniqueKey, new_list);
          }
          // Making null
          new_list = null;
          rem_list = null;
        }

      }
    }
    return removedMapping.toString();
  }

  /**
   * Replaces each entry of updateList in map_list with the step's current tag of the same name,
   * appended at the end of the list. The name is attr's outermost parent name, replaced by attr's
   * "004" when it equals attr's "018", or else by "051" when set. An input tag wins only when the
   * entry's key is an input key per BPDUtil.isInputTag; otherwise outputs are tried, and a name
   * found in neither is logged as an error.
   */
  private boolean updateMappingList(ArrayList map_list, ArrayList updateList, Attribute attr) {
    boolean isUpdated = false;
    for (Object st : updateList) {
      String tagName = BPDUtil.getSuperParentAttrName(attr);
      if (tagName.equals((String) attr.getProperty("018"))) {
        tagName = (String) attr.getProperty("004");
      } else if (attr.getProperty("051") != null) {
        tagName = (String) attr.getProperty("051");
      }
      Hashtable orgTags = null;
      // check for input tag as tag might in input tag or in output tag
      // check for InputTag
      orgTags = (Hashtable) this.stepWrapper.getMetaData().get("019");
      if (orgTags.isEmpty() != true && orgTags.containsKey(tagName) && BPDUtil.isInputTag(((Attribute) st).getUniqueKey())) {
        map_list.remove(st);
        map_list.add(orgTags.get(tagName));
        isUpdated = true;
      } else {
        // check for OutputTags
        orgTags = (Hashtable) this.stepWrapper.getMetaData().get("020");
        if (orgTags.containsKey(tagName)) {
          map_list.remove(st);
          map_list.add(orgTags.get(tagName));
          isUpdated = true;
        } else {
          LOG.error("Error updating the microflow");
        }
      }
    }
    return isUpdated;
  }

  /**
   * Prunes mappings of the step's outgoing messages, the list under "101", that reference
   * uniqueKey; incoming messages are skipped. For a nested attribute the mapping is kept while the
   * published message tag's type still matches; otherwise uniqueKey is removed from the step
   * mapping and the message key queued. Returns text of the form name:key -> key for each removal.
   */
  private String removeMessageMappings(String uniqueKey, Map mapping, Attribute attr) {
    Map msgMapping = null;
    ArrayList msgList = (ArrayList) this.stepWrapper.getMetaData().get("101");
    ArrayList keyList = new ArrayList();
    StringBuffer removedMapping = new StringBuffer();
    if (msgList != null && !msgList.isEmpty()) {
      for (int i = 0; i < msgList.size(); i++) {
        MessageDescriptorWrapper messageWrap = (MessageDescriptorWrapper) msgList.get(i);
        if (!messageWrap.isIncoming()) {
          // The published version is looked up for each outgoing message; a lookup failure yields
          // null, which leaves msgTagDatatype null for the compareAttributeType check below.
          MessageDescriptorWrapper newMessageWrap = getPublishedMessage(messageWrap);
          msgMapping = (Map) messageWrap.getProperty("022");
          if (msgMapping != null && !msgMapping.isEmpty()) {
            String msgDisplayName = (String) messageWrap.getProperty("103");
            Object msgKey = null;
            Iterator itrMessageKeys = msgMapping.keySet().iterator();
            while (itrMessageKeys.hasNext()) {
              msgKey = itrMessageKeys.next();
              ArrayList mappingValueList = (ArrayList) msgMapping.get(msgKey);
              // Vector/collection pairings are pruned from the list before the uniqueKey checks.
              removeMessageMappingForVectorToCollection(attr, messageWrap, msgKey, mappingValueList);
              if (mappingValueList.contains(uniqueKey)) {
                // the attribute is a child of a complex type attribute
                if (attr.getProperty("394") != null) {
                  DataType msgTagDatatype = null;
                  Map msgTags = newMessageWrap != null ? (Map) newMessageWrap.getProperty("019") : null;
                  // get the hidden tag for the message
                  String rootTagName = getRootTagName((String) msgKey);
                  String msgTagName = getMessageHiddenTagName((String) msgKey);
                  if (msgTags != null && msgTags.containsKey(rootTagName)) {
                    Attribute tagAttr = (Attribute) msgTags.get(rootTagName);
                    // now get this attribute through the attribute name
                    tagAttr = BPDUtil.getChildComplexAttribute(tagAttr, msgTagName);
                    if (tagAttr != null) { // to handle case of ambiguos message tag (published and unpublished at the same time)
                      msgTagDatatype = tagAttr.getDataType();
                    }
                  }
                  // A nested attribute whose type still matches the published message tag keeps
                  // its mapping.
                  if (BPDUtil.compareAttributeType(attr, msgTagDatatype))
                    continue;
                  mapping.remove(uniqueKey);
                  keyList.add(msgKey);
                  if (msgDisplayName != null) {
                    String formattedMsgKey = formatUniqueKey((String) msgKey).replace(COMA, "");
                    removedMapping.append(msgDisplayName).append(":").append(formattedMsgKey).append(" -> ").append(formatUniqueKey(uniqueKey));
                  }
                } else if (!((DataType) attr.getMetaData().get("009")).equals(DataType.COMPLEX)) {
                  // to get the mapping tags
                  String mappedTagId = (String) mappingValueList.get(mappingValueList.indexOf(uniqueKey));
                  // For a non-complex top-level attribute the step input named by the hidden-tag
                  // part of the mapped key is compared by "303" with the message tag; when the
                  // message lacks the "044" part of its key, the "051" part is tried.
                  String hiddenTagName = getMessageHiddenTagName(mappedTagId);
                  // to get the orginal step tags and compare type for both
                  Hashtable orgTags = (Hashtable) this.stepWrapper.getMetaData().get("019");
                  Attribute tagAttr = null;
                  if (orgTags.containsKey(hiddenTagName))
                    tagAttr = (Attribute) orgTags.get(hiddenTagName);
                  // takes the input tag for message
                  String msgTagName = BPDUtil.parseUniqueKey((String) msgKey, "044");
                  Hashtable msgTags = (Hashtable) messageWrap.getMetaData().get("019");
                  Attribute msgAttr = null;
                  if (msgTags.containsKey(msgTagName))
                    msgAttr = (Attribute) msgTags.get(msgTagName);
                  else {
                    String parentTag = BPDUtil.parseUniqueKey((String) msgKey, "051");
                    if (msgTags.containsKey(parentTag))
                      msgAttr = (Attribute) msgTags.get(parentTag);
                  }
                  if (msgAttr != null && tagAttr != null) {
                    if (!(tagAttr.getMetaData().get("303").equals(msgAttr.getMetaData().get("303")))) {
                      mappingValueList.remove(uniqueKey);
                      if (msgDisplayName != null) {
                        String formattedMsgKey = formatUniqueKey((String) msgKey).replace(COMA, "");
                        removedMapping.append(msgDisplayName).append(":").append(formattedMsgKey).append(" -> ").append(formatUniqueKey(uniqueKey));
                      }
                    }
                    if (mappingValueList.isEmpty()) {
                      keyList.add(msgKey);
                    }
                    orgTags = null;
                    msgTags = null;

                  } else {
                    LOG.error("Failed to update the microflow");
                  }
                }
              }
            }
            // Queued keys are removed after the key iteration; keyList is not cleared between
            // messages, so keys queued for an earlier message are removed again from later ones.
            for (int index = 0; index < keyList.size(); index++) {
              msgMapping.remove(keyList.get(index));
            }
          }
        }
      }
    }
    keyList = null;
    return removedMapping.toString();
  }

  /**
   * Same pairing rule as removeMappingForVectorToCollection, for one message mapping list: if the
   * message input is a vector, mapped keys whose attribute shares "393" with attr's nearest
   * collection ancestor are removed; if it is a complex collection, mapped vector keys are removed
   * when the message tag's "393" matches. Removal happens after the scan.
   */
  private void removeMessageMappingForVectorToCollection(Attribute attr, MessageDescriptorWrapper messageWrap, Object msgKey, ArrayList mappingValueList) {
    boolean isInputTagVector = false;
    boolean isInputTagColl = false;
    // to get the input tag is a vector type or not
    isInputTagVector = checkIfInputTagIsVector(msgKey, messageWrap);
    // to get the input tag is a complex and not child of any other complex one but its a
    // collection type or not
    isInputTagColl = checkIfInputTagIsCollection(msgKey, messageWrap);
    ArrayList listToRemove = new ArrayList();
    for (Object mappedKey : mappingValueList) {
      String key = (String) mappedKey;
      Attribute mappedAttr = getAttribute(key);
      Attribute mdfCollAttr = getImmediateCollectionForAttr(attr);
      String mappedAttrClsNm = null;
      String mdfCollAttrClsNm = null;
      if (null != mappedAttr && null != mdfCollAttr) {
        if (isInputTagVector) {
          mappedAttrClsNm = (String) mappedAttr.getMetaData().get("393");
          mdfCollAttrClsNm = (String) mdfCollAttr.getMetaData().get("393");
          if (null != mappedAttrClsNm && null != mdfCollAttrClsNm && mappedAttrClsNm.equals(mdfCollAttrClsNm)) {
            listToRemove.add(mappedKey);
          }
        } else {
          if (isInputTagColl && mappedAttr.getDataType().equals(DataType.VECTOR)) {
            Attribute attribute = BPDUtil.locateAttribute((String) msgKey, messageWrap);
            mappedAttrClsNm = (String) attribute.getMetaData().get("393");
            mdfCollAttrClsNm = (String) mdfCollAttr.getMetaData().get("393");
            if (null != mdfCollAttr && null != attribute && null != mappedAttrClsNm && null != mdfCollAttrClsNm && mappedAttrClsNm.equals(mdfCollAttrClsNm)) {
              listToRemove.add(mappedKey);
            }
          }

        }
      }
    }
    for (Object keyToRemove : listToRemove) {
      if (mappingValueList.contains((String) keyToRemove))
        mappingValueList.remove((String) keyToRemove);
    }
  }

  /**
   * True when the message input named by the last ": :" part of msgKey exists and is a vector.
   */
  private boolean checkIfInputTagIsVector(Object msgKey, MessageDescriptorWrapper msgDesWrapper) {
    boolean isVector = false;
    // get the input tag of the message from the assignment
    String tagName = getMessageInputTagName((String) msgKey);
    Map msgTags = (Map) msgDesWrapper.getProperty("019");
    if (msgTags.containsKey(tagName)) {
      Attribute attribute = (Attribute) msgTags.get(tagName);
      if (attribute.getDataType().equals(DataType.VECTOR)) {
        isVector = true;
        return isVector;
      }
    }
    return isVector;
  }

  /**
   * True when the attribute located at msgKey in the message is a complex collection; a key that
   * locates nothing gives false.
   */
  private boolean checkIfInputTagIsCollection(Object msgKey, MessageDescriptorWrapper msgDescWrapper) {
    boolean isCollection = false;
    // get the attribute for that particular assignment
    Attribute attribute = BPDUtil.locateAttribute((String) msgKey, msgDescWrapper);
    if (null != attribute && attribute.getDataType().equals(DataType.COMPLEX)
        && attribute.isCollection()) {
      isCollection = true;
      return isCollection;
    }

    return isCollection;
  }

  // Returns the nearest parent attribute which is a collection
  private Attribute getImmediateCollectionForAttr(Attribute attr) {
    Attribute attribute = (Attribute) attr.getProperty("394");
    if (null == attribute) {
      return null;
    } else if (attribute.isCollection()) {
      return attribute;
    } else {
      return getImmediateCollectionForAttr(attribute);
    }
  }

  /**
   * Returns the text after the last ": :" separator, so "A: :B: :C" gives C, or the whole key when
   * none appears; null for a null or empty key, and for a key made only of separators, since split
   * drops trailing empty strings.
   */
  private String getMessageInputTagName(String key) {
    if (null == key || key.equals(""))
      return null;
    String inputTagKey = key;
    String[] array = inputTagKey.split(": :");
    if (array.length > 0) {
      return array[array.length - 1];
    }
    return null;
  }

  /**
   * Chooses the lookup command by data representation: BS and XML each have their own command, and
   * any other representation uses the default one. A null message or any exception yields null.
   */
  private MessageDescriptorWrapper getPublishedMessage(MessageDescriptorWrapper messageWrap) {
    if (messageWrap == null) {
      return null;
    }
    int commandID = 70;
    String type = messageWrap.getDataRepresentation();
    if ("BS".equals(type)) {
      commandID = 67;
    } else if ("XML".equals(type)) {
      commandID = 83;
    }
    try {
      return BPDUtil.getPublishedMessage(messageWrap.getResourceID(), commandID);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Removes the whole mapping at uniqueKey and writes its "018" names in the removeMapping layout;
   * unlike the other writers, the closing comma is written even when the list is empty.
   */
  private void extractMappingsInfo(Map mapping, StringBuffer mappings, String uniqueKey) {
    ArrayList attrList = (ArrayList) mapping.get(uniqueKey);
    String[] dispName = new String[attrList.size()];
    for (int i = 0; i < attrList.size(); i++) {
      Attribute atrib = (Attribute) attrList.get(i);
      dispName[i] = (String) atrib.getProperty("018");
    }
    mapping.remove(uniqueKey);
    String mappingsInfo = formatUniqueKey(uniqueKey).replace(COMA, "") + " -> ";
    if (dispName.length > 0) {
      mappings.append(mappingsInfo + dispName[0] + NEW_LINE);
      for (int i = 1; i < dispName.length; i++) {
        for (int j = 0; j < mappingsInfo.length(); j++) {
          mappings.append(" ");
        }
        mappings.append(dispName[i] + NEW_LINE);
      }
    }
    mappings.append(COMA);
  }

  private void storemapping() {
    // keep the original mapping of the step unless an update is in progress
    if (mappingHash.get("IsUpdate") == null) {
      // The stored table is what update later prunes and copies back into the step, and what
      // synchronizeExpression reads first.
      mappingHash.put(this.stepWrapper.getName(), this.stepWrapper.getProperty("022"));
    }
  }

  /**
   * True after checkForEventCodes finds an alternate-flow event that the server does not list.
   */
  @Override
  public boolean getHasNonExistEvents() {
    return this.hasNonExistEvents;
  }

  /**
   * Runs an ACTIVITYSTEP TypeSynchroniser over the definition's input and output tables; a
   * reported change marks resourceID not in sync and returns false. Failures are logged at debug
   * and count as in sync. BusinessProcess and SchedularFatom steps first pass their MICROFLOW_ID
   * "010" value to setMicroflowId.
   */
  private boolean isResourceInSync(String resourceID) {
    Hashtable classInputTags = (Hashtable) this.classWrapper.getMetaData().get("019");
    Hashtable classOutputTags = (Hashtable) this.classWrapper.getMetaData().get("020");
    if (resourceID.equals("BusinessProcess") || resourceID.equals(SCHEDULAR_FATOM)) {
      Hashtable cTags = (Hashtable) this.stepWrapper.getMetaData().get("019");
      Attribute attr = (Attribute) cTags.get("MICROFLOW_ID");
      setMicroflowId((attr.getProperty("010").toString()));
      cTags = null;
    }
    TypeSynchroniser synchroniser = new TypeSynchroniser(classInputTags, classOutputTags, this.pluginName, SynchronisationConstants.ACTIVITYSTEP);
    synchroniser.setMapAnalyser(this.mapAnalyser);
    synchroniser.setStepWrapper(this.stepWrapper);
    try {
      if (synchroniser.synchronise()) {
        setResourceNotInSync(resourceID);
        return false;
      }
    } catch (BankFusionException e) {
      if (LOG.isDebugEnabled())
        LOG.debug(e.getMessage());
    } catch (CoreException e) {
      if (LOG.isDebugEnabled())
        LOG.debug(e.getMessage());
    }
    synchroniser = null;
    return true;
  }

  /**
   * Creates the shared MICROFLOW TypeSynchroniser if there is none yet, giving it the current map
   * analyser and step wrapper, and this.delta to add its deltas to. An existing one is left as it
   * is.
   */
  private void ensureSynchroniser() {
    if (this.synchroniser == null) {
      this.synchroniser = new TypeSynchroniser(new Hashtable(), new Hashtable(), this.pluginName, SynchronisationConstants.MICROFLOW);
      this.synchroniser.setMapAnalyser(this.mapAnalyser);
      this.synchroniser.setStepWrapper(this.stepWrapper);
      this.synchroniser.setDelta(this.delta);
    }
  }

  /**
   * Runs the shared TypeSynchroniser on one tag, setting its analyser and step on every call so a
   * synchroniser created elsewhere without them is also prepared. For BusinessProcess steps the
   * class attribute left in newClassAttr is passed in and cleared. Exceptions are logged and count
   * as no change; on a change, the synchroniser's removed attributes are added to
   * removedAttributes.
   */
  private boolean synchroniseType(Attribute stepAttr, int type, boolean isUsertag) {
    boolean hasDiff = false;
    ensureSynchroniser();
    synchroniser.setMapAnalyser(this.mapAnalyser);
    synchroniser.setStepWrapper(this.stepWrapper);
    String sourceId = (String) this.stepWrapper.getMetaData().get("300");
    if (sourceId.equalsIgnoreCase("BusinessProcess")) {
      // store new Class attribute only if it is a start fatom in order to do a case when user-tag in start fatom
      // for a business process.
      // To Do check start /end fatom condition
      synchroniser.setClassAttr(newClassAttr);
      newClassAttr = null;
    }
    try {
      synchroniser.setIsUserTag(isUsertag);
      hasDiff = synchroniser.synchroniseType(stepAttr, type) || hasDiff;
    } catch (BankFusionException e) {
      if (LOG.isDebugEnabled())
        LOG.debug(e.getMessage());
    }
    if (hasDiff) {
      // The synchroniser has already added its deltas to this.delta (see ensureSynchroniser).
      removedAttributes.addAll(synchroniser.getRemovedAttributes());
    }
    return hasDiff;
  }

  /**
   * Expression variant: compares the published expression tags with an empty output table in
   * EXPRESSION mode and records the expression ID through addResourcesNotInSync on a change;
   * failures count as in sync.
   */
  private boolean isResourceInSync(Hashtable classInputTags, String resourceID) {
    Hashtable classOutputTags = new Hashtable();
    TypeSynchroniser synchroniser = new TypeSynchroniser(classInputTags, classOutputTags, resourceID, SynchronisationConstants.EXPRESSION);
    synchroniser.setMapAnalyser(this.mapAnalyser);
    synchroniser.setStepWrapper(this.stepWrapper);
    try {
      if (synchroniser.synchronise()) {
        addResourcesNotInSync(resourceID);
        return false;
      }
    } catch (BankFusionException e) {
      if (LOG.isDebugEnabled())
        LOG.debug(e.getMessage());
    } catch (CoreException e) {
      if (LOG.isDebugEnabled())
        LOG.debug(e.getMessage());
    }
    synchroniser = null;
    return true;
  }

  /**
   * Builds the removal label for a tag delta: type 0 gives "INPUT TAG:" plus the tag name and a
   * comma, such as "INPUT TAG:RATE,", and type 1 gives "OUTPUT TAG:" in the same form; other types
   * return null, so update logs nothing for them.
   */
  private String formatUniqueKey(FatomTagDelta fatomTagDelta) {
    StringBuffer stringBuffer = new StringBuffer();
    String fmtUniqueKey = null;
    String tagName = fatomTagDelta.getTagName();
    if (fatomTagDelta.getTagType() == 0)
      fmtUniqueKey = "INPUT TAG";
    else if (fatomTagDelta.getTagType() == 1)
      fmtUniqueKey = "OUTPUT TAG";
    if (null != fmtUniqueKey)
      fmtUniqueKey = stringBuffer.append(fmtUniqueKey).append(":").append(tagName).append(COMA).toString();
    return fmtUniqueKey;
  }

  /**
   * Finds the published child whose non-null "416" equals tempAttr's and reports a change when its
   * data type differs (for a complex tempAttr, when the published type text differs from
   * tempAttr's "393"), when min or max occurs differ, or when the complex children under "431"
   * differ. Only the first matching child is checked, and no match at all also counts as changed.
   */
  private Boolean isCompTypeChanged(Attribute tempAttr, Attribute publishedAttribute) {
    Hashtable pubChildElements = (Hashtable) publishedAttribute.getProperty("006");
    Iterator childKeys = pubChildElements.keySet().iterator();
    while (childKeys.hasNext()) {
      Object key = childKeys.next();
      Attribute tempCDA = (Attribute) pubChildElements.get(key);
      if (null != tempCDA.getProperty("416") && tempCDA.getProperty("416").equals(tempAttr.getProperty("416"))) {
        String datatype = tempCDA.getDataType().toString();
        String attrDataType = tempAttr.getDataType().toString();
        if ((!datatype.equals(attrDataType)) && (!(DataType.COMPLEX.toString().equals(attrDataType)))) {
          return true;
        } else if ((DataType.COMPLEX.toString().equals(attrDataType)) && (!datatype.equals(tempAttr.getProperty("393")))) {
          return true;
        }
        if (tempCDA.getMaxOccurs() != tempAttr.getMaxOccurs()) {
          return true;
        }
        if (tempCDA.getMinOccurs() != tempAttr.getMinOccurs()) {
          return true;
        }
        // compare the complex children with the published ones
        if (tempAttr.getProperty("431") != null) {
          ArrayList publishedCompChildren = (ArrayList) tempAttr.getProperty("431");
          ArrayList complexchildren = (ArrayList) tempCDA.getProperty("431");
          Boolean typeChanged = isCompChildrenChanged(publishedCompChildren, complexchildren);
          return typeChanged;
        } else {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Pairs children by name and reports a change when type, default value, max or min occurs
   * differ, recursing into nested children. Children present on only one side are not reported,
   * and a null or empty existing list means no change.
   */
  private Boolean isCompChildrenChanged(ArrayList pubCompChlrn, ArrayList complexchildren) {
    if (complexchildren != null && !complexchildren.isEmpty()) {
      for (int index = 0; index < complexchildren.size(); index++) {
        ComplexDataAttributes complexAttr = (ComplexDataAttributes) complexchildren.get(index);
        for (int k = 0; k < pubCompChlrn.size(); k++) {
          ComplexDataAttributes complexPubAttr = (ComplexDataAttributes) pubCompChlrn.get(k);
          if (complexAttr.getName().equals(complexPubAttr.getName())) {
            if (!complexAttr.getType().equals(complexPubAttr.getType()))
              return true;
            else if (!complexAttr.getDefaultValue().equals(complexPubAttr.getDefaultValue()))
              return true;
            else if (complexAttr.getMaxOccurs() != complexPubAttr.getMaxOccurs())
              return true;
            else if (complexAttr.getMinOccurs() != complexPubAttr.getMinOccurs()) {
              return true;
            } else {
              ArrayList compChildrenPub = complexPubAttr.getComplexDataAttributes();
              ArrayList cmplxChlrnExst = complexAttr.getComplexDataAttributes();
              Boolean typeChanged = isCompChildrenChanged(compChildrenPub, cmplxChlrnExst);
              if (typeChanged) {
                return typeChanged;
              }
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * True when the two data types differ.
   */
  private Boolean isSimpleTypeChanged(Attribute artefactAttribute, Attribute pubAttr) {
    DataType datatype = pubAttr.getDataType();
    if (!datatype.equals(artefactAttribute.getDataType())) {
      return true;
    }
    return false;
  }

  /**
   * Query path: like the BOS connector path but without BO attribute matching, since
   * boAttrHashtable stays null; result is not ignored, so recursiveDetect compares its children
   * under a prefix built from the result's ID. NOOFROWS is added for multi-row finds as on the BOS
   * path, then event codes are checked and the mapping snapshot stored.
   */
  private boolean synchroniseQueryArtefact(ArrayList fDelta, Hashtable orgInputTags, Hashtable orgOutputTags) {
    BFUndefined.getInstance();
    Hashtable ipTags = (Hashtable) this.stepWrapper.getMetaData().get("019");
    String mode = (String) ((Attribute) ipTags.get("mode")).getValue();
    String method = (String) ((Attribute) ((Hashtable) this.stepWrapper.getMetaData().get("019")).get("method")).getValue();
    if (mode.equals("Create") || mode.equals("Update") || mode.equals("Delete") || method.startsWith("findByPrimaryKey")) {
      for (int i = 0; i < this.mutltiRowsRelTags.length; i++) {
        ((Hashtable) this.classWrapper.getProperty("020")).remove(this.mutltiRowsRelTags[i]);
        ((Hashtable) this.classWrapper.getProperty("019")).remove(this.mutltiRowsRelTags[i]);
      }
    }
    if (recursiveDetect("", orgOutputTags, (Hashtable) this.classWrapper.getProperty("020"), fDelta, 1,
        QUERYARTEFACT_IGNORED_TAGS))
      this.hasDelta = true;
    if (recursiveDetect("", orgInputTags, (Hashtable) this.classWrapper.getProperty("019"), fDelta, 0,
        QUERYARTEFACT_IGNORED_TAGS))
      this.hasDelta = true;
    if (orgOutputTags.get("result") != null) {
      if (mode.equals("Find") && orgOutputTags.get("NOOFROWS") == null && !method.startsWith("findByPrimaryKey")) {
        FatomTagDelta fatomTagDelta = new FatomTagDelta(this.pluginName, 1, "NOOFROWS", 0,
            CommonConstants.INTEGER_ZERO, "");
        fatomTagDelta.setNewTag((Attribute) ((Hashtable) this.classWrapper.getProperty("020")).get("NOOFROWS"));
        this.delta.add(fatomTagDelta);
        this.hasDelta = true;
      }
    }
    checkForEventCodes();
    storemapping();
    return hasDelta;
  }

  /**
   * Fetches the named query resource with one synchronous command, passing its ID and
   * HAS_CLASS_DATA false, and deserialises the RESOURCE_DATA bytes of the reply into a Wrapper.
   * Any exception is logged and gives null, which synchronise turns into a CoreException.
   */
  private Object getObjectFromServer(String resourceID) {
    try {
      CommandHelper commandHelper = new CommandHelper(167);
      HashMap data = new HashMap();
      data.put("ID", resourceID);
      data.put("HAS_CLASS_DATA", false);
      commandHelper.setData(data);
      Object obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
      if (LOG.isDebugEnabled()) {
        LOG.debug("obj = " + obj);
        LOG.debug("class : " + obj.getClass());
      }
      if (obj == null) {
        if (LOG.isDebugEnabled())
          LOG.debug("no Vector from BFTCServlet");
        return null;
      }

      Map<String, Object> boQueryResource = (Map<String, Object>) obj;
      if (boQueryResource == null) {
        return false;
      }
      byte[] queryFatomByte = (byte[]) boQueryResource.get("RESOURCE_DATA");
      return (Wrapper) BankFusionIOSupport.convertFromBytes(queryFatomByte);

    } catch (Exception e) {

      LOG.error("", e);
      return null;
    }
  }

  /**
   * For a user tag, checks each complex or vector attribute in it, nested ones included, for a
   * mapping that pairs a vector with a complex type in either direction, and lets
   * validateVectortoCollectionMapping remove invalid ones. Mappings are looked up in the step
   * first and otherwise in its request message.
   */
  private boolean synchronizeVectortoComplexTypeMappings(Attribute artefactAttribute) {
    boolean hasDiff = false;
    MessageDescriptorWrapper message = getRequestMessage();
    Set<Attribute> validAttributes = new HashSet<Attribute>();
    getAllValidAttributes(artefactAttribute, validAttributes);
    for (Attribute mappingAttribute : validAttributes) {
      Object[] mappingDetails = getMappingDetails(mappingAttribute, message);
      if (mappingDetails == null) {
        continue;
      }
      Attribute mappedAttribute = (Attribute) mappingDetails[0];
      Hashtable mapping = (Hashtable) mappingDetails[1];
      DataType mappedType = mappedAttribute.getDataType();
      DataType mappingType = mappingAttribute.getDataType();
      if ((mappingType.equals(DataType.VECTOR) && mappedType.equals(DataType.COMPLEX))
          || (mappingType.equals(DataType.COMPLEX) && mappedType.equals(DataType.VECTOR))) {
        hasDiff = validateVectortoCollectionMapping(hasDiff, message, mappingAttribute, mapping, mappedAttribute, mappingType);
      }
    }
    return hasDiff;
  }

  /**
   * The collection side is the mapped attribute for vector-to-collection and the mapping attribute
   * otherwise. When BPDUtil rejects the pair or the collection, the mapping is removed and its
   * description appended to the step's removed-mapping text unless already there; for a valid
   * mapping hasDiff is returned unchanged.
   */
  private boolean validateVectortoCollectionMapping(boolean hasDiff, MessageDescriptorWrapper message, Attribute mappingAttribute, Hashtable mapping,
      Attribute mappedAttribute, DataType mappingType) {
    boolean isVectorToCollection = mappingType.equals(DataType.VECTOR);
    Attribute collectionAttr = null;
    if (isVectorToCollection) {
      collectionAttr = mappedAttribute;
    } else {
      collectionAttr = mappingAttribute;
    }
    if ((!BPDUtil.validateVecToCollecMapping(mappingAttribute, mappedAttribute, isVectorToCollection))
        || (!BPDUtil.validateVectorToCollectionMapping(collectionAttr))) {
      Hashtable remvMappings = getRemovedMappings();
      StringBuffer remvMappingsString = new StringBuffer();
      String removedMappingInfo = removeStepOrMessageMappings(mapping, mappedAttribute, mappingAttribute, message);
      if (removedMappings.containsKey(stepWrapper.getName())) {
        remvMappingsString.append(removedMappings.get(stepWrapper.getName()).toString());
        if (!(removedMappings.get(stepWrapper.getName()).toString().contains(removedMappingInfo))) {
          remvMappings.put(stepWrapper.getName(), remvMappingsString.append(removedMappingInfo).toString());
        }
      } else {
        remvMappings.put(stepWrapper.getName(), remvMappingsString.append(removedMappingInfo).toString());
      }
      setRemovedMappings(remvMappings);
      hasDiff = true;
    }
    return hasDiff;
  }

  /**
   * Removes from mapping the key chosen by whether the step has a request message: the mapping
   * attribute's key without one, the mapped attribute's key with one. Returns stepName:mappedKey
   * -> mappingKey, with commas stripped from the first formatted key.
   */
  private String removeStepOrMessageMappings(Hashtable mapping, Attribute mappedAttribute, Attribute mappingAttribute, MessageDescriptorWrapper message) {
    String removedMappingInfo = null;
    String removeMappingKey = null;
    if (message == null) {
      removeMappingKey = mappingAttribute.getUniqueKey();
    } else {
      removeMappingKey = mappedAttribute.getUniqueKey();
    }
    mapping.remove(removeMappingKey);
    String formattedMsgKey = formatUniqueKey(mappedAttribute.getUniqueKey()).replace(COMA, "");
    removedMappingInfo = stepWrapper.getName() + ":" + formattedMsgKey + " -> " + formatUniqueKey(mappingAttribute.getUniqueKey());
    return removedMappingInfo;
  }

  /**
   * Collects a complex attribute after its complex and vector descendants, and a vector attribute
   * by itself; simple attributes and children of vectors are not collected.
   */
  private void getAllValidAttributes(Attribute attribute, Set<Attribute> validAttributes) {
    if (attribute.getDataType().equals(DataType.COMPLEX)) {
      Object childAttributesObject = attribute.getProperty("006");
      if (childAttributesObject instanceof Hashtable) {
        Hashtable childAttributes = (Hashtable) childAttributesObject;
        for (Object childObject : childAttributes.values()) {
          if (childObject instanceof Attribute) {
            getAllValidAttributes((Attribute) childObject, validAttributes);
          }
        }
      }
      validAttributes.add(attribute);
    } else if (attribute.getDataType().equals(DataType.VECTOR)) {
      validAttributes.add(attribute);
    }
  }

  /**
   * Returns {mapped attribute, mapping table}, or null when nothing is mapped. The step's own
   * "022" table is tried first, taking the first attribute mapped to the key; otherwise the first
   * entry of the message's "022" table whose first value is the key wins, its message tag found by
   * the part of the parsed key before ':' and, if complex, narrowed to the named child.
   */
  private Object[] getMappingDetails(Attribute mappingAttribute, MessageDescriptorWrapper message) {
    Attribute mappedAttribute = null;
    Hashtable mapping = null;
    mapping = (Hashtable) stepWrapper.getMetaData().get("022");
    if (mapping != null && mapping.containsKey(mappingAttribute.getUniqueKey())) {
      mappedAttribute = (Attribute) ((ArrayList) mapping.get(mappingAttribute.getUniqueKey())).get(0);
    } else if (message != null) {
      mapping = (Hashtable) message.getProperty("022");
      if (mapping != null) {
        for (Object key : mapping.keySet()) {
          ArrayList value = (ArrayList) mapping.get(key);
          if (value != null && !value.isEmpty() && value.get(0).equals(mappingAttribute.getUniqueKey())) {
            mappedAttribute = (Attribute) ((Hashtable) message.getProperty("019")).get(BPDUtil.parseUniqueKey(key.toString(), "394")
                .split(":")[0]);
            if (mappedAttribute != null && mappedAttribute.getDataType().equals(DataType.COMPLEX)) {
              mappedAttribute = BPDUtil.getChildComplexAttribute(mappedAttribute, BPDUtil.parseUniqueKey(key.toString(), "394"));
            }
            if (mappedAttribute != null) {
              break;
            }
          }
        }
      }
    }
    Object[] mappingDetails = null;
    if (mappedAttribute != null) {
      mappingDetails = new Object[2];
      mappingDetails[0] = mappedAttribute;
      mappingDetails[1] = mapping;
    }
    return mappingDetails;
  }

  /**
   * The first message in the step's "101" list, or null when there is none.
   */
  private MessageDescriptorWrapper getRequestMessage() {
    MessageDescriptorWrapper message = null;
    ArrayList<MessageDescriptorWrapper> messageList = (ArrayList) stepWrapper.getMetaData().get("101");
    if (messageList != null && !messageList.isEmpty()) {
      message = messageList.get(0);
    }
    return message;
  }

}
