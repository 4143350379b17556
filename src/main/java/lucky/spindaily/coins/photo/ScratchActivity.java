/*
 * Runs one scratch-card round under a daily limit of 15 cards, kept in preferences next to the
 * day's date. onCreate resets that count when the stored date differs from today, draws a random
 * prize for the card, and loads an interstitial. When the remaining count is even, it also loads a
 * native ad. On reveal, the nested ScratchCallback credits the prize to TransactionDatabase,
 * decrements the count and writes it back. The static wonCoins and scratchesLeft are shared
 * between the activity and the callback, and CoinActivity also reads wonCoins.
 */
package lucky.spindaily.coins.photo;


import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.widgets.ScratchAdClickListener;
import app.widgets.ScratchHomeClickListener;
import app.widgets.ScratchMainClickListener;
import app.widgets.ScratchNativeAdListener;
import app.widgets.ScratchInterstitialListener;
import app.widgets.TransactionDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ScratchActivity extends AppCompatActivity {

    /**
     * Last revealed prize in coins, static so CoinActivity can show it.
     */
    public static int wonCoins;

    /**
     * Cards left today, loaded from "mypref2" in onCreate and decremented by ScratchCallback,
     * which writes it back under the same key.
     */
    public static int scratchesLeft;

    public ProgressDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public CardView retryCard;
    public String lastPrize;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;



    /**
     * 320 entries in 20 rows of 16, all integer strings. Repeated values weight the draw, so
     * common amounts such as "15" come up far more often than "100".
     */
    public String[] prizes = {"10","20","5","25","15","21","50","100","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","50","100",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","50","100","10","20","5","25","15","21","30","15",
            "10","20","5","25","15","21","30","15","10","20","5","25","15","21","50","100"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Ad Is Loading Please Wait..");

        interstitialAd = new InterstitialAd(this, AppID.scratchInterstitialId);
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new ScratchInterstitialListener(this));

        SharedPreferences mySP = getSharedPreferences("mypref2", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = mySP.edit();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(new Date());
        String oldDate = mySP.getString("date","Aa");

        // "Aa" never equals a formatted date, so a first run takes both blocks, and each sets the
        // day's allowance to 15.
        if(oldDate.equals("Aa"))
        {
            myEdit.putString("date", currentDate);
            myEdit.putInt("left", 15);
            myEdit.apply();
        }
        if(!oldDate.equals(currentDate))
        {
            myEdit.putString("date", currentDate);
            myEdit.putInt("left", 15);
            myEdit.commit();
        }
        scratchesLeft = mySP.getInt("left",-1);
        // With no cards left, a non-cancellable alert appears, and its OK starts MainActivity
        // without finishing this one.
        if(scratchesLeft == 0)
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Alert");
            alertDialogBuilder.setCancelable(false);
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(ScratchActivity.this,MainActivity.class));
                }
            };
            alertDialogBuilder.setNegativeButton("OK", dialogClickListener);
            alertDialogBuilder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
            alertDialogBuilder.show();
        }

        TextView scratchLeftText = (TextView) findViewById(R.id.left);
        scratchLeftText.setText(String.valueOf(scratchesLeft));

        Random rand = new Random();
        // nextInt(320) yields 0 to 319, exactly the indices of prizes.
        int n = rand.nextInt(320);
        ScratchTextView scratchTextView=(ScratchTextView)findViewById(R.id.aaaaaaa);
        scratchTextView.setText(prizes[n]);
        // The text set just above is the value the reveal listener later parses and credits.
        scratchTextView.setRevealListener(new ScratchCallback(this));

        retryCard = (CardView) findViewById(R.id.retry);
        retryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts a fresh instance so a new prize is drawn; this one is not finished
                // and stays on the back stack.
                startActivity(new Intent(ScratchActivity.this,ScratchActivity.class));
            }
        });

        // The native ad loads only when the remaining count is even, e.g. at 14 or 0 but not at 15
        // or 13.
        if (scratchesLeft %2 == 0) {
            nativeAd = new NativeAd(this, AppID.nativeAdId);
            nativeAd.setAdListener(new ScratchNativeAdListener(this));
            nativeAd.loadAd();
        }
    }
    @Override
    public void onBackPressed() {

        // Back starts MainActivity anew rather than finishing this activity.
        startActivity(new Intent(this,MainActivity.class));
    }

    @Override
    public void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Reveal listener of the card: while cards are left today it credits the revealed prize and
     * opens the result dialog, else it shows the day's limit alert.
     */
    public static class ScratchCallback implements ScratchTextView.IRevealListener {
        /**
         * Held so the static nested class can reach the activity's database context, preferences
         * and views.
         */
        public final ScratchActivity activity;

        public ScratchCallback(ScratchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRevealed(ScratchTextView tv) {
            // The card can still be scratched after the limit alert from onCreate, so the count is
            // checked again here. With 1 left, a reveal credits the prize and leaves 0, and the
            // next card takes the else branch.
            if (scratchesLeft > 0) {
                // The card text is always one of the prizes strings, all integers, so parseInt
                // gets a valid number.
                wonCoins = Integer.parseInt(tv.getText().toString());
                new TransactionDatabase(activity).insertEntry("Scratch Card", wonCoins);
                scratchesLeft--;
                // commit writes synchronously, so an instance started from retry reads the lowered
                // count.
                activity.getSharedPreferences("mypref2", MODE_PRIVATE).edit().putInt("left", scratchesLeft).commit();
                ((TextView) activity.findViewById(R.id.left)).setText(String.valueOf(scratchesLeft));

                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_result);
                ((TextView) dialog.findViewById(R.id.result_text)).setText("You Won " + wonCoins + " Coins");
                dialog.findViewById(R.id.result_button).setOnClickListener(new ScratchAdClickListener(activity, dialog));
                dialog.show();
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("OK", new ScratchHomeClickListener(this));
                alertDialogBuilder.setNegativeButton("Home", new ScratchMainClickListener(this));
                alertDialogBuilder.show();
            }
        }

        @Override
        public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
        }
    }
}
