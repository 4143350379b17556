/*
 * Opens the history screen from the home screen's transaction view and checks its rows. Two
 * entries appear newest first, each with its category, signed amount, today's date and a time; an
 * empty table gives an empty list.
 */
package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryTest extends AppFlow {

    private static TransactionHistoryActivity openHistory() {
        MainActivity home = startHome();
        home.transactionView.performClick();
        return follow(home, TransactionHistoryActivity.class);
    }

    /**
     * Hides AppFlow.text, which takes an Activity, so a field inside one row can be read.
     */
    private static String text(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryTransactionNewestFirst() {
        db().insertEntry("Spin Wheel", 20);
        db().insertEntry("Withdraw", -20);
        ViewGroup list = openHistory().findViewById(R.id.transaction_list);
        assertEquals(2, list.getChildCount());
        // Uses the same dd-MM-yyyy form that the row's date must match exactly.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        ViewGroup newest = (ViewGroup) list.getChildAt(0);
        assertEquals("Withdraw", text(newest, R.id.category));
        assertEquals("-20", text(newest, R.id.amount));
        assertEquals(today, text(newest, R.id.date));
        // The time is two-digit hours, minutes and seconds, then a space and more text.
        assertTrue(text(newest, R.id.time).matches("\\d\\d:\\d\\d:\\d\\d .+"));

        ViewGroup oldest = (ViewGroup) list.getChildAt(1);
        assertEquals("Spin Wheel", text(oldest, R.id.category));
        assertEquals("20", text(oldest, R.id.amount));
        assertEquals(today, text(oldest, R.id.date));
    }

    @Test
    public void emptyTableListsNothing() {
        assertEquals(0, ((ViewGroup) openHistory().findViewById(R.id.transaction_list)).getChildCount());
    }
}
