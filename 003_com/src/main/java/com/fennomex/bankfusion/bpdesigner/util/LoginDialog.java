/*
 * Shows a login dialog drawn over a background image, with name and password fields and an image
 * label that acts as the OK button. Enter in either field, or a click on that label, runs a
 * two-step synchronous login through MessagingManager. Command 20 sends the credentials and
 * locale; a Map reply fills SystemInformationManagerClient and, for BPD callers, the namespace
 * map. Command 3 then fetches the session data into wrapperList. Only when both succeed does
 * super.okPressed close the dialog, after which callers read getUserName, getWrapperList and
 * getNamespaceMap. Any failure shows an error box and leaves the dialog open for another try.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.resource.BankFusionColorRegistry;
import com.oblatro.bankfusion.resource.BankFusionFontRegistry;
import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManager;
import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManagerClient;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * LoginDialog - displays the login dialog and passes data into core module for authorisation.
 * 
 */
public class LoginDialog extends Dialog implements SelectionListener {

	public static final String CVSREVISION = "$Revision: 1.8 $";

	static {
		Tracer.register(CVSREVISION);
	}

	private static final transient Log LOG = LogFactory.getLog(LoginDialog.class.getName());
	/**
	 * These images are created when the class loads, so the plugin icon files must be resolvable
	 * by then, and every dialog instance shares them.
	 */
	private static final Image SHELLIMAGE = ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/login.gif").createImage(); //$NON-NLS-1$
	protected static Image backImage = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
			"icons/bankfusion_loginBackground.png").createImage(); //$NON-NLS-1$
	private static Image okImage = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
			"icons/loginBtnReleased.png").createImage(); //$NON-NLS-1$
	private static Image okPressedImage = ImageDescriptor
			.createFromFile(BpdesignerPlugin.class, "icons/loginBtnPressed.png").createImage(); //$NON-NLS-1$
	private static Image textboxImage = ImageDescriptor
			.createFromFile(BpdesignerPlugin.class, "icons/bflogin-field-bg.png").createImage(); //$NON-NLS-1$

	/**
	 * Keys for data stored on the button label: PRESSED and RELEASED hold its two images, and
	 * ARMED holds a Boolean that mouseDown sets and mouseUp reads.
	 */
	private static final String PRESSED = "LoginDialog.pressed"; //$NON-NLS-1$
	private static final String RELEASED = "LoginDialog.released"; //$NON-NLS-1$
	private static final String ARMED = "LoginDialog.armed"; //$NON-NLS-1$
	private static final String TITLE = "Login";  //$NON-NLS-1$

	private Text txtName;
	private Text txtPass;

	private Label btnOk;

	private String userName;

	private Object[] wrapperList;

	/**
	 * When true, login sends this flag with command 20, takes the namespace map from the reply and
	 * starts a WorkBenchListener thread before closing.
	 */
	private boolean isFromBPD = false;

	/**
	 * Stays null with the one-argument constructor, and it is then sent as null with command 3
	 * because only BPD logins replace it.
	 */
	private HashMap namespaceMap = null;

	private static final String ERROR_MSG = "Error"; //$NON-NLS-1$
	
	/**
	 * Sent only with command 20; command 3 sends the plugin-wide flag instead.
	 */
	private boolean artefactScopeEnabled = false;

	/**
	 * Constructor for LoginDialog.
	 * 
	 * @param parentShell
	 */
	public LoginDialog(Shell parentShell) {
		// Leaves isFromBPD and artefactScopeEnabled false and namespaceMap null.
		super(parentShell);
	}
	
	/**
	 * Constructor for LoginDialog. 
	 * 
	 * @param parentShell
	 */
	public LoginDialog(Shell parentShell, boolean isFromBPD, boolean artefactScopeEnabled) {
		super(parentShell);
		this.isFromBPD = isFromBPD;
		this.artefactScopeEnabled = artefactScopeEnabled;
		this.namespaceMap = new HashMap();
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		FontData fontData = new FontData("Arial", 12, SWT.NORMAL); //$NON-NLS-1$
		Font font = BankFusionFontRegistry.getFont(fontData);
		 int redCompForText = 255; //$NON-NLS-1$
		 int greenCompForText = 255; //$NON-NLS-1$
		 int blueCompForText = 255; //$NON-NLS-1$
		// White text (255, 255, 255) so it shows over the field background image.
		Color textColor = BankFusionColorRegistry.getColor(redCompForText, greenCompForText, blueCompForText);

		Composite comp = createComposite(parent);

		txtName = createText(comp);
		// The composite has no layout, so these are absolute pixel positions over the background
		// image: name at y 298, password at y 361, each 288 by 36.
		txtName.setBounds(18, 298, 288, 36);
		txtName.setBackgroundImage(textboxImage);
		txtName.setFont(font);
		txtName.setForeground(textColor);
		txtPass = createText(comp);
		txtPass.setBounds(18, 361, 288, 36);
		txtPass.setBackgroundImage(textboxImage);
		txtPass.setFont(font);
		txtPass.setForeground(textColor);
		txtPass.setEchoChar("*".charAt(0)); //$NON-NLS-1$

		// A Label stands in for the OK button at (216, 419), 93 by 31; createButtonBar returns
		// null, so this and the Enter key are the only ways to submit.
		btnOk = createButton(comp, new Rectangle(216, 419, 93, 31), okImage, okPressedImage);
		return comp;
	}

	/**
	 * Makes a Label behave like a push button by swapping its stored images on mouse down and up,
	 * and firing buttonPressed on release.
	 */
	private class ImageChanger implements MouseListener {

		protected Label label;

		ImageChanger(Label lab) {
			label = lab;
		}

		@Override
		public void mouseDoubleClick(org.eclipse.swt.events.MouseEvent evnt) {
		}

		@Override
		public void mouseDown(org.eclipse.swt.events.MouseEvent evnt) {
			// Shows the pressed image and arms the label so the following mouseUp counts as a
			// click.
			label.setImage((Image) label.getData(PRESSED));
			label.setData(ARMED, Boolean.TRUE);
		}

		@Override
		public void mouseUp(org.eclipse.swt.events.MouseEvent evnt) {
			// Restores the released image and disarms first, so each press fires at most one
			// buttonPressed.
			label.setImage((Image) label.getData(RELEASED));
			Boolean armed = (Boolean) label.getData(ARMED);
			label.setData(ARMED, Boolean.FALSE);
			if (armed.booleanValue()) {
				buttonPressed(label);
			}
		}
	}

	/**
	 * protected void buttonPressed(Label) Called when a button is clicked.
	 */
	protected void buttonPressed(Label button) {

		// Only the OK label triggers a login; clicks on any other label are ignored.
		if (btnOk.equals(button)) {
			okPressed();
		}
	}

	/** @see org.eclipse.jface.dialogs.Dialog#cancelPressed() */
	public void cancelPressed() {
		// Public so the Escape handler in createText can close the dialog with a cancel result.
		super.cancelPressed();
	}

	/** @see org.eclipse.jface.dialogs.Dialog#okPressed() */
	protected void okPressed() {
		// Does not call super.okPressed itself; the dialog closes only on checkUserValidity's
		// success path.
		checkUserValidity(txtName.getText(), txtPass.getText());

	}

	/**
	 * private void checkUserValidity(String, String) checks the validity of the user.
	 */
	private void checkUserValidity(String userName, String ePassword) {		
		// An empty user name is rejected here and no command is sent; an empty password is passed
		// on to the server.
		if ((userName == null && ePassword == null) || userName.equals("")) { //$NON-NLS-1$
			MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR_MSG, Display
					.getCurrent().getSystemImage(SWT.ICON_ERROR), "Invalid login or password", SWT.ICON_ERROR, //$NON-NLS-1$
					new String[] { "OK" }, 0); //$NON-NLS-1$
			error.open();
			return;
		}

		Map hash;

		// command 20 creates the session from the user credentials and locale
		CommandHelper commandHelper = new CommandHelper(20);
		// Plugin-wide flag, sent only with command 3, while command 20 gets this dialog's
		// constructor value.
		Boolean isArtefactScopeEnabled = BpdesignerPlugin.isArtefactScopeEnabled();
		
		HashMap commandHash = commandHelper.getData();
		commandHash.put("048", userName);
		commandHash.put("049", ePassword);
		commandHash.put("050", Boolean.TRUE);
		commandHash.put("470", isFromBPD);
		commandHash.put("481", artefactScopeEnabled);
		// The default JVM locale is sent split into its parts; for example en_GB sends "en", "GB"
		// and an empty variant.
		Locale userLocale = Locale.getDefault();
		commandHash.put("154", userLocale.getLanguage());
		commandHash.put("155", userLocale.getCountry());
		commandHash.put("156", userLocale.getVariant());

		try {
			// Wait cursor for the blocking call; finally restores the arrow cursor.
			this.getShell().setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_WAIT));
			// Runs on the UI thread and blocks until a reply arrives. A Map means success, a
			// BankFusionException carries a message to show, and any other reply, null included,
			// is a generic failure.
			Object obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
			if (obj instanceof Map) {
				hash = (Map) obj;

				// The user name from the reply replaces the typed one, and it is the name stored
				// in the dialog and sent with command 3. The casts below fail into the catch block
				// if a reply field has an unexpected type.
				userName = (String) hash.get("048");
				((SystemInformationManagerClient) SystemInformationManager.getInstance())
						.setBFBusinessDateTime((Timestamp) hash.get("098"));
				((SystemInformationManagerClient) SystemInformationManager.getInstance())
						.setBranchName((String) hash.get("099"));
				((SystemInformationManagerClient) SystemInformationManager.getInstance())
						.setBankName((String) hash.get("253"));
				((SystemInformationManagerClient) SystemInformationManager.getInstance())
						.setCurrencyProperties((Hashtable) hash.get("073"));
				((SystemInformationManagerClient) SystemInformationManager.getInstance())
						.setBaseCurrencyCode((String) hash.get("135"));
				
				// If "471" is missing, the namespace map given by the constructor stays in place.
				if (isFromBPD) {
					Object nsObject = hash.get("471");
					if (nsObject != null) {
						this.setNamespaceMap((HashMap) nsObject);
					}
				}
				
				// command 3 fetches the session data for the logged in user
				CommandHelper cmdHlp = new CommandHelper(3);
				// The second command uses the server's user name and the namespace map, so it must
				// follow the reply handling above.
				HashMap cmdHash = cmdHlp.getData();
				cmdHash.put("048", userName);
				cmdHash.put("050", Boolean.FALSE);
				cmdHash.put("480", this.getNamespaceMap());
				cmdHash.put("481", isArtefactScopeEnabled);				

				Object object = MessagingManager.getInstance().executeCommandSync(cmdHlp);
				// A failure here is logged and shown; wrapperList and userName stay unset and the
				// dialog stays open.
				if (object instanceof BankFusionException) {
					BankFusionException bfe = (BankFusionException) object;
					LOG.error(bfe);
					MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR_MSG, Display
							.getCurrent().getSystemImage(SWT.ICON_ERROR), bfe.getMessage(), SWT.ICON_ERROR,
							new String[] { "OK" }, 0); //$NON-NLS-1$
					error.open();
					return;
				}
				// Any reply that is not an exception is taken as the session array; a reply of
				// another type throws ClassCastException, which the catch block reports as "Login
				// Failed".
				wrapperList = (Object[]) object;
				setUserName(userName);
				// The listener thread starts before the dialog closes and runs apart from the UI
				// thread.
				if (isFromBPD) {
					WorkBenchListener workBenchListener = new WorkBenchListener();
					Thread thread = new Thread(workBenchListener);
					thread.start();
				}
				// Sets the OK return code and closes the shell; finally still runs after this
				// return.
				super.okPressed();
				return;
			} else if (!(obj instanceof BankFusionException)) {
				MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR_MSG, Display
						.getCurrent().getSystemImage(SWT.ICON_ERROR), "Login Failed", //$NON-NLS-1$
						SWT.ICON_ERROR, new String[] { "OK" }, 0); //$NON-NLS-1$
				error.open();
				
				return;
			} else {
				// A server-side rejection of command 20 is logged at info level and its message is
				// shown.
				BankFusionException bfe = (BankFusionException) obj;
				LOG.info(bfe);
				MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR_MSG, Display
						.getCurrent().getSystemImage(SWT.ICON_ERROR), bfe.getMessage(), SWT.ICON_ERROR,
						new String[] { "OK" }, 0); //$NON-NLS-1$
				error.open();
				
				return;
			}
		} catch (Exception e) {
			// Any exception, including failed casts on reply fields, is logged and reported
			// generically.
			LOG.error("", e); //$NON-NLS-1$
			MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), ERROR_MSG, Display
					.getCurrent().getSystemImage(SWT.ICON_ERROR), "Login Failed", //$NON-NLS-1$
					SWT.ICON_ERROR, new String[] { "OK" }, 0); //$NON-NLS-1$
			error.open();
			
			return;
		} finally {
			// After a successful super.okPressed the shell may be null or disposed, so it is
			// checked before the cursor is reset.
			Shell shell = this.getShell();
			if(shell != null && !shell.isDisposed())
			{	
				this.getShell().setCursor(Display.getCurrent().getSystemCursor(SWT.CURSOR_ARROW));
			}	
		}
	}

	/**
	 * Both images are stored on the label so ImageChanger can swap them without holding its own
	 * references.
	 */
	private Label createButton(Composite comp, Rectangle rect, Image released, Image pressed) {
		Label label = new Label(comp, SWT.NONE);
		label.setBounds(rect);
		label.setImage(released);
		label.setData(RELEASED, released);
		label.setData(PRESSED, pressed);
		label.addMouseListener(new ImageChanger(label));
		return label;
	}

	private Composite createComposite(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.addPaintListener(new PaintListener() {

			public void paintControl(PaintEvent evt) {
				// The background is redrawn at the origin on every paint, under the absolutely
				// placed fields and button.
				evt.gc.drawImage(backImage, 0, 0);
			}

		});
		// The composite fills the whole dialog area so the background image covers it.
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.FILL;
		comp.setLayoutData(data);
		return comp;
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		// Returning null suppresses JFace's standard OK and Cancel buttons.
		return null;
	}

	private Text createText(Composite parent) {
		Text text = new Text(parent, SWT.SINGLE);
		text.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent event) {
				// Escape cancels and Enter submits from either field, so Enter in the name field
				// also attempts a login.
				if (event.character == SWT.ESC) {
					cancelPressed();
				} else if (event.character == SWT.CR) {
					okPressed();
				}
			}

			@Override
			public void keyReleased(KeyEvent evt) {
			}

		});
		return text;
	}

	/** @see org.eclipse.jface.dialogs.Dialog#configureShell(Shell) */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(TITLE);

		shell.setImage(SHELLIMAGE);
		// Shell size comes from the background image, with 24 px added for the title bar. For a
		// 324 by 480 image on a 1920 by 1080 display, the size is 324 by 504 at (798, 300); the
		// centring ignores the extra 24 px.
		int titleFrameHeight = 24;
		int shellWidth = backImage.getBounds().width;
		int shellHeight = backImage.getBounds().height;
		int scrWidth = Display.getCurrent().getBounds().width;
		int scrHeight = Display.getCurrent().getBounds().height;
		shell.setSize(shellWidth, shellHeight + titleFrameHeight);
		shell.setLocation((scrWidth - shellWidth) / 2, (scrHeight - shellHeight) / 2);
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(SelectionEvent) Sent when selection occurs in the
	 *      control. The default behaviour is to do nothing
	 */
	@Override
	public void widgetSelected(SelectionEvent evt) {
		// The default behaviour is to do nothing
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(SelectionEvent) Sent when default selection
	 *      occurs in the control. The default behaviour is to do nothing
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent evt) {
		// The default behaviour is to do nothing
	}

	/** return the wrapperList received with the session data of the user */
	public Object[] getWrapperList() {
		// Null until a login completes both commands.
		return wrapperList;
	}

	/**
	 * getter method for userName
	 * 
	 * @return String
	 */
	public String getUserName() {
		// Null until a successful login; then it holds the name returned by command 20, not
		// necessarily the typed text.
		return userName;
	}

	/**
	 * setter method for userName
	 * 
	 * @param s
	 *            String
	 */
	private void setUserName(String s) {
		userName = s;
	}

	/**
	 * @return Returns the namespaceMap.
	 */
	public HashMap getNamespaceMap() {
		return namespaceMap;
	}

	/**
	 * @param namespaceMap
	 *            The namespaceMap to set.
	 */
	public void setNamespaceMap(HashMap namespaceMap) {
		// Whatever is set here before a login is sent with command 3 unless a BPD login reply
		// replaces it.
		this.namespaceMap = namespaceMap;
	}
}
