package com.oblatro.bankfusion.bpdesigner.alternateflows;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Key Listener for Alternate Flow Dialog box to keep the length of the flow name within 30 characters
 */
public class AltFlowKeyListener implements KeyListener 
{
    public static final String cvsRevision = "$Revision: 1.3 $";
    static{
    	com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(AltFlowKeyListener.class.getName());

    Text text;
    
    /**
     * Constructor 
     */
    public AltFlowKeyListener(Text text) 
    {
        this.text = text;
    }

    /**
     * KeyPressed(KeyEvent key) method - Intercepts the keys pressed on the Alternate flows textbox
     * @param e - The key event
     */
	public void keyPressed(KeyEvent e) 
	{
        // Filtering starts once the text reaches 30 characters, so a key typed at exactly 30 is
        // not accepted and the text cannot grow past 30.
        if (text.getText() != null && text.getText().length() >= 30) 
        {
            // Navigation and deletion keys stay allowed so the user can shorten an overlong name.
            if ((e.keyCode != SWT.ARROW_LEFT)
                && (e.keyCode != SWT.ARROW_RIGHT)
                && (e.keyCode != SWT.HOME)
                && (e.keyCode != SWT.END)
                && (e.keyCode != SWT.DEL)
                && (e.keyCode != SWT.BS)) 
            {
				e.doit = false;
            } 
		    else 
		    {
		    	e.doit = true;
		    }
        }
	}

	/**
	 * KeyReleased(KeyEvent key) method - Intercepts the keys Released on the Alternate flows textbox
	 * @param key - The key event
	 */
	public void keyReleased(KeyEvent key) 
	{
	}

}
