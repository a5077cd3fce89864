/*
 * Holds the resource paths of shared icons as string constants; the class is final and its
 * constructor private, so it serves only as a constant holder. Most paths are relative, so when
 * one is passed with a class to BankFusionImageRegistry it resolves against that class's package,
 * and in getOrLoad the same string is also the registry key. ICON_QUERY_MODEL alone starts with a
 * slash and so resolves from the classpath root.
 */
package com.oblatro.bankfusion.resource;

/**
 * Plugin-relative image paths for shared images, to be used as keys
 * with BankFusionImageRegistry.
 */
public final class BankFusionImages {
	
	// Image path constants
	
	public static final String ICON_FATOM_SMALL = "model/icons/fatom_s.gif";
	/**
	 * Has the same file name as ICON_FATOM_SMALL but lives under icons/ instead of model/icons/,
	 * so it loads from another folder and forms a separate registry key.
	 */
	public static final String ICON_FATOM_SMALL_NOT_MODEL = "icons/fatom_s.gif";
	public static final String ICON_FATOM = "icons/fatom.gif";

	/**
	 * Status and flow markers, each resolved relative to the class passed with it.
	 */
	public static final String ICON_OK ="icons/ok.gif";
	public static final String ICON_ERROR ="icons/error.gif";
	public static final String ICON_FLOW ="icons/flow.gif";
	public static final String ICON_DEFAULT_FLOW ="icons/default_flow.gif";
	/**
	 * Bitmaps rather than GIFs; SWT's Image loader reads BMP as well as GIF streams.
	 */
	public static final String ICON_CONTINUE_BMP ="icons/continue.bmp";
	public static final String ICON_BREAK_BMP ="icons/break.bmp";
	/**
	 * The only path with a leading slash: Class resource lookup resolves it from the classpath
	 * root rather than from the class's package, and it sits under full/obj16.
	 */
	public static final String ICON_QUERY_MODEL ="/icons/full/obj16/QueryModelFile.gif";
	/**
	 * Data type icons in model/icons, mixing BMP and GIF files.
	 */
	public static final String ICON_TIME_BMP = "model/icons/time.bmp";	    
    public static final String ICON_TIMESTAMP_BMP = "model/icons/timeStamp.bmp";
    public static final String ICON_DATE_GIF = "model/icons/date.gif";
    public static final String ICON_VECTOR_GIF = "model/icons/typeVector.gif";
    public static final String ICON_EXP_GIF = "model/icons/typeExp.gif";
    public static final String ICON_BOOL_GIF = "model/icons/typeBool.gif";
    public static final String ICON_BIGD_GIF = "model/icons/typeBigD.gif";
    public static final String ICON_INT_GIF = "model/icons/typeInt.gif";
    public static final String ICON_STR_GIF = "model/icons/typeString.gif";
    public static final String ICON_CURR_GIF = "model/icons/typeCurr.gif";
    public static final String ICON_COMPLEX_GIF = "model/icons/typeComplex.gif";
    public static final String ICON_OTHER_GIF = "model/icons/typeOther.gif";
    public static final String ICON_GLOBAL_GIF = "model/icons/globalTag.gif";
    /**
     * Model element icons stored as PNG files.
     */
    public static final String ICON_USER_PNG = "model/icons/individual16.png";
    public static final String ICON_GROUP_PNG = "model/icons/group16.png";
    public static final String ICON_PERMISSION_PNG = "model/icons/permission16.png";
    public static final String ICON_BO_PNG = "model/icons/bo16.png";
    /**
     * Shares its path with ICON_EXPRESSION_PNG, so with the same class both constants resolve to
     * one registry entry and one Image.
     */
    public static final String ICON_BO_ACCESSPOLICY_PNG = "model/icons/expression16.png";
    public static final String ICON_COMPOSITE_BO_PNG = "model/icons/compositebo16.png";
    public static final String ICON_MICROFLOW_PNG = "model/icons/Microflow16.png";
    public static final String ICON_ATTRIBUTE_TYPE_PNG = "model/icons/attribute16.png";
    public static final String ICON_FILTER_PNG = "model/icons/filter16.png";
    public static final String ICON_FEATURE_PNG = "model/icons/Feature16.png";
    public static final String ICON_PRODUCT_PNG = "model/icons/product16.png";
    public static final String ICON_RELATIONSHIP_PNG = "model/icons/Relationship16.png";
    public static final String ICON_STEP_PNG = "model/icons/Activitystep16.png";
    public static final String ICON_EXPRESSION_PNG = "model/icons/expression16.png";

    /**
     * Message type icons, one PNG and one GIF.
     */
    public static final String ICON_BYTESTREAM_MESSAGE_PNG = "model/icons/bytestream16.png";
    public static final String ICON_BFTC_MESSAGE_GIF = "model/icons/bftcmessage16.gif";

    /**
     * A functional area icon followed by a collapse-all and expand-all pair.
     */
    public static final String ICON_FUNAREA_GIF = "model/icons/funarea16.gif";
    public static final String ICON_COLLAPSE_GIF = "model/icons/collapseall.gif";
    public static final String ICON_EXPAND_GIF = "model/icons/expandall.gif";

    /**
     * The Java object type icon is the file typeAny.gif.
     */
    public static final String ICON_JAVA_OBJECT_GIF = "model/icons/typeAny.gif";
    
    /**
     * Image and rule type icons.
     */
    public static final String ICON_IMAGE_GIF = "model/icons/imageType.gif";
    public static final String ICON_RULE_GIF = "model/icons/ruleType.gif";
    
    /**
     * SPF control icons under icons/, with separate true and false variants for the checkbox and
     * the radio button.
     */
    public static final String ICON_SPF_CHECKBOX_GIF = "icons/SPFCheckbox.gif";
    public static final String ICON_SPF_CHECKBOX_FALSE_GIF = "icons/SPFCheckboxFalse.gif";
    public static final String ICON_SPF_COMBO_ARROW_GIF = "icons/SPFcomboArrow.gif";
    public static final String ICON_SPF_IMAGE_BMP = "icons/SPFImage.bmp";
    public static final String ICON_SPF_RADIO_BUTTON_GIF = "icons/SPFRadioButton.gif";
    public static final String ICON_SPF_RADIO_BUTTON_FALSE_GIF = "icons/SPFRadioButtonFalse.gif";
    /**
     * Column and row handle icons.
     */
    public static final String ICON_SPF_COL_HANDLE_GIF = "icons/SPFColumnHandle.gif";
    public static final String ICON_SPF_ROW_HANDLE_GIF = "icons/SPFRowHandle.gif";

    /**
     * XML node icons for attribute, comment, element and text, all BMP.
     */
    public static final String ICON_IMAGE_ATTR_BMP = "icons/xmlAttribute.bmp";
    public static final String ICON_IMAGE_COMMENT_BMP = "icons/xmlComment.bmp";
    public static final String ICON_IMAGE_ELEMENT_BMP = "icons/xmlElement.bmp";
    public static final String ICON_IMAGE_TEXT_BMP = "icons/xmlText.bmp";

    /**
     * Compare and merge navigation icons, with previous and next pairs for differences, conflicts
     * and merges.
     */
    public static final String ICON_LEFT_SOURCE_BMP = "icons/left_source.bmp";
    public static final String ICON_COPY_RIGHT_GIF = "icons/copy_right.gif";
    public static final String ICON_UNDO_GIF = "icons/undo.gif";
    public static final String ICON_PREVIOUS_DIFF_GIF = "icons/prev_diff.gif";
    public static final String ICON_NEXT_DIFF_GIF = "icons/next_diff.gif";
    public static final String ICON_PREV_CONFLICT_GIF = "icons/prev_conflict.gif";
    public static final String ICON_NEXT_CONFLICT_GIF = "icons/next_conflict.gif";
    public static final String ICON_PREV_MERGE_GIF = "icons/prev_merge.gif";
    public static final String ICON_NEXT_MERGE_GIF = "icons/next_merge.gif";
    /**
     * Pointer icon plus the fatom start, end and message label icons.
     */
    public static final String ICON_POINTER_GIF = "icons/pointer.gif";   
    public static final String ICON_END_FATOM_GIF = "icons/endfatom.gif";
    public static final String ICON_START_FATOM_GIF = "icons/startfatom.gif";
    public static final String ICON_FATOM_MESSAGE_GIF = "icons/fatomMessageLabel.gif";
    /**
     * Button icons, all GIF files under icons/.
     */
    public static final String ICON_CLOSE_BUTTON_GIF = "icons/closeButton.gif";
    public static final String ICON_EXE_BUTTON_GIF = "icons/exeButton.gif";
    public static final String ICON_BACK_BROWSE_GIF = "icons/backbrowse.gif";
    public static final String ICON_BACK_BROWSE_REFRESH_GIF = "icons/backbrowseRefresh.gif";
    public static final String ICON_FIRST_BUTTON_GIF = "icons/browsetofirst.gif";
    public static final String ICON_REFRESH_BUTTON_GIF = "icons/refresh.gif";
    /**
     * The help button constant points to view.gif.
     */
    public static final String ICON_HELP_BUTTON_GIF = "icons/view.gif";
    public static final String ICON_CALL_BUTTON_GIF = "icons/callButton.gif";  
    public static final String ICON_CALENDAR_BUTTON_GIF = "icons/calendarButton.gif";
    public static final String ICON_SIMPLE_BUTTON_GIF = "icons/simpleButton.gif";
    public static final String ICON_SAVE_BUTTON_GIF = "icons/saveButton.gif";


	/**
	 * Not to be instantiated.
	 */
	private BankFusionImages() {
	
	}
}
