/*
 * Gives the plug-in's user-visible strings as constants. Each one is filled in by passing a
 * "%"-prefixed key to the nested Helper.getString, which asks Eclipse's Platform for the localized
 * text in the com.fennomex.bankfusion.bpdesigner bundle. Every field initializer calls that same
 * helper, so all lookups run together, in textual order, when the interface is first initialized.
 * The results stay fixed for the life of the loaded class. When a key has no entry, the lookup
 * hands back text taken from the key itself, so a gap in the resources shows up as a raw key in
 * the UI rather than as an error.
 */
package com.fennomex.bankfusion.bpdesigner;

import java.util.MissingResourceException;

import org.eclipse.core.runtime.Platform;

/**
 * Fields of an interface are implicitly public, static and final. Because each value comes from a
 * method call, none is a compile-time constant. Code that reads a field gets the value at run time
 * instead of having it inlined, and reading any one field triggers initialization, and so the
 * lookup, of all of them.
 */
public interface BPDMessages {

	/**
	 * A member class of an interface is implicitly static, so Helper needs no enclosing instance
	 * and the field initializers below can call it directly; other code may also call it for keys
	 * not declared here.
	 */
	static public final class Helper {
		/**
		 * Platform.getResourceString treats an argument starting with "%" as a key, strips the "%"
		 * and looks the rest up in the bundle's resource bundle; an argument without "%" comes
		 * back unchanged. Example: "%CreateBOPage.Title" is looked up as CreateBOPage.Title, and
		 * the stored translation is returned.
		 */
		public static String getString(String key) {
			try {
				// The bundle is located by its symbolic name on each call, so this literal has to
				// match the plug-in's symbolic name or no resources are found for it. The NON-NLS
				// marker tells Eclipse's string externalization check that this literal is not
				// display text.
				return Platform.getResourceString(Platform.getBundle("com.fennomex.bankfusion.bpdesigner"), key); //$NON-NLS-1$
			} catch (MissingResourceException e) {
				// Returns the argument as given, "%" included, so a key that fails this way
				// appears in the UI as, say, "%Wire.LabelText". Only MissingResourceException is
				// caught. Any other exception raised while the interface initializes aborts that
				// initialization with ExceptionInInitializerError, and later use of any field then
				// fails with NoClassDefFoundError.
				return key;
			}
		}
	}
	
	/**
	 * Initializers run top to bottom, so this lookup is the first one performed when the interface
	 * is initialized. As with every field here, a change of locale or resources after that point
	 * is not picked up by the stored value.
	 */
	public static final String USER_LEVEL = Helper.getString("%USER_LEVEL"); //$NON-NLS-1$

	//Create BO Wizard
    public static final String CreateBOPage_Title = Helper.getString("%CreateBOPage.Title");//$NON-NLS-1$
	/**
	 * Wizard page strings come in Title/Description pairs. Each pair needs both keys present in
	 * the resources, since a missing one falls back to its raw key independently of the other.
	 */
	public static final String CreateBOPage_Description = Helper.getString("%CreateBOPage.Description");//$NON-NLS-1$
	
	//Create logic part Wizard
	public static final String CreateLogicPage1_Title = Helper.getString("%CreateBPPage.Title");//$NON-NLS-1$
	/**
	 * The key, not the field name, decides the text: these CreateLogicPage1 fields read the
	 * CreateBPPage keys, so search for the key string when changing a translation.
	 */
	public static final String CreateLogicPage1_Description = Helper.getString("%CreateBPPage.Description");//$NON-NLS-1$
	
	/**
	 * A group caption is followed by two entry names, all under the CreateBPPage.ModelNames
	 * prefix; adding a model name means adding both a field here and a matching key in the
	 * resources.
	 */
	public static final String CreateLogicPage1_ModelNames_GroupName = Helper.getString("%CreateBPPage.ModelNames.GroupName");//$NON-NLS-1$
	public static final String CreateLogicPage1_ModelNames_EmptyModelName = Helper.getString("%CreateBPPage.ModelNames.EmptyModelName");//$NON-NLS-1$
	public static final String CreateLogicPage1_ModelNames_FourBitAdderModelName = Helper.getString("%CreateBPPage.ModelNames.FourBitAdderModelName");//$NON-NLS-1$
    
	/**
	 * Each action has a label and a tool tip read from sibling keys ending in ActionLabelText and
	 * ActionToolTipText; the Increment and Decrement pairs differ only in the middle segment of
	 * the key.
	 */
	public static final String IncrementDecrementAction_Increment_ActionLabelText = Helper.getString("%IncrementDecrementAction.Increment.ActionLabelText");//$NON-NLS-1$
	public static final String IncrementDecrementAction_Increment_ActionToolTipText = Helper.getString("%IncrementDecrementAction.Increment.ActionToolTipText");//$NON-NLS-1$
	
	public static final String IncrementDecrementAction_Decrement_ActionLabelText = Helper.getString("%IncrementDecrementAction.Decrement.ActionLabelText");//$NON-NLS-1$
	public static final String IncrementDecrementAction_Decrement_ActionToolTipText = Helper.getString("%IncrementDecrementAction.Decrement.ActionToolTipText");//$NON-NLS-1$
	
	/**
	 * Save and Edit follow the same label/tool-tip key pattern under the BusinessProcessAction
	 * prefix.
	 */
	public static final String BusinessProcessAction_Save_ActionLabelText = Helper.getString("%BusinessProcessAction.Save.ActionLabelText");//$NON-NLS-1$	
	public static final String BusinessProcessAction_Save_ActionToolTipText = Helper.getString("%BusinessProcessAction.Save.ActionToolTipText");//$NON-NLS-1$
	
	public static final String BusinessProcessAction_Edit_ActionLabelText = Helper.getString("%BusinessProcessAction.Edit.ActionLabelText");//$NON-NLS-1$
	public static final String BusinessProcessAction_Edit_ActionToolTipText = Helper.getString("%BusinessProcessAction.Edit.ActionToolTipText");//$NON-NLS-1$

   /**
    * The FatomMessageAction entries use the shorter Text and ToolTip suffixes in both field and
    * key rather than ActionLabelText, so the suffix for a new key depends on the group being
    * extended.
    */
   public static final String FatomMessageAction_Add_Text = Helper.getString("%FatomMessageAction.Add.Text");//$NON-NLS-1$
   public static final String FatomMessageAction_Add_ToolTip = Helper.getString("%FatomMessageAction.Add.ToolTip");//$NON-NLS-1$
	
   public static final String FatomMessageAction_Order_Text = Helper.getString("%FatomMessageAction.Order.Text");//$NON-NLS-1$
   public static final String FatomMessageAction_Order_ToolTip = Helper.getString("%FatomMessageAction.Order.ToolTip");//$NON-NLS-1$
	
   public static final String FatomAction_MsgEditor_Text = Helper.getString("%FatomAction.MsgEditor.Text");//$NON-NLS-1$
   public static final String FatomAction_MsgEditor_ToolTip = Helper.getString("%FatomAction.MsgEditor.ToolTip");//$NON-NLS-1$
   
   public static final String FatomAction_ReusableMsgEditor_Text = Helper.getString("%FatomAction.ReusableMsgEditor.Text");//$NON-NLS-1$
   public static final String FatomAction_ReusableMsgEditor_ToolTip = Helper.getString("%FatomAction.ReusableMsgEditor.ToolTip");//$NON-NLS-1$
	
   public static final String FatomAction_MakePair_Text = Helper.getString("%FatomAction.MakePair.Text");//$NON-NLS-1$
   public static final String FatomAction_MakePair_ToolTip = Helper.getString("%FatomAction.MakePair.ToolTip");//$NON-NLS-1$
   
   public static final String FatomAction_Mapper_ActionLabelText = Helper.getString("%FatomAction.Mapper.ActionLabelText");//$NON-NLS-1$
   public static final String FatomAction_Mapper_ActionToolTipText = Helper.getString("%FatomAction.Mapper.ActionToolTipText");//$NON-NLS-1$
   
   public static final String FatomAction_Layout_ActionLabelText = Helper.getString("%FatomAction.Layout.ActionLabelText");//$NON-NLS-1$
   public static final String FatomAction_Layout_ActionToolTipText = Helper.getString("%FatomAction.Layout.ActionToolTipText");//$NON-NLS-1$
   
   /**
    * Field name and key differ here: Edit_Property in the field maps to the single segment
    * EditProperty in the key. The tool tip is declared before the label, which only changes the
    * order of the two lookups.
    */
   public static final String FatomAction_Edit_Property_ActionToolTipText = Helper.getString("%FatomAction.EditProperty.ActionToolTipText"); //$NON-NLS-1$
   public static final String FatomAction_Edit_Property_ActionLabelText = Helper.getString("%FatomAction.EditProperty.ActionLabelText"); //$NON-NLS-1$
   
   /**
    * The field spells Epressions while the key spells ExpressionsOrder; the resource entry must
    * use the key's spelling, whatever the field is called.
    */
   public static final String FatomAction_EpressionsOrder_ActionLabelText = Helper.getString("%FatomAction.ExpressionsOrder.ActionLabelText"); //$NON-NLS-1$
   public static final String FatomAction_EpressionsOrder_ActionToolTipText = Helper.getString("%FatomAction.ExpressionsOrder.ActionToolTipText"); //$NON-NLS-1$
   
   public static final String FatomAction_Synchronise_ActionToolTipText = Helper.getString("%FatomAction.Synchronise.ActionToolTipText");//$NON-NLS-1$
   public static final String FatomAction_Synchronise_ActionLabelText = Helper.getString("%FatomAction.Synchronise.ActionLabelText");//$NON-NLS-1$
      
   /**
    * AlternateFlow uses the same ActionLabelText/ActionToolTipText suffixes as Mapper and Layout,
    * so its resource entries sit under FatomAction.AlternateFlow.
    */
   public static final String FatomAction_AlternateFlow_ActionToolTipText = Helper.getString("%FatomAction.AlternateFlow.ActionToolTipText");
   public static final String FatomAction_AlternateFlow_ActionLabelText = Helper.getString("%FatomAction.AlternateFlow.ActionLabelText");
   
   public static final String FatomAction_InheritSPF_ActionLabelText = Helper.getString("%FatomAction.InheritSPF.ActionLabelText"); //$NON-NLS-1$
   public static final String FatomAction_InheritSPF_ActionToolTipText = Helper.getString("%FatomAction.InheritSPF.ActionToolTipText"); //$NON-NLS-1$
   
   
   /**
    * Although these belong to the layout submenu, the keys use CustomLabelText and
    * CustomToolTipText suffixes, unlike the ActionLabelText form of the Layout action above.
    */
   public static final String FatomAction_LayoutSubmenu_CustomLabelText = Helper.getString("%FatomAction.LayoutSubmenu.CustomLabelText"); //$NON-NLS-1$
   public static final String FatomAction_LayoutSubmenu_CustomToolTipText = Helper.getString("%FatomAction.LayoutSubmenu.CustomToolTipText"); //$NON-NLS-1$
   
   /**
    * The user tag, rule tag and flow break/continue actions use Text and ToolTipText suffixes, a
    * third variant beside Text/ToolTip and ActionLabelText/ActionToolTipText.
    */
   public static final String FatomAction_UserSimpleTag_Text = Helper.getString("%FatomAction.UserSimpleTag.Text");//$NON-NLS-1$
   public static final String FatomAction_UserSimpleTag_ToolTipText = Helper.getString("%FatomAction.UserSimpleTag.ToolTipText");//$NON-NLS-1$
   
   public static final String FatomAction_UserFormulaTag_Text = Helper.getString("%FatomAction.UserFormulaTag.Text");//$NON-NLS-1$
   public static final String FatomAction_UserFormulaTag_ToolTipText = Helper.getString("%FatomAction.UserFormulaTag.ToolTipText");//$NON-NLS-1$
   
   public static final String FatomAction_RuleTag_Text = Helper.getString("%FatomAction.RuleTag.Text");//$NON-NLS-1$
   public static final String FatomAction_RuleTag_ToolTipText = Helper.getString("%FatomAction.RuleTag.ToolTipText");//$NON-NLS-1$

   public static final String FatomAction_FlowBreak_Text = Helper.getString("%FatomAction.FlowBreak.Text");//$NON-NLS-1$
   public static final String FatomAction_FlowBreak_ToolTipText = Helper.getString("%FatomAction.FlowBreak.ToolTipText");//$NON-NLS-1$

   public static final String FatomAction_FlowContinue_Text = Helper.getString("%FatomAction.FlowContinue.Text");//$NON-NLS-1$
   public static final String FatomAction_FlowContinue_ToolTipText = Helper.getString("%FatomAction.FlowContinue.ToolTipText");//$NON-NLS-1$

   public static final String FatomAction_Properties_ActionLabelText = Helper.getString("%FatomAction.Properties.ActionLabelText");//$NON-NLS-1$
   public static final String FatomAction_Properties_ActionToolTipText = Helper.getString("%FatomAction.Properties.ActionToolTipText");//$NON-NLS-1$
   
   /**
    * IN and OUT are parallel attribute actions; each needs both a Text and a ToolTip key.
    */
   public static final String FatomAttributeAction_IN_Text = Helper.getString("%FatomAttributeAction.IN.Text");//$NON-NLS-1$
   
   public static final String FatomAttributeAction_IN_ToolTip = Helper.getString("%FatomAttributeAction.IN.ToolTip");//$NON-NLS-1$

   public static final String FatomAttributeAction_OUT_Text = Helper.getString("%FatomAttributeAction.OUT.Text");//$NON-NLS-1$
   
   public static final String FatomAttributeAction_OUT_ToolTip = Helper.getString("%FatomAttributeAction.OUT.ToolTip");//$NON-NLS-1$
   
   //Alignment Menu
   public static final String AlignmentAction_AlignSubmenu_ActionLabelText = Helper.getString("%AlignmentAction.AlignSubmenu.ActionLabelText"); //$NON-NLS-1$


	// Palette Plugin
	public static final String LogicPlugin_Category_ComplexParts_Label = Helper.getString("%LogicPlugin.Category.ComplexParts.Label"); //$NON-NLS-1$
	/**
	 * Palette category captions are followed by creation-tool labels and descriptions. The LED and
	 * Fatom entries are interleaved, which has no effect because each initializer is independent
	 * of the others.
	 */
	public static final String LogicPlugin_Category_Components_Label = Helper.getString("%LogicPlugin.Category.Components.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Category_ControlGroup_Label = Helper.getString("%LogicPlugin.Category.ControlGroup.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_HalfAdder_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.HalfAdder.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_HalfAdder_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.HalfAdder.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_FullAdder_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.FullAdder.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_FullAdder_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.FullAdder.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_LogicLabel = Helper.getString("%LogicPlugin.Tool.CreationTool.LogicLabel"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_FlowContainer_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.FlowContainer.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_FlowContainer_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.FlowContainer.Description"); //$NON-NLS-1$
    public static final String LogicPlugin_Tool_CreationTool_LED_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.LED.Label"); //$NON-NLS-1$
	public final static String LogicPlugin_Tool_CreationTool_Fatom_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.Fatom.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_LED_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.LED.Description"); //$NON-NLS-1$
	public final static String LogicPlugin_Tool_CreationTool_Fatom_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.Fatom.Description"); //$NON-NLS-1$
    public static final String LogicPlugin_Tool_CreationTool_Circuit_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.Circuit.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_Circuit_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.Circuit.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_ORGate_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.ORGate.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_ORGate_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.ORGate.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_XORGate_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.XORGate.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_XORGate_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.XORGate.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_ANDGate_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.ANDGate.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_ANDGate_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.ANDGate.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_LiveOutput_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.LiveOutput.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_LiveOutput_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.LiveOutput.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_Ground_Label = Helper.getString("%LogicPlugin.Tool.CreationTool.Ground.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_CreationTool_Ground_Description = Helper.getString("%LogicPlugin.Tool.CreationTool.Ground.Description"); //$NON-NLS-1$
	/**
	 * The selection, marquee and connection tools repeat the tool name in the key, as in
	 * LogicPlugin.Tool.SelectionTool.SelectionTool.Label, and the resource key must repeat it the
	 * same way.
	 */
	public static final String LogicPlugin_Tool_SelectionTool_SelectionTool_Label = Helper.getString("%LogicPlugin.Tool.SelectionTool.SelectionTool.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_SelectionTool_SelectionTool_Description = Helper.getString("%LogicPlugin.Tool.SelectionTool.SelectionTool.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_MarqueeSelectionTool_MarqueeSelectionTool_Label = Helper.getString("%LogicPlugin.Tool.MarqueeSelectionTool.MarqueeSelectionTool.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_MarqueeSelectionTool_MarqueeSelectionTool_Description = Helper.getString("%LogicPlugin.Tool.MarqueeSelectionTool.MarqueeSelectionTool.Description"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_ConnectionCreationTool_ConnectionCreationTool_Label = Helper.getString("%LogicPlugin.Tool.ConnectionCreationTool.ConnectionCreationTool.Label"); //$NON-NLS-1$
	public static final String LogicPlugin_Tool_ConnectionCreationTool_ConnectionCreationTool_Description = Helper.getString("%LogicPlugin.Tool.ConnectionCreationTool.ConnectionCreationTool.Description"); //$NON-NLS-1$

    
	// Incremental Decremental Command
	public static final String IncrementDecrementCommand_LabelText = Helper.getString("%IncrementDecrementCommand.LabelText"); //$NON-NLS-1$
    	
	// Load Save Command
	public static final String LoadSaveCommand_LabelText = Helper.getString("%LoadSaveCommand.LabelText"); //$NON-NLS-1$
	
	// Logic Container Edit Policy
	public static final String LogicContainerEditPolicy_OrphanCommandLabelText = Helper.getString("%LogicContainerEditPolicy.OrphanCommandLabelText"); //$NON-NLS-1$
	
	// Logic Element Edit Policy
	public static final String LogicElementEditPolicy_OrphanCommandLabelText = Helper.getString("%LogicElementEditPolicy.OrphanCommandLabelText"); //$NON-NLS-1$
	
	// Logic XY Layout Edit Policy
	public static final String LogicXYLayoutEditPolicy_AddCommandLabelText = Helper.getString("%LogicXYLayoutEditPolicy.AddCommandLabelText"); //$NON-NLS-1$
	/**
	 * The add and create commands of the XY layout edit policy each have their own key, so the two
	 * can be worded separately.
	 */
	public static final String LogicXYLayoutEditPolicy_CreateCommandLabelText = Helper.getString("%LogicXYLayoutEditPolicy.CreateCommandLabelText"); //$NON-NLS-1$
	
	// Add Command
	public static final String AddCommand_Label = Helper.getString("%AddCommand.Label"); //$NON-NLS-1$
	/**
	 * Several commands have a short Label key and a longer Description key; OrphanChildCommand
	 * further down has only a Label.
	 */
	public static final String AddCommand_Description = Helper.getString("%AddCommand.Description"); //$NON-NLS-1$
	
	// And Gate
	public static final String AndGate_LabelText =Helper.getString("%AndGate.LabelText");//$NON-NLS-1$
	
	// Circuit
	public static final String Circuit_LabelText = Helper.getString("%Circuit.LabelText"); //$NON-NLS-1$
	
	// Connection Command
	public static final String ConnectionCommand_Label = Helper.getString("%ConnectionCommand.Label"); //$NON-NLS-1$
	public static final String ConnectionCommand_Description = Helper.getString("%ConnectionCommand.Description"); //$NON-NLS-1$
	
	// Create Command
	public static final String CreateCommand_Label = Helper.getString("%CreateCommand.Label"); //$NON-NLS-1$
	public static final String CreateCommand_Description = Helper.getString("%CreateCommand.Description"); //$NON-NLS-1$
	
	// Delete Command
	public static final String DeleteCommand_Label = Helper.getString("%DeleteCommand.Label"); //$NON-NLS-1$
	public static final String DeleteCommand_Description = Helper.getString("%DeleteCommand.Description"); //$NON-NLS-1$
	
	// Dimension Property Source
	public static final String DimensionPropertySource_Property_Width_Label = Helper.getString("%DimensionPropertySource.Property.Width.Label"); //$NON-NLS-1$
	/**
	 * Width and height get separate keys under the DimensionPropertySource.Property prefix.
	 */
	public static final String DimensionPropertySource_Property_Height_Label = Helper.getString("%DimensionPropertySource.Property.Height.Label"); //$NON-NLS-1$
	
	// Ground Output
	public static final String GroundOutput_LabelText = Helper.getString("%GroundOutput.LabelText"); //$NON-NLS-1$

	// LED
	public static final String PropertyDescriptor_LED_Value = Helper.getString("%PropertyDescriptor.LED.Value"); //$NON-NLS-1$
	/**
	 * Although under the LED heading, the Fatom ID and REF.ID descriptor labels are here too;
	 * REF.ID is two key segments, matching the field's REF_ID.
	 */
	public static final String PropertyDescriptor_Fatom_ID = Helper.getString("%PropertyDescriptor.Fatom.ID"); //$NON-NLS-1$
	public static final String PropertyDescriptor_Fatom_REF_ID = Helper.getString("%PropertyDescriptor.Fatom.REF.ID"); //$NON-NLS-1$
	public static final String LED_LabelText =Helper.getString("%LED.LabelText");//$NON-NLS-1$
	public static final String Fatom_LabelText =Helper.getString("%Fatom.LabelText");//$NON-NLS-1$
	
	//Live Output
	public static final String LiveOutput_LabelText = Helper.getString("%LiveOutput.LabelText"); //$NON-NLS-1$

	// Location Property Source
	public static final String LocationPropertySource_Property_X_Label = Helper.getString("%LocationPropertySource.Property.X.Label"); //$NON-NLS-1$
	public static final String LocationPropertySource_Property_Y_Label = Helper.getString("%LocationPropertySource.Property.Y.Label"); //$NON-NLS-1$
	
	// Logic Diagram
	public static final String PropertyDescriptor_LogicDiagram_ConnectionRouter = Helper.getString("%PropertyDescriptor.LogicDiagram.ConnectionRouter"); //$NON-NLS-1$
	/**
	 * Connection router choices sit under PropertyDescriptor.LogicDiagram: Manual and Manhattan
	 * here, ShortestPath a few lines down. The caption for the property itself is
	 * ConnectionRouter.
	 */
	public static final String PropertyDescriptor_LogicDiagram_Manual = Helper.getString("%PropertyDescriptor.LogicDiagram.Manual"); //$NON-NLS-1$
	public static final String PropertyDescriptor_LogicDiagram_Manhattan = Helper.getString("%PropertyDescriptor.LogicDiagram.Manhattan"); //$NON-NLS-1$
	/**
	 * PropertyDescriptor_TRUE and FALSE read the OptimisedMode.True/False keys, while the
	 * DefaultOption pair below reads its own keys, so the two true/false choices can be worded
	 * differently.
	 */
	public static final String PropertyDescriptor_TRUE = Helper.getString("%PropertyDescriptor.OptimisedMode.True"); //$NON-NLS-1$
	public static final String PropertyDescriptor_FALSE = Helper.getString("%PropertyDescriptor.OptimisedMode.False"); //$NON-NLS-1$
    public static final String PropertyDescriptor_DefaultOption_True = Helper.getString("%PropertyDescriptor.DefaultOption.True"); //$NON-NLS-1$
    public static final String PropertyDescriptor_DefaultOption_False = Helper.getString("%PropertyDescriptor.DefaultOption.False"); //$NON-NLS-1$
    
    
    
	public static final String PropertyDescriptor_LogicDiagram_ShortestPath = Helper.getString("%PropertyDescriptor.LogicDiagram.ShortestPath"); //$NON-NLS-1$
	public static final String LogicDiagram_LabelText = Helper.getString("%LogicDiagram.LabelText"); //$NON-NLS-1$
	
	// LogicLabel
	public static final String PropertyDescriptor_Label_Text = Helper.getString("%PropertyDescriptor.Label.Text"); //$NON-NLS-1$
	
	// LogicSubpart
	public static final String PropertyDescriptor_LogicSubPart_Size = Helper.getString("%PropertyDescriptor.LogicSubPart.Size"); //$NON-NLS-1$
	public static final String PropertyDescriptor_LogicSubPart_Location = Helper.getString("%PropertyDescriptor.LogicSubPart.Location"); //$NON-NLS-1$
	
	// Or Gate
	public static final String OrGate_LabelText = Helper.getString("%OrGate.LabelText"); //$NON-NLS-1$
	
	// Orphan Child Command
	public static final String OrphanChildCommand_Label = Helper.getString("%OrphanChildCommand.Label"); //$NON-NLS-1$
	
	// Reorder Part Command
	public static final String ReorderPartCommand_Label = Helper.getString("%ReorderPartCommand.Label"); //$NON-NLS-1$
	public static final String ReorderPartCommand_Description = Helper.getString("%ReorderPartCommand.Description"); //$NON-NLS-1$
	
	// Set Location Command
	public static final String SetLocationCommand_Description = Helper.getString("%SetLocationCommand.Description"); //$NON-NLS-1$
	/**
	 * SetLocationCommand has one description but two labels, Location and Resize, each with its
	 * own key.
	 */
	public static final String SetLocationCommand_Label_Location = Helper.getString("%SetLocationCommand.Label.Location"); //$NON-NLS-1$
	public static final String SetLocationCommand_Label_Resize = Helper.getString("%SetLocationCommand.Label.Resize"); //$NON-NLS-1$
	
	// XOR Gate
	public static final String XORGate_LabelText = Helper.getString("%XORGate.LabelText"); //$NON-NLS-1$
	
	// Wire
	public static final String Wire_LabelText = Helper.getString("%Wire.LabelText"); //$NON-NLS-1$
	
    /**
     * These are preference page captions. BFConfigLocn reads the BankFusionConfigLocn key,
     * OptimiseBPLable and the three CodeGen fields spell Lable the same way in field and key, and
     * BrowseCommandLabel uses a BrowseCommand key outside that page's prefix.
     */
    public static final String BFConfigLocn_LabelText = Helper.getString("%BPDPreferencePage.BankFusionConfigLocn"); //$NON-NLS-1$
    public static final String BrowseCommandLabel = Helper.getString("%BrowseCommand.LabelText"); //$NON-NLS-1$
    public static final String OptimiseBPLable = Helper.getString("%BPDPreferencePage.OptimiseBP"); //$NON-NLS-1$
    public static final String CodeGenProjLable = Helper.getString("%BPDPreferencePage.CodeGenProjLable"); //$NON-NLS-1$
    public static final String CodeGenBPPkgLable = Helper.getString("%BPDPreferencePage.CodeGenBPPkgLable"); //$NON-NLS-1$
	public static final String CodeGenProdPkgLable = Helper.getString("%BPDPreferencePage.CodeGenProdPkgLable"); //$NON-NLS-1$

    
	/**
	 * Further wizard pages use Title/Description keys. CreateWFPage has no 1 in its field names,
	 * while the keys for all of these pages leave it out.
	 */
	public static final String CreateActivityStepPage1_Title = Helper.getString("%CreateActivityStepPage.Title");//$NON-NLS-1$
    public static final String CreateActivityStepPage1_Description = Helper.getString("%CreateActivityStepPage.Description");//$NON-NLS-1$
    
    public static final String CreateCompositeBOPage1_Title = Helper.getString("%CreateCompositeBOPage.Title");//$NON-NLS-1$
    public static final String CreateCompositeBOPage1_Description = Helper.getString("%CreateCompositeBOPage.Description");//$NON-NLS-1$

    public static final String CreateExpressionPage1_Title = Helper.getString("%CreateExpressionPage.Title");//$NON-NLS-1$
    public static final String CreateExpressionPage1_Description = Helper.getString("%CreateExpressionPage.Description");//$NON-NLS-1$

    public static final String CreatePFPage1_Title = Helper.getString("%CreatePFPage.Title");//$NON-NLS-1$
    public static final String CreatePFPage1_Description = Helper.getString("%CreatePFPage.Description");//$NON-NLS-1$

    public static final String CreateWFPage_Title = Helper.getString("%CreateWFPage.Title");//$NON-NLS-1$
    public static final String CreateWFPage_Description = Helper.getString("%CreateWFPage.Description");//$NON-NLS-1$

    public static final String CreateRulePage1_Title = Helper.getString("%CreateRulePage.Title");//$NON-NLS-1$
    public static final String CreateRulePage1_Description = Helper.getString("%CreateRulePage.Description");//$NON-NLS-1$
    
    public static final String FatomAction_OffLineMessage_Text = Helper.getString("%FatomAction.OffLineMessage.Text");//$NON-NLS-1$
    public static final String FatomAction_OffLineMessage_ToolTipText = Helper.getString("%FatomAction.OffLineMessage.ToolTipText");//$NON-NLS-1$
    
    /**
     * The Mark and UnMark fields say UDFEnabled, while their keys say MarkUDFTag and UnMarkUDFTag.
     */
    public static final String FatomAttributeAction_MarkUDFEnabled_Text = Helper.getString("%FatomAttributeAction.MarkUDFTag.Text");//$NON-NLS-1$
    public static final String FatomAttributeAction_MarkUDFEnabled_ToolTipText = Helper.getString("%FatomAttributeAction.MarkUDFTag.ToolTipText");//$NON-NLS-1$
    public static final String FatomAttributeAction_UnMarkUDFEnabled_Text = Helper.getString("%FatomAttributeAction.UnMarkUDFTag.Text");//$NON-NLS-1$
    public static final String FatomAttributeAction_UnMarkUDFEnabled_ToolTipText = Helper.getString("%FatomAttributeAction.UnMarkUDFTag.ToolTipText");//$NON-NLS-1$
    
    /**
     * These dialog and scoping messages use single-segment keys with no dot, such as
     * %ArtefactScoping, unlike the dotted keys elsewhere.
     */
    public static final String WarningDialogForEditorwsClose = Helper.getString("%WarningDialogForEditorwsClose");//$NON-NLS-1$
    public static final String DialogForNamespaceSelection = Helper.getString("%DialogForNamespaceSelection");//$NON-NLS-1$
    public static final String ArtefactScoping=Helper.getString("%ArtefactScoping");//$NON-NLS-1$
    
    public static final String ClosingEditorWindow=Helper.getString("%ClosingEditorWindow");//$NON-NLS-1$
    public static final String NameSpaceWarning=Helper.getString("%NameSpaceWarning");//$NON-NLS-1$
    
    public static final String OpenResource=Helper.getString("%OpenResource");//$NON-NLS-1$
    
    /**
     * These are validation messages for a BO column's boolean default and for the binding table
     * name; like the rest, each is resolved once when the interface initializes.
     */
    public static final String AddColumnToBO_BooleanDefaultValue_ValidationMsg=Helper.getString("%AddColumnToBO.BooleanDefaultValue.ValidationMsg");//$NON-NLS-1$
 
    public static final String Extension_BindingTable_EmptyNameValidationMsg=Helper.getString("%Extension.BindingTable.EmptyNameValidationMsg");//$NON-NLS-1$
    
    public static final String Extension_BindingTable_LengthValidationMsg=Helper.getString("%Extension.BindingTable.LengthValidationMsg");//$NON-NLS-1$
  
}
