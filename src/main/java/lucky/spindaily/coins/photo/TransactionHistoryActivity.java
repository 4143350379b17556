/*
 * Builds one row per stored transaction, in the order getAllTransactions returns them. Each row's
 * four text fields are filled from its record and the row is appended to the list container; an
 * empty table leaves the container with no rows.
 */
package lucky.spindaily.coins.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.widgets.TransactionDatabase;
import app.widgets.TransactionRecord;

/**
 * Lists every recorded transaction, newest first: category, amount, date and time.
 */
public class TransactionHistoryActivity extends AppCompatActivity {

    public LinearLayout transactionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);

        transactionList = (LinearLayout) findViewById(R.id.transaction_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (TransactionRecord record : new TransactionDatabase(this).getAllTransactions()) {
            // Inflated against the list only for its layout params and left unattached, because
            // addView below attaches it; passing true would return the list itself instead of the
            // row.
            View row = inflater.inflate(R.layout.transaction_item, transactionList, false);
            ((TextView) row.findViewById(R.id.category)).setText(record.mainCategory);
            ((TextView) row.findViewById(R.id.amount)).setText(record.amount);
            ((TextView) row.findViewById(R.id.date)).setText(record.date);
            ((TextView) row.findViewById(R.id.time)).setText(record.time);
            transactionList.addView(row);
        }
    }
}
