package bf.com.oblatro.bankfusion.attributes;

/**
 * The page requested from a paged query: the requested page, the number of rows per page and the
 * total number of pages.
 */
public class PagingRequest implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Integer _requestedPage;

    private Integer _numberOfRows;

    private Integer _totalPages;

    public PagingRequest() {
    }

    public Integer getRequestedPage() {
        return this._requestedPage;
    }

    public void setRequestedPage(final Integer vRequestedPage) {
        this._requestedPage = vRequestedPage;
    }

    public Integer getNumberOfRows() {
        return this._numberOfRows;
    }

    public void setNumberOfRows(final Integer vNumberOfRows) {
        this._numberOfRows = vNumberOfRows;
    }

    public Integer getTotalPages() {
        return this._totalPages;
    }

    public void setTotalPages(final Integer vTotalPages) {
        this._totalPages = vTotalPages;
    }
}
