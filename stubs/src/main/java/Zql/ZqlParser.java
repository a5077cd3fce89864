// Stand-in for the outside Zql SQL parser library (no registry serves it).
// The parsing is handed to JSqlParser (net.sf.jsqlparser.parser.CCJSqlParserUtil).
package Zql;

import java.io.IOException;
import java.io.InputStream;

import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.PlainSelect;

/** Reads one SQL SELECT statement (optionally ended by ';') from a stream. */
public class ZqlParser {

    private InputStream in;

    public ZqlParser() {
    }

    public void initParser(InputStream in) {
        this.in = in;
    }

    /**
     * Parses the whole remaining stream as one statement. Returns null when nothing but
     * blanks and ';' is left. Only plain SELECTs (no UNION) are accepted.
     */
    public ZStatement readStatement() throws ParseException {
        if (in == null) {
            throw new ParseException("initParser was not called");
        }
        String sql;
        try {
            // Default charset, matching the callers' String.getBytes().
            sql = new String(in.readAllBytes());
        } catch (IOException e) {
            throw new ParseException("Cannot read the statement: " + e.getMessage(), e);
        }
        in = null;
        sql = sql.strip();
        while (sql.endsWith(";")) {
            sql = sql.substring(0, sql.length() - 1).strip();
        }
        if (sql.isEmpty()) {
            return null;
        }
        Statement statement;
        try {
            statement = CCJSqlParserUtil.parse(sql);
        } catch (Exception e) { // JSQLParserException, TokenMgrException
            throw new ParseException("Cannot parse: " + sql, e);
        }
        if (!(statement instanceof PlainSelect)) {
            throw new ParseException("Not a plain SELECT statement: " + sql);
        }
        return new ZQuery((PlainSelect) statement);
    }
}
