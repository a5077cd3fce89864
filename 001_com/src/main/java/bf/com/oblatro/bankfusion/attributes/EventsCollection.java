package bf.com.oblatro.bankfusion.attributes;

/**
 * The events collected during a process: one {@link BFEvent} per event.
 */
public class EventsCollection implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<BFEvent> _eventsCollectionList = new java.util.ArrayList<BFEvent>();

    public EventsCollection() {
    }

    public void addEventsCollection(final BFEvent vEventsCollection) {
        this._eventsCollectionList.add(vEventsCollection);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addEventsCollection(final int index, final BFEvent vEventsCollection) {
        this._eventsCollectionList.add(index, vEventsCollection);
    }

    /**
     * @return a copy of the eventsCollection elements as an array
     */
    public BFEvent[] getEventsCollection() {
        return this._eventsCollectionList.toArray(new BFEvent[0]);
    }
}
