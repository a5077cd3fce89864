// Stand-in for the outside Zql SQL parser library (no registry serves it).
// The parsing is handed to JSqlParser.
package Zql;

/** A parsed SQL statement. Only queries (ZQuery) are produced. */
public interface ZStatement {
}
