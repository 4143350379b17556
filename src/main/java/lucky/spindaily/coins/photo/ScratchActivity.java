package lucky.spindaily.coins.photo;

import a.b.k.g;
import a.b.k.h;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.cardview.widget.CardView;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.widgets.ScratchNativeAdListener;
import app.widgets.ScratchInterstitialListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Scratch card game limited to 15 cards per local day, with its counters stored in "mypref2".
 */
public class ScratchActivity extends h {

    /**
     * Static so CoinActivity can read the result once the game is over.
     */
    public static int wonCoins;

    public static int scratchesLeft;

    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public CardView retryCard;
    public String lastPrize;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeContainer;



    /**
     * 320 entries, 20 rows of 16; the draw with rand.nextInt(320) relies on this length, so adding
     * or removing prizes means changing both.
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

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Ad Is Loading Please Wait..");

        interstitialAd = new  com.facebook.ads.InterstitialAd(this, AppID.scratchInterstitialId);
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new ScratchInterstitialListener(this));

        SharedPreferences mySP = getSharedPreferences("mypref2", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = mySP.edit();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDateAndTime = sdf.format(new Date());
        String di = mySP.getString("date","Aa");

        // Same daily reset as the home screen: the "Aa" default on first run, or any change of the
        // "dd-MM-yyyy" string, sets the count back to 15.
        if(di.equals("Aa"))
        {
            myEdit.putString("date", currentDateAndTime);
            myEdit.putInt("left", 15);
            myEdit.apply();
        }
        if(!di.equals(currentDateAndTime))
        {
            myEdit.putString("date", currentDateAndTime);
            myEdit.putInt("left", 15);
            myEdit.commit();
        }
        scratchesLeft = mySP.getInt("left",-1);
        // At zero the limit alert is shown, and its OK opens MainActivity.
        if(scratchesLeft == 0)
        {
            g.a_2 alertDialogBuilder = new g.a_2(this);
            AlertController.b_2 AlertController = alertDialogBuilder.a_5;
            AlertController.f = "Alert";
            AlertController.m = false;
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(ScratchActivity.this,MainActivity.class));
                }
            };
            AlertController.b_2 AlertController2 = alertDialogBuilder.a_5;
            AlertController2.k = "OK";
            AlertController2.l = dialogClickListener;
            AlertController.h = "Today Your Scratch Limit Is Over , Better Luck Tomorrow.";
            alertDialogBuilder.b();
        }

        TextView scratchLeftText = (TextView) findViewById(R.id.left);
        scratchLeftText.setText(""+String.valueOf(scratchesLeft));

        Random rand = new Random();
        // Uniform draw over indices 0 to 319, so repeats in the table set the odds: "5" appears
        // twice in every row, 40 of 320, so it comes up 1 time in 8.
        int n = rand.nextInt(320);
        ScratchTextView scratchTextView=(ScratchTextView)findViewById(R.id.aaaaaaa);
        scratchTextView.setText(prizes[n]);
        scratchTextView.setRevealListener(new ScratchTextView.a_2() {});

        retryCard = (CardView) findViewById(R.id.retry);
        retryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each retry starts a new ScratchActivity on top, which rereads the daily count
                // and draws a new prize.
                startActivity(new Intent(ScratchActivity.this,ScratchActivity.class));
            }
        });

        // A native ad loads only on even counts: 14 left loads one and 15 does not; zero also
        // counts as even.
        if (scratchesLeft %2 == 0) {
            nativeAd = new NativeAd(this, AppID.nativeAdId);
            nativeAd.setAdListener(new ScratchNativeAdListener(this));
            nativeAd.loadAd();
        }
    }
    @Override
    public void onBackPressed() {

        // Back opens MainActivity instead of closing this screen, since super is not called.
        startActivity(new Intent(this,MainActivity.class));
    }
}
