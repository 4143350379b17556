/*
 * Checks withdrawal against a 20000-coin threshold: each test seeds coin entries, opens the
 * withdraw screen from home, and presses withdraw. A full withdrawal adds a negative "Withdraw"
 * entry, and a refused one adds nothing.
 */
package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WithdrawTest extends AppFlow {

    private static WithdrawActivity openWithdraw() {
        MainActivity home = startHome();
        home.withdrawView.performClick();
        return follow(home, WithdrawActivity.class);
    }

    @Test
    public void withdrawalOfWholeBalanceIsRecordedAndConfirmed() {
        db().insertEntry("Spin Wheel", 15000);
        db().insertEntry("Scratch Card", 5000);
        WithdrawActivity withdraw = openWithdraw();
        // The seeded entries give 15000 + 5000 = 20000 coins, shown as 500.0 rupees, which is 40
        // coins to the rupee.
        assertEquals("20000", text(withdraw, R.id.coin));
        assertEquals("500.0", text(withdraw, R.id.rupee));

        withdraw.findViewById(R.id.withdraw_button).performClick();
        // Index 0 holds the newest entry, since the withdrawal was recorded after both seeds.
        assertEquals("-20000", db().getAllTransactions().get(0).amount);
        assertEquals("Withdraw", db().getAllTransactions().get(0).mainCategory);
        assertEquals("0", text(withdraw, R.id.coin));
        assertEquals("0.0", text(withdraw, R.id.rupee));
        assertTrue(alertMessage().contains("20000"));

        withdraw.findViewById(R.id.withdraw_button).performClick();
        assertTrue(alertMessage().startsWith("You need at least 20000 coins"));
        // The count is two seeds plus one withdrawal, which shows that the refused second press
        // wrote nothing.
        assertEquals(3, db().getAllTransactions().size());

        MainActivity home = startHome();
        assertEquals("0", text(home, R.id.coin));
        assertEquals("0.0", text(home, R.id.rupee));
    }

    @Test
    public void belowTwentyThousandCoinsNothingIsWithdrawn() {
        // This sits one coin below the threshold, so the press must be refused.
        db().insertEntry("Spin Wheel", 19999);
        WithdrawActivity withdraw = openWithdraw();
        withdraw.findViewById(R.id.withdraw_button).performClick();
        assertTrue(alertMessage().startsWith("You need at least 20000 coins"));
        assertEquals(1, db().getAllTransactions().size());
        assertEquals("19999", text(withdraw, R.id.coin));
    }
}
