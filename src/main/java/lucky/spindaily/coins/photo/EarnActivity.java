/*
 * Runs a daily quota of forty tap-to-earn cards. Each card, once tapped, is marked used in the
 * private preferences file "mypref5", lowers the stored count of watches left, shows a
 * non-cancelable loading dialog, and three seconds later credits WATCH_COINS through
 * TransactionDatabase. onCreate binds the views and shows the balance. It resets all forty flags
 * and the count whenever the formatted day string changes, redraws the overlay of each card
 * already used, and warns when the count has reached zero. showBalance turns the database total
 * into coins and rupees, and watchReward closes the dialog, credits the coins and redraws; the
 * back arrow and back key both start MainActivity.
 */
package lucky.spindaily.coins.photo;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.widgets.TransactionDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Card N, overlay hideLayoutN and preference key "loadN" belong together for N from 1 to 40, and
 * every block below pairs them by that shared number. Used-state lives in preferences, not in the
 * views, so it survives restarts of this screen until the day string changes.
 */
public class EarnActivity extends AppCompatActivity {


    /**
     * Holds the most recently shown loading dialog; watchReward dismisses whatever this field
     * points to when it runs, so it must be assigned before the delayed post is made.
     */
    public ProgressDialog progressDialog;

    /**
     * Numeric form of coinBalance, parsed in showBalance and used only to work out the rupee
     * figure.
     */
    public Double earnedCoins;
    /**
     * Total as returned by TransactionDatabase.getTotalAmount, kept as text so it can be shown
     * exactly as stored.
     */
    public String coinBalance;
    /**
     * Bound in onCreate; its navigation arrow leads to MainActivity.
     */
    public Toolbar toolbar;


    /**
     * Wires the whole screen in a fixed order: layout, toolbar, balance, card and overlay lookups,
     * the daily reset, restoring used overlays, the limit check, and finally the forty click
     * handlers. The reset must come before the restore step, otherwise yesterday's flags would
     * reveal overlays on a new day.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, because every findViewById call below returns null
        // until it is.
        setContentView(R.layout.activity_earn);
        toolbar = (Toolbar) findViewById(R.id.toolb);
        // The toolbar must be found before its icon and listener are set, or these calls would
        // throw.
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity on top of this screen instead of finishing it, so this
                // activity stays on the back stack.
                startActivity(new Intent(EarnActivity.this, MainActivity.class));
            }
        });

        // setStatusBarColor exists only from API 21, so older devices skip the tint and keep the
        // theme's default bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.statusbar));
        }


        // Both text views must be bound before showBalance runs, since it writes into them.
        rupeeText = (TextView) findViewById(R.id.rupee1);
        coinText = (TextView) findViewById(R.id.coin1);

        // Fills the coin and rupee texts once at start; watchReward calls it again after each
        // credit.
        showBalance();


        // First group of ten tappable cards; each one gets its own listener at the end of
        // onCreate.
        watchCard1 = (CardView) findViewById(R.id.watch1);
        watchCard2 = (CardView) findViewById(R.id.watch2);
        watchCard3 = (CardView) findViewById(R.id.watch3);
        watchCard4 = (CardView) findViewById(R.id.watch4);
        watchCard5 = (CardView) findViewById(R.id.watch5);
        watchCard6 = (CardView) findViewById(R.id.watch6);
        watchCard7 = (CardView) findViewById(R.id.watch7);
        watchCard8 = (CardView) findViewById(R.id.watch8);
        watchCard9 = (CardView) findViewById(R.id.watch9);
        watchCard10 = (CardView) findViewById(R.id.watch10);

        // Overlays for cards 1 to 10; making one VISIBLE is how a card is drawn as used.
        hideLayout1 = (LinearLayout) findViewById(R.id.hide1);
        hideLayout2 = (LinearLayout) findViewById(R.id.hide2);
        hideLayout3 = (LinearLayout) findViewById(R.id.hide3);
        hideLayout4 = (LinearLayout) findViewById(R.id.hide4);
        hideLayout5 = (LinearLayout) findViewById(R.id.hide5);
        hideLayout6 = (LinearLayout) findViewById(R.id.hide6);
        hideLayout7 = (LinearLayout) findViewById(R.id.hide7);
        hideLayout8 = (LinearLayout) findViewById(R.id.hide8);
        hideLayout9 = (LinearLayout) findViewById(R.id.hide9);
        hideLayout10 = (LinearLayout) findViewById(R.id.hide10);

        // Second group of cards, ids watch11 to watch20.
        watchCard11 = (CardView) findViewById(R.id.watch11);
        watchCard12 = (CardView) findViewById(R.id.watch12);
        watchCard13 = (CardView) findViewById(R.id.watch13);
        watchCard14 = (CardView) findViewById(R.id.watch14);
        watchCard15 = (CardView) findViewById(R.id.watch15);
        watchCard16 = (CardView) findViewById(R.id.watch16);
        watchCard17 = (CardView) findViewById(R.id.watch17);
        watchCard18 = (CardView) findViewById(R.id.watch18);
        watchCard19 = (CardView) findViewById(R.id.watch19);
        watchCard20 = (CardView) findViewById(R.id.watch20);

        // Overlays matching cards 11 to 20 by number.
        hideLayout11 = (LinearLayout) findViewById(R.id.hide11);
        hideLayout12 = (LinearLayout) findViewById(R.id.hide12);
        hideLayout13 = (LinearLayout) findViewById(R.id.hide13);
        hideLayout14 = (LinearLayout) findViewById(R.id.hide14);
        hideLayout15 = (LinearLayout) findViewById(R.id.hide15);
        hideLayout16 = (LinearLayout) findViewById(R.id.hide16);
        hideLayout17 = (LinearLayout) findViewById(R.id.hide17);
        hideLayout18 = (LinearLayout) findViewById(R.id.hide18);
        hideLayout19 = (LinearLayout) findViewById(R.id.hide19);
        hideLayout20 = (LinearLayout) findViewById(R.id.hide20);

        // Third group of cards, ids watch21 to watch30.
        watchCard21 = (CardView) findViewById(R.id.watch21);
        watchCard22 = (CardView) findViewById(R.id.watch22);
        watchCard23 = (CardView) findViewById(R.id.watch23);
        watchCard24 = (CardView) findViewById(R.id.watch24);
        watchCard25 = (CardView) findViewById(R.id.watch25);
        watchCard26 = (CardView) findViewById(R.id.watch26);
        watchCard27 = (CardView) findViewById(R.id.watch27);
        watchCard28 = (CardView) findViewById(R.id.watch28);
        watchCard29 = (CardView) findViewById(R.id.watch29);
        watchCard30 = (CardView) findViewById(R.id.watch30);

        // Overlays matching cards 21 to 30 by number.
        hideLayout21 = (LinearLayout) findViewById(R.id.hide21);
        hideLayout22 = (LinearLayout) findViewById(R.id.hide22);
        hideLayout23 = (LinearLayout) findViewById(R.id.hide23);
        hideLayout24 = (LinearLayout) findViewById(R.id.hide24);
        hideLayout25 = (LinearLayout) findViewById(R.id.hide25);
        hideLayout26 = (LinearLayout) findViewById(R.id.hide26);
        hideLayout27 = (LinearLayout) findViewById(R.id.hide27);
        hideLayout28 = (LinearLayout) findViewById(R.id.hide28);
        hideLayout29 = (LinearLayout) findViewById(R.id.hide29);
        hideLayout30 = (LinearLayout) findViewById(R.id.hide30);

        // Fourth group of cards, ids watch31 to watch40.
        watchCard31 = (CardView) findViewById(R.id.watch31);
        watchCard32 = (CardView) findViewById(R.id.watch32);
        watchCard33 = (CardView) findViewById(R.id.watch33);
        watchCard34 = (CardView) findViewById(R.id.watch34);
        watchCard35 = (CardView) findViewById(R.id.watch35);
        watchCard36 = (CardView) findViewById(R.id.watch36);
        watchCard37 = (CardView) findViewById(R.id.watch37);
        watchCard38 = (CardView) findViewById(R.id.watch38);
        watchCard39 = (CardView) findViewById(R.id.watch39);
        watchCard40 = (CardView) findViewById(R.id.watch40);

        // Overlays for the last ten cards, matching watch31 to watch40.
        hideLayout31 = (LinearLayout) findViewById(R.id.hide31);
        hideLayout32 = (LinearLayout) findViewById(R.id.hide32);
        hideLayout33 = (LinearLayout) findViewById(R.id.hide33);
        hideLayout34 = (LinearLayout) findViewById(R.id.hide34);
        hideLayout35 = (LinearLayout) findViewById(R.id.hide35);
        hideLayout36 = (LinearLayout) findViewById(R.id.hide36);
        hideLayout37 = (LinearLayout) findViewById(R.id.hide37);
        hideLayout38 = (LinearLayout) findViewById(R.id.hide38);
        hideLayout39 = (LinearLayout) findViewById(R.id.hide39);
        hideLayout40 = (LinearLayout) findViewById(R.id.hide40);


        // One private file holds the day string, the remaining count under "left" and one 0/1 flag
        // per card under "load1" to "load40". The local Editor is reused by the reset blocks and
        // by all forty handlers.
        SharedPreferences prefs = getSharedPreferences("mypref5", MODE_PRIVATE);
        SharedPreferences.Editor prefsRef = prefs.edit();


        // Day-granular key: any change in this formatted string, including one caused by the
        // device clock, counts as a new day and triggers the reset below.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // "Aa" is returned when no day has been saved yet, which marks a first run.
        String oldDate = prefs.getString("date", "Aa");

        // no date stored yet
        if (oldDate == "Aa") {
            prefsRef.putString("date", currentDate); //date is stored
            prefsRef.putInt("left", 40); //count is stored
            // Every flag starts at 0, so every card is usable on the first day.
            prefsRef.putInt("load1", 0);
            prefsRef.putInt("load2", 0);
            prefsRef.putInt("load3", 0);
            prefsRef.putInt("load4", 0);
            prefsRef.putInt("load5", 0);
            prefsRef.putInt("load6", 0);
            prefsRef.putInt("load7", 0);
            prefsRef.putInt("load8", 0);
            prefsRef.putInt("load9", 0);
            prefsRef.putInt("load10", 0);
            prefsRef.putInt("load11", 0);
            prefsRef.putInt("load12", 0);
            prefsRef.putInt("load13", 0);
            prefsRef.putInt("load14", 0);
            prefsRef.putInt("load15", 0);
            prefsRef.putInt("load16", 0);
            prefsRef.putInt("load17", 0);
            prefsRef.putInt("load18", 0);
            prefsRef.putInt("load19", 0);
            prefsRef.putInt("load20", 0);
            prefsRef.putInt("load21", 0);
            prefsRef.putInt("load22", 0);
            prefsRef.putInt("load23", 0);
            prefsRef.putInt("load24", 0);
            prefsRef.putInt("load25", 0);
            prefsRef.putInt("load26", 0);
            prefsRef.putInt("load27", 0);
            prefsRef.putInt("load28", 0);
            prefsRef.putInt("load29", 0);
            prefsRef.putInt("load30", 0);
            prefsRef.putInt("load31", 0);
            prefsRef.putInt("load32", 0);
            prefsRef.putInt("load33", 0);
            prefsRef.putInt("load34", 0);
            prefsRef.putInt("load35", 0);
            prefsRef.putInt("load36", 0);
            prefsRef.putInt("load37", 0);
            prefsRef.putInt("load38", 0);
            prefsRef.putInt("load39", 0);
            prefsRef.putInt("load40", 0);
            // apply writes asynchronously, but the in-memory values update at once, so the reads
            // further down already see these zeros. Because oldDate still holds "Aa" here, it also
            // differs from currentDate, so the next block runs as well on a first run.
            prefsRef.apply();
        }

        // New day: reset count to 40 and unlock all cards
        if (!oldDate.equals(currentDate)) {
            // Restores the full quota of 40 and stamps today's string, so later launches on the
            // same day skip this block and keep the count and flags.
            prefsRef.putString("date", currentDate);
            prefsRef.putInt("left", 40);
            prefsRef.putString("date", currentDate);
            prefsRef.putInt("left", 40);
            // Clearing all forty flags is what lets every card be tapped again on the new day; a
            // flag missed here would keep that card's overlay visible.
            prefsRef.putInt("load1", 0);
            prefsRef.putInt("load2", 0);
            prefsRef.putInt("load3", 0);
            prefsRef.putInt("load4", 0);
            prefsRef.putInt("load5", 0);
            prefsRef.putInt("load6", 0);
            prefsRef.putInt("load7", 0);
            prefsRef.putInt("load8", 0);
            prefsRef.putInt("load9", 0);
            prefsRef.putInt("load10", 0);
            prefsRef.putInt("load11", 0);
            prefsRef.putInt("load12", 0);
            prefsRef.putInt("load13", 0);
            prefsRef.putInt("load14", 0);
            prefsRef.putInt("load15", 0);
            prefsRef.putInt("load16", 0);
            prefsRef.putInt("load17", 0);
            prefsRef.putInt("load18", 0);
            prefsRef.putInt("load19", 0);
            prefsRef.putInt("load20", 0);
            prefsRef.putInt("load21", 0);
            prefsRef.putInt("load22", 0);
            prefsRef.putInt("load23", 0);
            prefsRef.putInt("load24", 0);
            prefsRef.putInt("load25", 0);
            prefsRef.putInt("load26", 0);
            prefsRef.putInt("load27", 0);
            prefsRef.putInt("load28", 0);
            prefsRef.putInt("load29", 0);
            prefsRef.putInt("load30", 0);
            prefsRef.putInt("load31", 0);
            prefsRef.putInt("load32", 0);
            prefsRef.putInt("load33", 0);
            prefsRef.putInt("load34", 0);
            prefsRef.putInt("load35", 0);
            prefsRef.putInt("load36", 0);
            prefsRef.putInt("load37", 0);
            prefsRef.putInt("load38", 0);
            prefsRef.putInt("load39", 0);
            prefsRef.putInt("load40", 0);
            // commit writes synchronously, so the stored day and zeroed flags are on disk before
            // the screen reads them back below.
            prefsRef.commit();
        }

        // Restore pass: each card whose flag is 1 gets its overlay shown again. Example: if cards
        // 1 and 4 were tapped earlier today, only hideLayout1 and hideLayout4 become visible here.
        if (prefs.getInt("load1", 0) == 1) {
            hideLayout1.setVisibility(View.VISIBLE);
        }
        // Same check for card 2; absent keys read as 0, so their overlays keep whatever visibility
        // the layout gives them.
        if (prefs.getInt("load2", 0) == 1) {
            hideLayout2.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load3", 0) == 1) {
            hideLayout3.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load4", 0) == 1) {
            hideLayout4.setVisibility(View.VISIBLE);
        }

        // Checks continue card by card with matching key and overlay numbers; a mismatched pair
        // would reveal the wrong card.
        if (prefs.getInt("load5", 0) == 1) {
            hideLayout5.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load6", 0) == 1) {
            hideLayout6.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("load7", 0) == 1) {
            hideLayout7.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load8", 0) == 1) {
            hideLayout8.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load9", 0) == 1) {
            hideLayout9.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("load10", 0) == 1) {
            hideLayout10.setVisibility(View.VISIBLE);
        }
        // Second ten begin; the flag keys run on in the same numbering as the views, "load11" for
        // hideLayout11.
        if (prefs.getInt("load11", 0) == 1) {
            hideLayout11.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load12", 0) == 1) {
            hideLayout12.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load13", 0) == 1) {
            hideLayout13.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("load14", 0) == 1) {
            hideLayout14.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load15", 0) == 1) {
            hideLayout15.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("load16", 0) == 1) {
            hideLayout16.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load17", 0) == 1) {
            hideLayout17.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("load18", 0) == 1) {
            hideLayout18.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load19", 0) == 1) {
            hideLayout19.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load20", 0) == 1) {
            hideLayout20.setVisibility(View.VISIBLE);
        }

        // Third ten of the restore pass, cards 21 to 30.
        if (prefs.getInt("load21", 0) == 1) {
            hideLayout21.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load22", 0) == 1) {
            hideLayout22.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load23", 0) == 1) {
            hideLayout23.setVisibility(View.VISIBLE);
        }


        if (prefs.getInt("load24", 0) == 1) {
            hideLayout24.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load25", 0) == 1) {
            hideLayout25.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load26", 0) == 1) {
            hideLayout26.setVisibility(View.VISIBLE);
        }


        if (prefs.getInt("load27", 0) == 1) {
            hideLayout27.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load28", 0) == 1) {
            hideLayout28.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load29", 0) == 1) {
            hideLayout29.setVisibility(View.VISIBLE);
        }


        if (prefs.getInt("load30", 0) == 1) {
            hideLayout30.setVisibility(View.VISIBLE);
        }
        // Fourth ten of the restore pass, cards 31 to 40.
        if (prefs.getInt("load31", 0) == 1) {
            hideLayout31.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("load32", 0) == 1) {
            hideLayout32.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load33", 0) == 1) {
            hideLayout33.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("load34", 0) == 1) {
            hideLayout34.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load35", 0) == 1) {
            hideLayout35.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load36", 0) == 1) {
            hideLayout36.setVisibility(View.VISIBLE);
        }


        if (prefs.getInt("load37", 0) == 1) {
            hideLayout37.setVisibility(View.VISIBLE);
        }
        if (prefs.getInt("load38", 0) == 1) {
            hideLayout38.setVisibility(View.VISIBLE);
        }

        if (prefs.getInt("load39", 0) == 1) {
            hideLayout39.setVisibility(View.VISIBLE);
        }
        // Last restore check; after this, every overlay reflects today's stored flags.
        if (prefs.getInt("load40", 0) == 1) {
            hideLayout40.setVisibility(View.VISIBLE);
        }


        // Loads the shared counter that every handler below decrements. The default -1 can never
        // equal 0, so a missing key does not trigger the limit dialog.
        remainingWatches = prefs.getInt("left", -1);
        // After all forty cards are used the count has gone from 40 to 0, so the next time this
        // screen opens it shows the limit notice.
        if (remainingWatches == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Alert");
            // Not cancelable, so the back key and outside taps cannot close it; only the OK button
            // leaves.
            builder.setCancelable(false);

            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // OK leaves for MainActivity; this activity is not finished by that call.
                    startActivity(new Intent(EarnActivity.this, MainActivity.class));
                }
            };
            builder.setPositiveButton("OK", onClickListener);
            // Shown exactly as written to the user.
            builder.setMessage("Today Your Watch Limit Is Over , Better Luck Tomorrow.");
            builder.show();

        }


        // Card 1 handler; the other thirty-nine repeat these steps with their own number.
        watchCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gating is on the stored flag, not on the overlay, so a used card does nothing on
                // further taps, even after the screen is reopened the same day.
                if (prefs.getInt("load1", 0) != 1) {
                    // Shows the used overlay at once, before the reward arrives, matching what the
                    // restore pass would draw later.
                    hideLayout1.setVisibility(View.VISIBLE);
                    // Example on a fresh day: remainingWatches is 40, so the first card tapped
                    // leaves 39 to be stored.
                    remainingWatches--;
                    // Count and flag are queued together and written by a single commit, so both
                    // are stored in the same write.
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load1", 1);
                    // The synchronous write puts the card's used state on disk before the
                    // three-second wait begins, while coins are added only when watchReward runs.
                    prefsRef.commit();
                    // show with indeterminate false and cancelable false opens the dialog straight
                    // away and keeps the back key from closing it; the reference is stored so
                    // watchReward can dismiss it.
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    // A Handler built on the main thread posts to its looper, so watchReward runs
                    // on the UI thread where dismiss and setText are allowed, about 3000 ms after
                    // this tap.
                    new Handler().postDelayed(watchReward, 3000);
                }
            }
        });
        // Card 2 is tied to "load2" and hideLayout2; same sequence as card 1.
        watchCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with card 1 already used, a tap here moves the stored count from 39 to
                // 38.
                if (prefs.getInt("load2", 0) != 1) {
                    hideLayout2.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load2", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });
        // Card 3 block; uses key "load3" and overlay hideLayout3.
        watchCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field remainingWatches is shared by all handlers, so the stored "left" value
                // counts total taps across cards, not per card.
                if (prefs.getInt("load3", 0) != 1) {
                    hideLayout3.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load3", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 4 block.
        watchCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads through prefs, which reflects the earlier commit at once, so a second tap
                // in the same session is blocked as well.
                if (prefs.getInt("load4", 0) != 1) {
                    hideLayout4.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load4", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });
        // Card 5 block.
        watchCard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load5", 0) != 1) {
                    hideLayout5.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load5", 1);
                    // The Editor was flushed by the previous commit, so only this card's count and
                    // flag are pending when this commit runs.
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });
        // Card 6 block.
        watchCard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load6", 0) != 1) {
                    hideLayout6.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load6", 1);
                    prefsRef.commit();
                    // Reassigning the shared field means watchReward dismisses this dialog, the
                    // one just shown.
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });
        // Card 7 block.
        watchCard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load7", 0) != 1) {
                    hideLayout7.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load7", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    // The fixed 3000 ms is the whole wait between tap and credit; no other event
                    // triggers watchReward.
                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });
        // Card 8 block.
        watchCard8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: after seven cards today, remainingWatches is 33 and this tap stores 32.
                if (prefs.getInt("load8", 0) != 1) {
                    hideLayout8.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load8", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });


        // Card 9 block.
        watchCard9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load9", 0) != 1) {
                    hideLayout9.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    // Key name must match the restore check for card 9, or its overlay would not
                    // come back after a restart.
                    prefsRef.putInt("load9", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });
        // Card 10 block, last of the first group.
        watchCard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the ten handlers bound to watch1 through watch10.
                if (prefs.getInt("load10", 0) != 1) {
                    hideLayout10.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load10", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });


        /// 11 t0 20


        watchCard11.setOnClickListener(new View.OnClickListener() {
            // Card 11 opens the second group; ids watch11 and hide11 and key "load11" share the
            // number.
            @Override
            public void onClick(View v) {
                // Same gate as the first ten; an unused card reads 0 because the reset or
                // first-run block wrote 0.
                if (prefs.getInt("load11", 0) != 1) {
                    hideLayout11.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load11", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 12 block.
        watchCard12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored flag 1 blocks this card until the day string changes and the reset clears
                // it.
                if (prefs.getInt("load12", 0) != 1) {
                    hideLayout12.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load12", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 13 block.
        watchCard13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load13", 0) != 1) {
                    hideLayout13.setVisibility(View.VISIBLE);
                    // Counting down from the shared field, not from a fresh read of "left", so the
                    // in-memory value is the source for each store.
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load13", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 14 block.
        watchCard14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load14", 0) != 1) {
                    hideLayout14.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load14", 1);
                    // Count and flag land on disk before the loading dialog is created.
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 15 block.
        watchCard15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: fifteen taps on a fresh day take the count from 40 to 25.
                if (prefs.getInt("load15", 0) != 1) {
                    hideLayout15.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load15", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 16 block.
        watchCard16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load16", 0) != 1) {
                    hideLayout16.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load16", 1);
                    prefsRef.commit();
                    // Title and message strings are shown to the user exactly as written.
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 17 block.
        watchCard17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load17", 0) != 1) {
                    hideLayout17.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load17", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    // Posting the shared watchReward instance means every card gets the same
                    // reward of WATCH_COINS.
                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 18 block.
        watchCard18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses "load18", matching the restore check for hideLayout18.
                if (prefs.getInt("load18", 0) != 1) {
                    hideLayout18.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load18", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 19 block.
        watchCard19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overlay visibility and stored flag are set in the same tap, so the restore pass
                // redraws the same state later.
                if (prefs.getInt("load19", 0) != 1) {
                    hideLayout19.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load19", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 20 block, last of the second group.
        watchCard20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with all of cards 1 to 20 used, this tap leaves 20 watches stored.
                if (prefs.getInt("load20", 0) != 1) {
                    hideLayout20.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load20", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();

                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });


        /// 21 to 30


        watchCard21.setOnClickListener(new View.OnClickListener() {
            // Card 21 opens the third group; ids watch21, hide21 and key "load21".
            @Override
            public void onClick(View v) {
                // Same gating rule; unused cards hold 0 from the reset block.
                if (prefs.getInt("load21", 0) != 1) {
                    hideLayout21.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load21", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 22 block.
        watchCard22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load22", 0) != 1) {
                    hideLayout22.setVisibility(View.VISIBLE);
                    // Decrement happens before the commit, so the stored value already includes
                    // this tap.
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load22", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 23 block.
        watchCard23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load23", 0) != 1) {
                    hideLayout23.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load23", 1);
                    // Synchronous write, like every handler here, so the card is marked used
                    // before the dialog appears.
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 24 block.
        watchCard24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag key must stay in step with the reset lists and the restore pass for card
                // 24.
                if (prefs.getInt("load24", 0) != 1) {
                    hideLayout24.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load24", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 25 block.
        watchCard25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: 25 taps today take the count from 40 to 15.
                if (prefs.getInt("load25", 0) != 1) {
                    hideLayout25.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load25", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });


        // Card 26 block.
        watchCard26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load26", 0) != 1) {
                    hideLayout26.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load26", 1);
                    prefsRef.commit();
                    // Stored in the shared field so the single Runnable can close it.
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 27 block.
        watchCard27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap reads 1 here and the handler does nothing further.
                if (prefs.getInt("load27", 0) != 1) {
                    hideLayout27.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load27", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 28 block.
        watchCard28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load28", 0) != 1) {
                    hideLayout28.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load28", 1);
                    // Pending edits from this handler only are written here.
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 29 block.
        watchCard29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load29", 0) != 1) {
                    hideLayout29.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load29", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    // About three seconds later watchReward credits the coins and rereads the
                    // balance.
                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 30 block, last of the third group.
        watchCard30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses "load30" and hideLayout30, the same pair the restore pass checks.
                if (prefs.getInt("load30", 0) != 1) {
                    hideLayout30.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load30", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });


        // Card 31 opens the last group; ids watch31, hide31 and key "load31".
        watchCard31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with thirty cards used, this tap stores 9 as the count left.
                if (prefs.getInt("load31", 0) != 1) {
                    hideLayout31.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load31", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });


        // Card 32 block.
        watchCard32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate reads the stored flag, so the overlay's state plays no part in the
                // decision.
                if (prefs.getInt("load32", 0) != 1) {
                    hideLayout32.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load32", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 33 block.
        watchCard33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load33", 0) != 1) {
                    hideLayout33.setVisibility(View.VISIBLE);
                    // Shared counter again; any card order gives the same final count of 0 after
                    // all forty.
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load33", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 34 block.
        watchCard34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load34", 0) != 1) {
                    hideLayout34.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load34", 1);
                    // Written synchronously before the delayed post.
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 35 block.
        watchCard35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key "load35" must match the reset and restore lists.
                if (prefs.getInt("load35", 0) != 1) {
                    hideLayout35.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load35", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });


        // Card 36 block.
        watchCard36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load36", 0) != 1) {
                    hideLayout36.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load36", 1);
                    prefsRef.commit();
                    // The field is reassigned here and watchReward closes this dialog.
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 37 block.
        watchCard37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: three cards remain untapped once this one is used, with a stored count
                // of 3.
                if (prefs.getInt("load37", 0) != 1) {
                    hideLayout37.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load37", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 38 block.
        watchCard38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getInt("load38", 0) != 1) {
                    hideLayout38.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load38", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    // Same 3000 ms delay and same Runnable as every other card.
                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });

        // Card 39 block.
        watchCard39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 after this tap blocks card 39 for the rest of the day.
                if (prefs.getInt("load39", 0) != 1) {
                    hideLayout39.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load39", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });


        // Card 40, the last block.
        watchCard40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if all other cards were used, this tap stores 0, and the limit dialog
                // appears the next time onCreate runs.
                if (prefs.getInt("load40", 0) != 1) {
                    hideLayout40.setVisibility(View.VISIBLE);
                    remainingWatches--;
                    prefsRef.putInt("left", remainingWatches);
                    prefsRef.putInt("load40", 1);
                    prefsRef.commit();
                    progressDialog = ProgressDialog.show(EarnActivity.this, "AdLoding...", "Please Wait Ad Is Loding...", false, false);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(00);
                    progressDialog.show();


                    // Last delayed post set up by onCreate; all forty cards now share the same
                    // reward path.
                    new Handler().postDelayed(watchReward, 3000);


                }
            }
        });
    }

    /**
     * Shows the balance from TransactionDatabase in coins and rupees.
     */
    public void showBalance() {
        // Any exception from the database or from parsing is caught and ignored, leaving both
        // texts as they were.
        try {
            // A new helper is created on each call, so each read is independent of earlier calls.
            TransactionDatabase transactionDatabase = new TransactionDatabase(this);
             // The total comes back as text and is kept in the field.
             coinBalance = transactionDatabase.getTotalAmount();
            // Double.valueOf throws on null or non-numeric text, which jumps to the catch before
            // any text is set.
            earnedCoins = Double.valueOf(coinBalance);
            if (coinBalance != null) {
                // Shows the raw total as soon as it has parsed.
                coinText.setText(coinBalance);
            }

            // 500/20000 is 1/40, so forty coins make one rupee. Example: 1000 coins give 1000 *
            // 500 = 500000, divided by 20000 = 25.0.
            Double rupees = (earnedCoins * 500 )/20000;
            // Concatenating with "" converts the values to text for setText; the rupee value
            // prints in Double form, such as "25.0".
            coinText.setText("" + coinBalance);
            rupeeText.setText("" + rupees);

            // Logs the total under the tag "incom" at error level.
            Log.e("incom","onCreate: "+coinBalance);

        } catch (Exception e) {

        }
    }

    /**
     * Coins that one watched card earns.
     */
    public static final int WATCH_COINS = 10;

    /**
     * Posted by every card once it is used: after the delay it closes the loading dialog, credits
     * the card's coins and shows the new balance.
     */
    public final Runnable watchReward = new Runnable() {
        // Runs on the main thread after each card's delay.
        @Override
        public void run() {
            // Closes the dialog held in the field; it assumes a card handler assigned it before
            // posting.
            progressDialog.dismiss();
            // A fresh TransactionDatabase records an entry labelled "Watch Video" with
            // WATCH_COINS, which is 10.
            new TransactionDatabase(EarnActivity.this).insertEntry("Watch Video", WATCH_COINS);
            // Rereads the total so the coin and rupee texts include the new entry.
            showBalance();
        }
    };

    /**
     * Overrides back without calling the parent, so back does not close this screen; it opens
     * MainActivity instead.
     */
    @Override
    public void onBackPressed() {
        // Same destination as the toolbar arrow.
        startActivity(new Intent(EarnActivity.this, MainActivity.class));
    }

    /**
     * Shows the balance converted at forty coins per rupee.
     */
    public TextView rupeeText;

    /**
     * Shows the raw coin total.
     */
    public TextView coinText;
    /**
     * Loaded from "left" in onCreate and decremented by every card tap; each new value is
     * committed straight back.
     */
    public int remainingWatches;

    /**
     * Cards 1 to 10, bound in onCreate; each one's listener uses its own number for flag and
     * overlay.
     */
    public CardView watchCard1, watchCard2, watchCard3, watchCard4, watchCard5, watchCard6, watchCard7, watchCard8, watchCard9, watchCard10;
    /**
     * Overlays 1 to 10; VISIBLE marks the matching card as used.
     */
    public LinearLayout hideLayout1, hideLayout2, hideLayout3, hideLayout4, hideLayout5, hideLayout6, hideLayout7, hideLayout8, hideLayout9, hideLayout10;

    /**
     * Cards 11 to 20.
     */
    public CardView watchCard11, watchCard12, watchCard13, watchCard14, watchCard15, watchCard16, watchCard17, watchCard18, watchCard19, watchCard20;
    /**
     * Overlays 11 to 20.
     */
    public LinearLayout hideLayout11, hideLayout12, hideLayout13, hideLayout14, hideLayout15, hideLayout16, hideLayout17, hideLayout18, hideLayout19, hideLayout20;

    /**
     * Cards 21 to 30.
     */
    public CardView watchCard21, watchCard22, watchCard23, watchCard24, watchCard25, watchCard26, watchCard27, watchCard28, watchCard29, watchCard30;
    /**
     * Overlays 21 to 30.
     */
    public LinearLayout hideLayout21, hideLayout22, hideLayout23, hideLayout24, hideLayout25, hideLayout26, hideLayout27, hideLayout28, hideLayout29, hideLayout30;

    /**
     * Cards 31 to 40.
     */
    public CardView watchCard31, watchCard32, watchCard33, watchCard34, watchCard35, watchCard36, watchCard37, watchCard38, watchCard39, watchCard40;
    /**
     * Overlays 31 to 40, the last of the forty overlays.
     */
    public LinearLayout hideLayout31, hideLayout32, hideLayout33, hideLayout34, hideLayout35, hideLayout36, hideLayout37, hideLayout38, hideLayout39, hideLayout40;

}
