// Stand-in for the outside Zql SQL parser library (no registry serves it).
// The item is kept as a JSqlParser SelectItem, which also writes it back as SQL.
package Zql;

import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.AllTableColumns;
import net.sf.jsqlparser.statement.select.SelectItem;

/** One item of a SELECT list: "t.col AS a" gives table "t", column "col", alias "a". */
public class ZSelectItem {

    private final SelectItem<?> item;

    ZSelectItem(SelectItem<?> item) {
        this.item = item;
    }

    /**
     * The alias, or "" when there is none (callers call getAlias().trim() and
     * getAlias().equals(..) without a null check).
     */
    public String getAlias() {
        return item.getAlias() == null ? "" : item.getAlias().getName();
    }

    /**
     * Sets the alias text, written after the expression as " " + alias; so "AS x" gives
     * "expr AS x" and "x" gives "expr x". Null or blank removes it.
     */
    public void setAlias(String alias) {
        item.setAlias(alias == null || alias.isBlank() ? null : new Alias(alias, false));
    }

    /** The table qualifier of a column ("t" in t.col, t.*), or null when there is none. */
    public String getTable() {
        Expression e = item.getExpression();
        Table t = null;
        if (e instanceof Column) {
            t = ((Column) e).getTable();
        } else if (e instanceof AllTableColumns) {
            t = ((AllTableColumns) e).getTable();
        }
        return t == null || t.getName() == null ? null : t.getFullyQualifiedName();
    }

    /** The column name, "*" for t.* and *, or the expression text for anything else. */
    public String getColumn() {
        Expression e = item.getExpression();
        if (e instanceof Column) {
            return ((Column) e).getColumnName();
        }
        if (e instanceof AllColumns) {
            return "*";
        }
        return String.valueOf(e);
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
