/*
 * Plain holder for one tranjection row as filled by getAllTransactions, with every column kept as
 * a string.
 */
package app.widgets;

public class TransactionRecord {
    public String mainCategory;
    public String amount;
    public String date;
    public String time;
    public String rowId;
}
