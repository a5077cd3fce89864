/*
 * String constants used as descriptions of grouping nodes in customisation trees.
 * BOCustomisationAnalyser labels its two groups with NEW_ATTRIBUTES and MODIFIED_ATTRIBUTES.
 * Interface fields are implicitly public, static and final, so implementing classes can use these
 * names without qualification.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

public interface CustomisationKeys {
    
    /**
     * The value is the text set as the group's description, so changing it changes what those
     * group nodes report.
     */
    public static final String NEW_ATTRIBUTES = "NEW ATTRIBUTES";

    public static final String MODIFIED_ATTRIBUTES = "MODIFIED ATTRIBUTES";
    /**
     * constant for modified tag attributes
     */
    public static final String MODIFIED_TAG_ATTRIBUTES = "MODIFIED TAG ATTRIBUTES";

    /**
     * Distinct from MODIFIED_TAG_ATTRIBUTES by its prefix; the two values must stay different to
     * tell such group nodes apart by description.
     */
    public static final String LIST_OF_MODIFIED_TAG_ATTRIBUTES = "LIST OF MODIFIED TAG ATTRIBUTES";
    
    public static final String DELETED_ATTRIBUTES = "DELETED ATTRIBUTES";
    
    public static final String NEW_TAG = "NEW TAGS";
    
    public static final String USER_TAG = "USER TAGS";
    /**
     * constant for modified tag default values
     */
    public static final String MODIFIED_TAG_DEFAULT_VALUE = "MODIFIED TAGS DEFAULT VALUE";
    
    public static final String MODIFIED_TAG_TYPE = "MODIFIED TAGS TYPE";
    
    public static final String DELETED_TAG = "DELETED TAGS";
    
    public static final String ADDED_SCREEN_COMPONENT = "ADDED SCREEN COMPONENT";
    
    public static final String SCREEN_COMPONENT = "SCREEN COMPONENTS";
    
    public static final String MODIFIED_SCREEN_COMPONENT_DEFAULT_VALUE ="MODIFIED SCREEN COMPONENT DEFAULT VALUE";
    /**
     * constant for modified screen component position
     */
    public static final String MODIFIED_SCREEN_COMPONENT_POSITION ="MODIFIED SCREEN COMPONENT POSITION";
    /**
     * constant for removed screen component
     */
    public static final String REMOVED_SCREEN_COMPONENT ="REMOVED SCREEN COMPONENT";
    

    
}
