/*
 * Presents a message descriptor as a mostly read-only property sheet for the designer.
 * getPropertyDescriptors picks a descriptor set from the descriptor's data representation,
 * building each set once and caching it. getPropertyValue maps each property name to a value
 * derived from the wrapped MessageDescriptorWrapper, substituting n/a where a value does not
 * apply. Only the timeout can be written back, and only when the descriptor already has a timeout
 * other than -1. The read-only flag is copied when a set is first built, so setReadOnly must come
 * before the first descriptor request to take effect.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.util.ImageHolder;
import com.fennomex.bankfusion.utils.PropertyDescriptorHelper;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class FatomMessage extends BPDiagram implements IPropertySource {

	private static final transient Log LOG = LogFactory.getLog(FatomMessage.class.getName());
	static final long serialVersionUID = 5147762233282972299L;
	/**
	 * Reuses the message label's holder, so messages and their Messages label share one icon.
	 */
	private static ImageHolder ICON_HOLDER = FatomMessageLabel.ICON_HOLDER;
	// message types
	public static final String MSG_TYPE = "Type";
	public static final String MSG_EMAIL_SERVER = "Email Server";
	public static final String MSG_NOTIFICATION = "Notification";
	public static final String MSG_REQ_RES = "Request-Response";
	public static final String MSG_REQUEST = "Request";
	public static final String MSG_RESPONSE = "Response";
	public static final String MSG_INCOMING = "Incoming";
	public static final String MSG_OUTGOING = "Outgoing";
	public static final String MSG_DIRECTION = "Direction";
	public static final String MSG_RESOURCE_ID = "Resource ID";
	public static final String MSG_DATA_TYPE = "Data Representation Type";
	public static final String MSG_TIMEOUT = "Timeout Period (ms)";
	
	/**
	 * getPropertyValue reads these by index: a notification reports index 1, anything else index
	 * 0; an incoming message reports direction index 0, otherwise index 1.
	 */
	public static final String[] MSG_TYPES = { MSG_REQ_RES, MSG_NOTIFICATION };
	public static final String[] MSG_DIRECTIONS = { MSG_INCOMING, MSG_OUTGOING };

	public static final String MSG_DESTINATION = "Destination";
	public static final String MSG_FILE = "File";
	public static final String MSG_OPERATION = "Operation";

	public static final String MSG_SYNCH = "Message Synch";
	public static final String MSG_SOURCE_ID = "Source ID";
	public static final String SYNCH = "Synchronous";
	public static final String ASYNCH = "Asynchronous";
	public static final String MSG_RESPOND_TO_SOURCE = "Respond to source";
	public static final String YES = "Yes";
	public static final String NO = "No";
	public static final String NOT_APPLICABLE = "n/a";

	private MessageDescriptorWrapper msgDesc;
	/**
	 * Per-set caches filled lazily; transient, so they are not serialized and are rebuilt when
	 * next requested.
	 */
	private transient IPropertyDescriptor[] emailDescriptors;
	private transient IPropertyDescriptor[] cmdDescriptors;
	private transient IPropertyDescriptor[] bsDescriptors;
	private transient IPropertyDescriptor[] wsdlDescriptors;
	private transient IPropertyDescriptor[] deviceMessageDescriptors;
	/**
	 * Copied into each descriptor as its array is built, then fixed for that cached array.
	 */
	private boolean isReadOnly;

	public FatomMessage() {
		this(new MessageDescriptorWrapper());
	}

	public FatomMessage(MessageDescriptorWrapper md) {
		super();
		// Every message starts read-only.
		isReadOnly = true;
		msgDesc = md;
	}

	private IPropertyDescriptor[] getWsdlDescriptors() {
		// Returns the cached array, so later changes to isReadOnly do not reach it.
		if (wsdlDescriptors != null)
			return wsdlDescriptors;

		// Eight entries: the resource, data type and direction fields plus destination, file,
		// operation, timeout and type.
		wsdlDescriptors = new IPropertyDescriptor[8];

		wsdlDescriptors[0] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_RESOURCE_ID, MSG_RESOURCE_ID,
				isReadOnly);
		wsdlDescriptors[1] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DATA_TYPE, MSG_DATA_TYPE,
				isReadOnly);
		wsdlDescriptors[2] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DIRECTION, MSG_DIRECTION,
				isReadOnly);
		wsdlDescriptors[3] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DESTINATION, MSG_DESTINATION,
				isReadOnly);
		wsdlDescriptors[4] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_FILE, MSG_FILE, isReadOnly);
		wsdlDescriptors[5] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_OPERATION, MSG_OPERATION,
				isReadOnly);
		wsdlDescriptors[6] = PropertyDescriptorHelper.getTextPropertyDescriptor("Timeout Period (ms)",
						"Timeout Period (ms)", isReadOnly);
		wsdlDescriptors[7] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_TYPE, MSG_TYPE,
				isReadOnly);
		return wsdlDescriptors;
	}

	private IPropertyDescriptor[] getBSDescriptors() {
		if (bsDescriptors != null)
			return bsDescriptors;

		// Seven entries: like the WSDL set, but with source ID in place of file and operation.
		bsDescriptors = new IPropertyDescriptor[7];

		bsDescriptors[0] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_RESOURCE_ID, MSG_RESOURCE_ID,
				isReadOnly);
		bsDescriptors[1] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DATA_TYPE, MSG_DATA_TYPE,
				isReadOnly);
		bsDescriptors[2] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DIRECTION, MSG_DIRECTION,
				isReadOnly);
		bsDescriptors[3] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DESTINATION, MSG_DESTINATION,
				isReadOnly);
		bsDescriptors[4] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_SOURCE_ID, MSG_SOURCE_ID,
				isReadOnly);
		bsDescriptors[5] = PropertyDescriptorHelper.getTextPropertyDescriptor("Timeout Period (ms)",
				"Timeout Period (ms)", isReadOnly);
		bsDescriptors[6] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_TYPE, MSG_TYPE,
				isReadOnly);
		return bsDescriptors;
	}

	private IPropertyDescriptor[] getXmlDescriptors() {
		// XML messages share the BS array and its cache, so both show the same seven properties.
		return getBSDescriptors();
	}

	private IPropertyDescriptor[] getCmdHlprDescriptors() {
		if (cmdDescriptors != null)
			return cmdDescriptors;

		// Four entries: the resource, data type, direction and type fields that every set
		// contains.
		cmdDescriptors = new IPropertyDescriptor[4];

		cmdDescriptors[0] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_RESOURCE_ID, MSG_RESOURCE_ID,
				isReadOnly);
		cmdDescriptors[1] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DATA_TYPE, MSG_DATA_TYPE,
				isReadOnly);
		cmdDescriptors[2] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DIRECTION, MSG_DIRECTION,
				isReadOnly);
		cmdDescriptors[3] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_TYPE, MSG_TYPE,
				isReadOnly);
		return cmdDescriptors;
	}

	private IPropertyDescriptor[] getDeviceMessageDescriptors() {
		if (deviceMessageDescriptors != null)
			return deviceMessageDescriptors;

		deviceMessageDescriptors = new IPropertyDescriptor[4];

		deviceMessageDescriptors[0] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_RESOURCE_ID,
				MSG_RESOURCE_ID, isReadOnly);
		deviceMessageDescriptors[1] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DATA_TYPE, MSG_DATA_TYPE,
				isReadOnly);
		deviceMessageDescriptors[2] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DIRECTION, MSG_DIRECTION,
				isReadOnly);
		deviceMessageDescriptors[3] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_TYPE, MSG_TYPE,
				isReadOnly);

		return deviceMessageDescriptors;
	}

	private IPropertyDescriptor[] getEmailDescriptors() {
		if (emailDescriptors != null)
			return emailDescriptors;

		// Email adds the server field to the four fields every set contains.
		emailDescriptors = new IPropertyDescriptor[5];

		emailDescriptors[0] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_RESOURCE_ID, MSG_RESOURCE_ID,
				isReadOnly);
		emailDescriptors[1] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DATA_TYPE, MSG_DATA_TYPE,
				isReadOnly);
		emailDescriptors[2] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_DIRECTION, MSG_DIRECTION,
				isReadOnly);
		emailDescriptors[3] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_EMAIL_SERVER, MSG_EMAIL_SERVER,
				isReadOnly);
		emailDescriptors[4] = PropertyDescriptorHelper.getTextPropertyDescriptor(MSG_TYPE, MSG_TYPE,
				isReadOnly);

		return emailDescriptors;
	}

	public Image getIconImage() {
		return ICON_HOLDER.getImage();
	}

	public Object getEditableValue() {
		return this;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		String dataRep = msgDesc.getDataRepresentation();

		// Matched by exact, case-sensitive string comparison. A null or unknown representation
		// falls through to null.
		if ("BS".equals(dataRep))
			return getBSDescriptors();
		else if ("CMDHLP".equals(dataRep))
			return getCmdHlprDescriptors();
		else if ("EMAIL".equals(dataRep))
			return getEmailDescriptors();
		else if ("WSDL".equals(dataRep))
			return getWsdlDescriptors();
		else if ("XML".equals(dataRep))
			return getXmlDescriptors();
		else if ("DEVICE".equals(dataRep))
			return getDeviceMessageDescriptors();

		// Callers receive null, not an empty array, when no set matches.
		return null;
	}

	public Object getPropertyValue(Object id) {

		// id must be non-null because equals is called on it. Names are compared against the
		// constants in this order, with type checked first.
		if (id.equals(MSG_TYPE)) {
			if (msgDesc.isNotification()) {
				return MSG_TYPES[1];
			}

			return MSG_TYPES[0];
		} else if (id.equals(MSG_DIRECTION)) {
			if (msgDesc.isIncoming()) {
				return MSG_DIRECTIONS[0];
			}

			return MSG_DIRECTIONS[1];
		} else if (id.equals(MSG_RESOURCE_ID)) {

			// A null resource ID is shown as n/a instead of an empty cell.
			if (msgDesc.getResourceID() == null)
				return NOT_APPLICABLE;

			return msgDesc.getResourceID();
		} else if (id.equals(MSG_DATA_TYPE)) {
			return msgDesc.getDataRepresentation();
		} else if (id.equals("Timeout Period (ms)")) {
			// A timeout of -1 is displayed as n/a; any other value, such as 5000, is displayed as
			// its decimal string.
			int timeout = msgDesc.getTimeOutPeriod();
			if (timeout == -1)
				return NOT_APPLICABLE;
			
			return String.valueOf(timeout);
			
		} else if (id.equals(MSG_EMAIL_SERVER)) {
			// The email server is read from the same destination field that Destination and Source
			// ID use.
			return msgDesc.getDestination();
		} else if (id.equals(MSG_DESTINATION)) {
			if (msgDesc.isIncoming())
				return NOT_APPLICABLE;

			return msgDesc.getDestination();
		} else if (id.equals(MSG_SOURCE_ID)) {

			// The destination doubles as the source ID for incoming notifications and for outgoing
			// notifications that respond to source. Request-response messages fall through to n/a.
			if (msgDesc.isIncoming() && msgDesc.isNotification()) {
				return msgDesc.getDestination();
			} else if (!msgDesc.isIncoming() && msgDesc.isNotification() && msgDesc.isRespondToSource())
				return msgDesc.getDestination();
			else
				return NOT_APPLICABLE;
		} else if (id.equals(MSG_FILE))
			return ((Map) msgDesc.getMsgMetaData()).get("258");
		else if (id.equals(MSG_OPERATION))
			return ((Map) msgDesc.getMsgMetaData()).get("259");
		// Any name not handled above, including an unrecognized id, yields an empty string.
		return "";
	}

	public void setPropertyValue(Object id, Object value) {
		// Only the timeout is writable; any other id is ignored without notice.
		if (id.equals("Timeout Period (ms)")) {
			int timeout = msgDesc.getTimeOutPeriod();
			// A message whose timeout is -1 cannot gain one through the sheet.
			if (timeout == -1)
				return;
			
			try {
				// value.toString() must parse as an int. For example, "250" is stored, "-5" is
				// dropped by the check below, and "abc" is only logged.
				int i = Integer.parseInt(value.toString());
				if (i >= 0)
						msgDesc.setTimeOutPeriod(i);
			} catch (NumberFormatException e) {
				LOG.error(e.getMessage());				
			}
			
			
		}
	}

	public boolean isPropertySet(Object id) {
		// Always true, so the sheet treats every property as set; resetPropertyValue below does
		// nothing.
		return true;
	}

	public void resetPropertyValue(Object id) {
	}

	public void setDescriptor(MessageDescriptorWrapper md) {
		// The cached arrays are not cleared, so a set already built keeps its read-only flags. The
		// set is still chosen afresh from the new descriptor's representation on each request.
		this.msgDesc = md;
	}

	public MessageDescriptorWrapper getMsgDescriptor() {
		return this.msgDesc;
	}

	public String toString() {
		return msgDesc.getDisplayName();
	}

	public void setReadOnly(boolean isReadOnly){
		// Only affects descriptor arrays that have not yet been built.
		this.isReadOnly = isReadOnly;
	}
}
