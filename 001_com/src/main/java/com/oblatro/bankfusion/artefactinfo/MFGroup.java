/*
 * Builds a per-microflow view of tags. For each name given, the constructor asks a
 * factory-supplied extractor for that microflow's tag map and keeps its input and output lists. It
 * then gathers the distinct complex-type tags across all of them. The static endpoint URI is
 * passed to every extraction, so it must be set before construction to take effect.
 */
package com.oblatro.bankfusion.artefactinfo;

import com.fennomex.bankfusion.bo.refimpl.IBOWebServiceMicroflows;
import com.fennomex.bankfusion.microflow.TagValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A utility class use to group the related microflows and complex type
 * 
 * 
 */
public class MFGroup {

    /**
     * Keyed by microflow name, so a name repeated in the list replaces its earlier entry; HashMap
     * order decides the order of the gathered complex types.
     */
    private final Map<String, MFTagValueInfo> map = new HashMap<String, MFTagValueInfo>();

    private final List<TagValueObject> allValueObject = new ArrayList<TagValueObject>();

    /**
     * Static, so one value is shared by all instances; it is read only while a constructor runs.
     */
    private static String endPointURI = null;

    public MFGroup(List<String> microflows, IMFTagInformationFactory tagInformationFactory) {
        if (null == microflows) {
            throw new IllegalArgumentException("microflows is null!");
        }
        IMicroflowTagInformation mfTagInformation = tagInformationFactory.getMicroflowTagInformation();

        MFTagValueInfo tagValueInfo = null;
        for (String mf : microflows) {
            Map<String, List<TagValueObject>> mfMap = mfTagInformation.extractMicroflowTags(mf, endPointURI);

            // These are the keys under which the extractor stores its input and output lists; an
            // empty map, as returned for an unknown microflow, yields null here.
            List<TagValueObject> imputTags = mfMap.get("019");
            List<TagValueObject> outputTags = mfMap.get("020");

            tagValueInfo = new MFTagValueInfo(mf, imputTags, outputTags);
            map.put(mf, tagValueInfo);

        }
        // Must run after the loop, because it reads the filled map.
        initComplexTypes();
    }

    /**
     * Keeps the order and duplicates of the given list; a null list throws NullPointerException.
     */
    public static List<String> convertList(List<IBOWebServiceMicroflows> microflows) {
        List<String> result = new ArrayList<String>();
        for (IBOWebServiceMicroflows wsmf : microflows) {
            result.add(wsmf.getF_MicroflowID());
        }
        return result;
    }

    private void initComplexTypes() {
        Set<String> mfs = map.keySet();
        for (String mf : mfs) {
            List<TagValueObject> inputs = map.get(mf).getInputTags();
            for (TagValueObject tagValueObject : inputs) {
                // contains uses TagValueObject equality, so a tag seen in several microflows, or
                // as both input and output, is added once.
                if (!allValueObject.contains(tagValueObject)) {
                    if (tagValueObject.isComplexType()) {
                        allValueObject.add(tagValueObject);
                    }
                }
            }

            List<TagValueObject> outputs = map.get(mf).getOutputTags();
            for (TagValueObject tagValueObject : outputs) {
                if (!allValueObject.contains(tagValueObject)) {
                    if (tagValueObject.isComplexType()) {
                        allValueObject.add(tagValueObject);
                    }
                }
            }
        }
    }

    public List<TagValueObject> getAllComplexType() {
        return allValueObject;
    }

    /**
     * A name not passed to the constructor gets null from the map, so this throws
     * NullPointerException.
     */
    public List<TagValueObject> getInputTags(String microflow) {
        return map.get(microflow).getInputTags();
    }

    public List<TagValueObject> getOutputTags(String microflow) {
        return map.get(microflow).getOutputTags();
    }

    public static void setEndPointURI(String endPointURI) {
        MFGroup.endPointURI = endPointURI;
    }

    public static String getEndPointURI() {
        return endPointURI;
    }

    class MFTagValueInfo {
        private final String mfName;

        private List<TagValueObject> inputTags;

        private List<TagValueObject> outputTags;

        /**
         * Null lists become empty ones, so the getters and initComplexTypes never see null;
         * non-null lists are stored as given.
         */
        public MFTagValueInfo(String mfName, List<TagValueObject> inputTags, List<TagValueObject> outputTags) {
            this.mfName = mfName;
            if (null == inputTags) {
                this.inputTags = new ArrayList<TagValueObject>(0);
            } else {
                this.inputTags = inputTags;
            }

            if (null == outputTags) {
                this.outputTags = new ArrayList<TagValueObject>(0);
            } else {
                this.outputTags = outputTags;
            }
        }

        public String getMfName() {
            return mfName;
        }

        public List<TagValueObject> getInputTags() {
            return inputTags;
        }

        public List<TagValueObject> getOutputTags() {
            return outputTags;
        }

    }
}
