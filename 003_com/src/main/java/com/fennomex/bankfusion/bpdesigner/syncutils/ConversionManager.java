package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionConfiguration;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.Convertor;
import com.fennomex.bankfusion.conversion.core.ConvertorConfig;
import com.fennomex.bankfusion.conversion.core.Upgrade;
import com.fennomex.bankfusion.conversion.core.Version;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Brings a BP diagram's sync version up to the configured current version, running the BP-level
 * and step-level convertors of each upgrade in prerequisite order.
 */
public class ConversionManager {
    public static final String cvsRevision = "$Revision: 1.9 $";
    static {
        Tracer.register(cvsRevision);
    }

    
    /**
     * bpdiagram and dirty are per-conversion state overwritten by convertBP, so concurrent
     * conversions on one instance would mix them.
     */
    private ConversionConfiguration config = null;
    private Version syncVersion = null;
    private BPDiagram bpdiagram = null;
    private boolean dirty = false;

    public ConversionManager(ConversionConfiguration config) {
        this.config = config;
        // The target version is read from config once, here.
        syncVersion = new Version(config.getCurrentVersion());
    }

    /**
     * This method will compare the SynchVersionProperty of the BP to determine
     * if it needs conversion.
     * 
     * @param bp
     * @return
     */

    public boolean isConversionRequired(BPDiagram bp) {
        Version bpSyncVer = new Version(bp.getSyncVersion());
        // Only a compareTo result of exactly -1 counts as older; equal or newer diagrams are left
        // alone.
        if (bpSyncVer.compareTo(syncVersion) == -1) {
            return true;
        }
        return false;
    }

    /**
     * Conversion will always start at the lowest BP version and step up
     * incrementally through the upgrades to be performed.
     * 
     */

    public BPDiagram convertBP(BPDiagram bpDiagram) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, ConversionException {
        // Reset so isDirty reports only this conversion.
        dirty = false;
        bpdiagram = bpDiagram;
        Version bpSyncVer = new Version(bpDiagram.getSyncVersion());
        if (bpSyncVer.compareTo(syncVersion) == -1) {
            // Target first, then the diagram's own version.
            upgradeTo(syncVersion, bpSyncVer);
        }
        return bpdiagram;
    }

    /**
     * This method performs the conversion across the required version.
     * 
     * @param upgrade
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    private BPDiagram convertBP(Upgrade upgrade) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, ConversionException {

        // Convertor configs are the keys of these tables; Hashtable key order is unspecified, so
        // convertors within one upgrade run in no fixed order.
        Hashtable bpconvertors = upgrade.getBpconvertors();
        Hashtable stepConvertors = upgrade.getStepconvertors();

        // Create an instance of each BP convertor and run it on the diagram
        //
        Enumeration enumeration = bpconvertors.keys();
        while (enumeration.hasMoreElements()) {
            ConvertorConfig convertorCfg = (ConvertorConfig) enumeration.nextElement();
            // A fresh convertor is built by reflection through its no-arg constructor; a missing
            // class or constructor surfaces as the declared exceptions.
            Class convClass = Class.forName(convertorCfg.getClassName());
            Convertor convertor = (Convertor) convClass.newInstance();
            convertor.setComplexParameters(convertorCfg.getStructuredParameters());
            convertor.setSimpleParameter(convertorCfg.getSimpleParameters());
            convertor.convert(bpdiagram);
            // Once any convertor reports a change, dirty stays true for the rest of the
            // conversion.
            dirty = dirty || convertor.isDirty();
        }
        
        // The cast requires getChildren to return an ArrayList.
        ArrayList chList = (ArrayList)bpdiagram.getChildren();
        
        if (stepConvertors.size() > 0) {
            for (int i = 0; i < chList.size(); i++) {
                Object obj = chList.get(i);
                // Only GraphFatom children get step convertors; other children are skipped.
                if(obj instanceof GraphFatom) {
                    GraphFatom gf0 = (GraphFatom) chList.get(i);
                    Wrapper bpStepWpr = gf0.getBpStep();
                    Wrapper fatomWrapper = (Wrapper)bpStepWpr.getProperty("023");
                    // Create an instance of each step convertor and run it on
                    // the step's fatom wrapper
                    //
                    Enumeration enums = stepConvertors.keys();
                    while (enums.hasMoreElements()) {
                        ConvertorConfig convertorCfg = (ConvertorConfig) enums.nextElement();
                        Class convClass = Class.forName(convertorCfg.getClassName());
                        Convertor convertor = (Convertor) convClass.newInstance();
                        convertor.setComplexParameters(convertorCfg.getStructuredParameters());
                        convertor.setSimpleParameter(convertorCfg.getSimpleParameters());
                        convertor.convert(fatomWrapper);
                        dirty = dirty || convertor.isDirty();
                    }
                }
            }
        }
        
        // Stamping the version after each upgrade lets the next upgrade in the chain start from
        // it.
        bpdiagram.setSyncVersion(upgrade.getVersion());
        return bpdiagram;
    }

    /**
     * This method recursively calls itself until all prerequisite upgrades have
     * been performed, then applies the upgrade for toVersion.
     * 
     * @param toVersion
     * @param fromVersion
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */

    private void upgradeTo(Version toVersion, Version fromVersion) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, ConversionException {

        Upgrade key = new Upgrade();
        key.setVersion(toVersion.toString());
        System.out.println("Upgrade To Version " + key.getVersion());
        // The key is a new Upgrade holding only the version; if no upgrade matches, get returns
        // null and the next line throws NullPointerException.
        Upgrade upgrade = (Upgrade) config.getUpgrades().get(key);
        Version preVersion = new Version(upgrade.getPrerequisiteVersion());
        // Recursion stops once the prerequisite is not newer than the diagram. Example: diagram
        // 1.0, target 3.0 needing 2.0, and 2.0 needing 1.0: upgradeTo(3.0) calls upgradeTo(2.0),
        // which applies 2.0, then 3.0 is applied.
        if (preVersion.compareTo(fromVersion) == 1) {
            upgradeTo(preVersion, fromVersion);
        }
        System.out.println("Upgrading to " + upgrade.getVersion());
        convertBP(upgrade);
    }

    /**
     * This returns TRUE if the BP was changed during conversion.
     * 
     * @return
     */
    public boolean isDirty() {
        return dirty;
    }

}
