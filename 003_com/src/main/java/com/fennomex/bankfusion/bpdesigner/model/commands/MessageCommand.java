/*
 * Abstract base for commands that work on a message step. setGraphFatom keeps the graph fatom and
 * reads the step's "023" wrapper into fatom, and setBPDiagram supplies the diagram;
 * openMapperPanel needs both. That method configures a MapperDialog from the editor's customizable
 * and editable flags, the current step and every diagram step. When the step carries a DEVICE
 * message descriptor, it first stores extension points in meta data "021". displayMessage shows a
 * one-button information dialog.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperDialog;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.gef.commands.Command;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class MessageCommand extends Command {

    public static final String cvsRevision = "$Revision: 1.7 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Shared with subclasses; holds the step's "023" wrapper, not the graph fatom itself.
     */
    protected Wrapper          fatom;

    protected GraphFatom       gf;

    protected BPDiagram        bpDiagram;

    public MessageCommand() {
        super();
    }

    public void setGraphFatom(GraphFatom graphFatom) {
        this.gf = graphFatom;
        this.fatom = (Wrapper) graphFatom
                .getBpStep()
                .getProperty("023");
        
    }

    public void setBPDiagram(BPDiagram bpDiagram) {
        this.bpDiagram = bpDiagram;
    }

    protected void openMapperPanel() {
        MapperDialog mapper = new MapperDialog(Display.getCurrent()
                .getActiveShell());
        mapper.setCustomizable(bpDiagram.getBpEditor().isCustomizable());
        mapper.setEditable(bpDiagram.getBpEditor().isEditable());
        mapper.setCurrentStep(fatom);
        ArrayList bpSteps = new ArrayList();
        this.bpDiagram.getBpSteps(bpSteps);
        mapper.setBpSteps(bpSteps);
       // The extension points are written before the dialog opens, so the mapper sees them on the
       // current step.
       if(isDeviceMessage()){
        	// add the extension point for device transaction
        	fatom.getMetaData().put("021", this.generateExtensionPoint());
        	
        }
        mapper.open();
    }
    
    protected void displayMessage(String msg) {

        Shell shell = Display.getCurrent().getActiveShell();

        String title = "Information";
        String[] buttons = { "OK" };

        MessageDialog message = new MessageDialog(
                shell,
                title,
                Dialog.getImage("dialog_messasge_info_image"),
                msg,
                MessageDialog.INFORMATION,buttons,0);

        message.open();
        return;
    }
  /**
   * Auto generate the extension point
   * @return the extension points of the fatom, including the payload generator
   */
  protected Hashtable generateExtensionPoint() {

      // Reuses the existing "021" table when present, so the payload generator entry is added to
      // it in place, replacing any entry with the same name; otherwise a new table holding only
      // that entry is returned.
      Hashtable extensionPointsInfo = (Hashtable) fatom.getProperty("021");

      ExtensionPointHelper EP_PlayLoadGenerator = new ExtensionPointHelper("PayLoadGeneratorEP",
              "com.oblatro.bankfusion.devicesupport.extensionpoints.PayLoadGeneratorExtensionPoint", 
              "Extension Point to generate PayLoad");
               

      if (null != extensionPointsInfo) {

          extensionPointsInfo.put(
              EP_PlayLoadGenerator.getName(),
              EP_PlayLoadGenerator);
          

      } else {
          extensionPointsInfo = new Hashtable();

            extensionPointsInfo
                    .put(EP_PlayLoadGenerator.getName(), EP_PlayLoadGenerator); 
      }

      return extensionPointsInfo;
  }
  
  protected boolean isDeviceMessage() {
	  
	  // Returns false when the "101" list is null or empty, and true as soon as one descriptor's
	  // data representation is "DEVICE".
	  ArrayList messageList = (ArrayList)fatom.getProperty("101");
	  
	  if ((null != messageList) && (messageList.size() > 0)) { 
		  for (int j = 0; j < messageList.size(); j++) {
			MessageDescriptorWrapper md = (MessageDescriptorWrapper) messageList.get(j);
			
			if (md.getDataRepresentation().equals("DEVICE")) {
				return true;
			}
		}
	}
	  return false;
  }

}
