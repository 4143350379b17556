/*
 * Shows the transaction sum as coins and rupees and lets the user withdraw it. showBalance reads
 * the sum into the balance field. withdraw either explains the minimum or records the full balance
 * as a negative "Withdraw" entry and refreshes the display, and it always acts on the balance from
 * the latest showBalance.
 */
package lucky.spindaily.coins.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.widgets.TransactionDatabase;

/**
 * Shows the balance and withdraws all of it once it reaches 20000 coins, that is 500 rupees.
 */
public class WithdrawActivity extends AppCompatActivity {

    public static final int MIN_WITHDRAW_COINS = 20000;

    public TextView coinText;
    public TextView rupeeText;
    public int balance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        coinText = (TextView) findViewById(R.id.coin);
        rupeeText = (TextView) findViewById(R.id.rupee);
        showBalance();

        findViewById(R.id.withdraw_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });
    }

    public void showBalance() {
        String total = new TransactionDatabase(this).getTotalAmount();
        // The database gives null for an empty table, and that is shown as 0 coins.
        balance = total == null ? 0 : Integer.parseInt(total);
        coinText.setText(String.valueOf(balance));
        // 500 rupees per 20000 coins is one rupee per 40 coins: 2000 coins show as 50.0 and 20000
        // as 500.0.
        rupeeText.setText(String.valueOf((balance * 500.0) / 20000.0));
    }

    /**
     * Records the whole balance as a negative "Withdraw" transaction, or says why it can't.
     */
    public void withdraw() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Withdraw");
        if (balance < MIN_WITHDRAW_COINS) {
            alertDialogBuilder.setMessage("You need at least " + MIN_WITHDRAW_COINS + " coins (500 rupees) to withdraw.");
        } else {
            int amount = balance;
            // Stored as a negative amount so the running sum drops by the whole balance;
            // showBalance then reads the new sum back from the database.
            new TransactionDatabase(this).insertEntry("Withdraw", -amount);
            showBalance();
            alertDialogBuilder.setMessage("Your withdrawal of " + amount + " coins is recorded.");
        }
        alertDialogBuilder.setPositiveButton("OK", null);
        alertDialogBuilder.show();
    }
}
