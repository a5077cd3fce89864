// Stand-in for the outside Zql SQL parser library (no registry serves it).
// The query is kept as a JSqlParser PlainSelect, which also writes it back as SQL.
package Zql;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.SelectItem;

/**
 * A parsed SELECT. The FROM list must be plain tables separated by commas (no JOIN ... ON,
 * no sub-queries), since callers rebuild it as such a list.
 */
public class ZQuery implements ZStatement {

    private final PlainSelect select;
    private final Vector<ZSelectItem> selectItems = new Vector<>();
    private Vector<ZFromItem> fromItems = new Vector<>();

    ZQuery(PlainSelect select) throws ParseException {
        this.select = select;
        for (SelectItem<?> item : select.getSelectItems()) {
            selectItems.add(new ZSelectItem(item));
        }
        addTable(select.getFromItem());
        if (select.getJoins() != null) {
            for (Join join : select.getJoins()) {
                if (!join.isSimple()) {
                    throw new ParseException("Only comma-separated FROM lists are supported: " + join);
                }
                addTable(join.getRightItem());
            }
        }
    }

    private void addTable(FromItem item) throws ParseException {
        if (item == null) {
            return;
        }
        if (!(item instanceof Table)) {
            throw new ParseException("Only tables are supported in FROM: " + item);
        }
        fromItems.add(new ZFromItem((Table) item));
    }

    /** The SELECT list (ZSelectItem elements); changes to the items show in toString. */
    public Vector<ZSelectItem> getSelect() {
        return selectItems;
    }

    /** The FROM list (ZFromItem elements). */
    public Vector<ZFromItem> getFrom() {
        return fromItems;
    }

    /** Replaces the FROM list with the given ZFromItem elements. */
    public void addFrom(Vector<ZFromItem> from) {
        fromItems = new Vector<>(from);
        List<Join> joins = new ArrayList<>();
        for (int i = 1; i < fromItems.size(); i++) {
            joins.add(new Join().withSimple(true).withRightItem(fromItems.get(i).table()));
        }
        select.setFromItem(fromItems.isEmpty() ? null : fromItems.get(0).table());
        select.setJoins(joins.isEmpty() ? null : joins);
    }

    /** The WHERE condition (its toString is the condition text), or null when there is none. */
    public Expression getWhere() {
        return select.getWhere();
    }

    /** The query written back as SQL (without the closing ';'). */
    @Override
    public String toString() {
        return select.toString();
    }
}
