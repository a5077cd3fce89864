package com.fennomex.bankfusion.products;

import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.features.IFeature;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProductImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime product PlainPosting: the plainest product the posting engine posts through. It has one
 * feature, PlainPosting, its primary feature, and that feature takes part in the posting engine
 * with no work of its own and no extension points: each posting message passes through it and
 * gets its response from the engine. The product is that feature itself, so the product is this
 * one class, as the repository loads it.
 * <p>
 * Published as artefact type 99 (the Resource row names the package, the implementation map the
 * class) with the bytes of this class in the CodeResource table; see sql/50-posting-audit.sql.
 */
public class _ProdRunPlainPosting extends SimpleRuntimeProductImpl implements IFeature {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final String PRODUCT_ID = "PlainPosting";

    /** The feature ID and the business object name of the only feature. */
    private static final String FEATURE = "PlainPosting";

    private BankFusionEnvironment env;

    private String featureID = FEATURE;

    private String boName = FEATURE;

    private boolean postingEngineFeature = true;

    public _ProdRunPlainPosting() {
        super();
    }

    public String getProductID() {
        return PRODUCT_ID;
    }

    /**
     * @return feature ID to business object name: the one feature
     */
    public Map getBONames() {
        Map boNames = new HashMap();
        boNames.put(FEATURE, FEATURE);
        return boNames;
    }

    public String getPrimaryFeature() {
        return FEATURE;
    }

    /**
     * The only feature is the primary one, so it links to itself by its BO ID.
     */
    public String getPrimaryFeatureLink() {
        return "BOID";
    }

    /**
     * @return no columns: there is no other feature to copy them to
     */
    public List getReplicateColumnList() {
        return new ArrayList();
    }

    /**
     * The feature has no defaults of its own.
     */
    public void setNewInstanceDefaults(SimplePersistentObject spo, String ftrKey) {
    }

    /**
     * @return { the features to call for each posting message, the posting messages in the order
     *         they are posted }: the one feature, and the messages as they came; no response is
     *         added here
     */
    public Object[] initPostingEngine(ArrayList setOfMDLGs, ArrayList instrumentsWithCallBack,
            BankFusionEnvironment env) {
        ArrayList orderedFeatures = new ArrayList();
        orderedFeatures.add(getFeature(env, FEATURE));
        return new Object[] { orderedFeatures, setOfMDLGs };
    }

    /**
     * @return the feature of the given name; null for a name that is no feature of the product
     */
    public IFeature getFeature(BankFusionEnvironment env, String featureName) {
        if (!FEATURE.equals(featureName)) {
            return null;
        }
        setEnv(env);
        return this;
    }

    public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager) {
        if (!manager.isTransactionLoggingEnabled()) {
            return;
        }
        manager.addNewUpdateHolder(new UpdateAuditLoggerHolder(_ProdRunPlainPosting.class.getName(), cvsRevision));
    }

    // The feature PlainPosting.

    /**
     * The feature does no work of its own on a posting.
     */
    public void postingEngineUpdate(IPostingMessage posting) {
    }

    /**
     * @return null: the feature has no extension points
     */
    public ExtensionPointHelper getExtensionPoint(String extension) {
        return null;
    }

    public Map getInDataMap() {
        return new HashMap();
    }

    public Map getOutDataMap() {
        return new HashMap();
    }

    public void process(BankFusionEnvironment env) {
    }

    public void setEnv(BankFusionEnvironment env) {
        this.env = env;
    }

    public BankFusionEnvironment getEnv() {
        return env;
    }

    public boolean isPostingEngineFeature() {
        return postingEngineFeature;
    }

    public void setPostingEngineFeature(boolean isPostingEngineFeature) {
        this.postingEngineFeature = isPostingEngineFeature;
    }

    public String getBOName() {
        return boName;
    }

    public void setBOName(String boName) {
        this.boName = boName;
    }

    public String getFeatureID() {
        return featureID;
    }

    public void setFeatureID(String featureID) {
        this.featureID = featureID;
    }
}
