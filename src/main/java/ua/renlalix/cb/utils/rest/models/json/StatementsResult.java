/*
 * Account statements grouped under "listAccStmt", one entry per account with its statement lines
 * and summary. Inner fields match the JSON keys by name, so the lines come from "listStmt".
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.Statement;
import ua.renlalix.cb.utils.rest.models.StatementsSummary;

public class StatementsResult {

    public class Statements {

        private String acc;

        private List<Statement> listStmt;

        private StatementsSummary summary;

        public String getAcc() {
            return acc;
        }

        public List<Statement> getStatements() {
            return listStmt;
        }

        public StatementsSummary getSummary() {
            return summary;
        }

    }

    @SerializedName("listAccStmt")
    private List<Statements> statementsByAcc;

    public List<Statements> getStatementsByAcc() {
        return statementsByAcc;
    }

}
