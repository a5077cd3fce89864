package bf.com.oblatro.bankfusion.attributes.all;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of recipients of RADIUS notification e-mails.
 */
public class RadiusNotificationRecepientList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<RadiusNotificationRecepient> _recepientList = new ArrayList<RadiusNotificationRecepient>();

    public void addRecepient(RadiusNotificationRecepient vRecepient) {
        _recepientList.add(vRecepient);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addRecepient(int index, RadiusNotificationRecepient vRecepient) {
        _recepientList.add(index, vRecepient);
    }

    public RadiusNotificationRecepient getRecepient(int index) {
        return _recepientList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public RadiusNotificationRecepient[] getRecepient() {
        return _recepientList.toArray(new RadiusNotificationRecepient[_recepientList.size()]);
    }

    public int getRecepientCount() {
        return _recepientList.size();
    }
}
