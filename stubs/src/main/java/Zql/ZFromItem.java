// Stand-in for the outside Zql SQL parser library (no registry serves it).
// The item is kept as a JSqlParser Table, which also writes it back as SQL.
package Zql;

import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.schema.Table;

/** One table of a FROM list, with an optional alias. */
public class ZFromItem {

    private final Table table;

    public ZFromItem(String table) {
        this(new Table(table));
    }

    ZFromItem(Table table) {
        this.table = table;
    }

    /** The table name as written, schema included when given. */
    public String getTable() {
        return table.getFullyQualifiedName();
    }

    /** The alias, or null when there is none. */
    public String getAlias() {
        return table.getAlias() == null ? null : table.getAlias().getName();
    }

    /** Sets the alias; null or blank removes it. */
    public void setAlias(String alias) {
        table.setAlias(alias == null || alias.isBlank() ? null : new Alias(alias, false));
    }

    Table table() {
        return table;
    }

    /** For example "Foo t". */
    @Override
    public String toString() {
        return table.toString();
    }
}
