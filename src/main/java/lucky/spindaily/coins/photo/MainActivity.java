/*
 * Home screen of the rewards flow: it shows the coin balance and its money value and a banner ad,
 * and its tiles open the spin, scratch, watch, share, withdraw and history screens. The spin,
 * scratch, rate and withdraw tiles first check for an active network and show a blocking alert
 * when there is none. While the static showInterstitial is true, an interstitial is loaded at
 * start. The first rate-tile press shows that ad and clears the flag, and later presses open
 * ShareActivity. A daily counter in preferences is also reset whenever the stored date differs
 * from today.
 */
package lucky.spindaily.coins.photo;


import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.widgets.MainInterstitialListener;
import app.widgets.TransactionDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {
    // Set variable to determine if InterstitialAd will be displayed or not.
    public static boolean showInterstitial = true;

    // Variable for InterstitialAd
    public InterstitialAd interstitialAd;
    /**
     * selectedGame is static so CoinActivity can read it directly, where 1 selects the spin result
     * and 2 the scratch result.
     */
    public static int selectedGame,adShown;

    public ImageView withdrawView;

    public TextView coinText;
    public TextView rupeeText;

    /**
     * Total coins parsed from the database, set only inside the try block of onCreate.
     */
    public Double balance;

    public ImageView transactionView;

    public AdView adView;

    // Variable for showing loading spinner while InterstitialAd is loading.
    public ProgressDialog progressDialog;

    /**
     * True whenever the system reports an active network; it does not test whether any server is
     * actually reachable.
     */
    public boolean isNetworkAvailable() {
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }


    public RelativeLayout spinLayout,scratchLayout,rateLayout;

    @Override
    public void onBackPressed() {
        // Ok sends a HOME intent instead of finishing, so this activity stays alive in the
        // background; Cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Are You Sure To Exit Or Not ?");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        });
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features and fullscreen flags are set before setContentView, since requesting a
        // feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // Replace with the test device ID.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        // Setup IDs of buttons.
        transactionView = (ImageView) findViewById(R.id.trnsaction);
        // The progress dialog and interstitial exist only while the static flag is true. Once the
        // first rate press clears it, later instances in the same process skip both, and the rate
        // tile then never touches them.
        if (showInterstitial) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ad Is Loading Please Wait..");

            interstitialAd = new InterstitialAd(MainActivity.this, AppID.mainInterstitialId);
            interstitialAd.loadAd();
            interstitialAd.setAdListener(new MainInterstitialListener(this));

        }

        adView = new AdView(this,AppID.bannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        SharedPreferences prefs = getSharedPreferences("my_pref22", MODE_PRIVATE);
        // A "check" value of 2 swaps the logo and text to the watch variants; any other value,
        // including the default 0, keeps the layout's own.
        int check = prefs.getInt("check", 0);

        ImageView logo = (ImageView) findViewById(R.id.image);
        TextView text = (TextView) findViewById(R.id.text);

        if (check == 2) {
            logo.setImageResource(R.drawable.watch_logo);
            text.setText(getResources().getString(R.string.watch));

        }

        transactionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, TransactionHistoryActivity.class);
                startActivity(intent);
            }
        });

        SharedPreferences mySP = getSharedPreferences("mypref3", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = mySP.edit();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(new Date());
        // "Aa" is the default for a first run and can never equal a dd-MM-yyyy string, so on a
        // first run both blocks below execute. On any later day the second block resets "left" to
        // 8, committing synchronously.
        String oldDate = mySP.getString("date", "Aa");

        if (oldDate.equals("Aa")) {
            myEdit.putString("date", currentDate);
            myEdit.putInt("left", 8);
            myEdit.apply();
        }
        if (!oldDate.equals(currentDate)) {
            myEdit.putString("date", currentDate);
            myEdit.putInt("left", 8);
            myEdit.commit();
        }
        mySP.getInt("left", -1);

        coinText = findViewById(R.id.coin);
        rupeeText = findViewById(R.id.rupee);

        // Any exception here, such as Double.valueOf throwing on a null or non-numeric total, is
        // swallowed and leaves both texts at their layout defaults.
        try {

            TransactionDatabase transactionDatabase = new TransactionDatabase(this);
            String incom = transactionDatabase.getTotalAmount();
            balance = Double.valueOf(incom);

            if (incom != null) {
                coinText.setText(incom);
            }

            Log.e("incom", "onCreate: " +incom );
            // Money is balance × 500 / 20000, one unit per 40 coins; e.g. 2000 coins gives 2000 ×
            // 500 = 1,000,000, then / 20000 = 50.0.
            rupeeText.setText(String.valueOf(((balance * 500.0) / 20000.0 )));
        }
        catch (Exception e){

        }

        spinLayout = (RelativeLayout) findViewById(R.id.spin);
        scratchLayout = (RelativeLayout) findViewById(R.id.screatch);
        RelativeLayout watchLayout = (RelativeLayout) findViewById(R.id.watch);
        rateLayout = (RelativeLayout) findViewById(R.id.rate);
        withdrawView = (ImageView) findViewById(R.id.withdraw);

        // The watch tile opens EarnActivity with no network check, unlike the game tiles.
        watchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EarnActivity.class));
            }
        });

        spinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()){
                    startActivity(new Intent(MainActivity.this,SpinActivity.class));
                } else {
                    // The alert cannot be cancelled, and its OK listener is empty, so pressing it
                    // only dismisses the dialog; the same pattern repeats for the scratch, rate
                    // and withdraw tiles.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    alertDialogBuilder.setTitle("Alert");
                    alertDialogBuilder.setMessage("Please check your internet connectivity.");
                    alertDialogBuilder.setCancelable(false);
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    };
                    alertDialogBuilder.setNegativeButton("OK", dialogClickListener);
                    alertDialogBuilder.show();
                }
            }
        });
        scratchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()){
                    startActivity(new Intent(MainActivity.this,ScratchActivity.class));
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    alertDialogBuilder.setTitle("Alert");
                    alertDialogBuilder.setMessage("Please check your internet connectivity.");
                    alertDialogBuilder.setCancelable(false);
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    };
                    alertDialogBuilder.setNegativeButton("OK", dialogClickListener);
                    alertDialogBuilder.show();
                } }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rate tile shows the interstitial only on the first press while the flag is
                // true; afterwards it goes straight to ShareActivity.
                if(isNetworkAvailable()){
                    if (showInterstitial) {
                        progressDialog.show();
                        // The dialog stays up for 500 ms before the ad decision. The flag is
                        // cleared only inside this delayed run, so a second press within that
                        // window still takes this branch. If the ad has not loaded, this only
                        // starts another load, and the next press opens ShareActivity because the
                        // flag is already false.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                showInterstitial = false;
                                progressDialog.dismiss();
                                if (interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                } else {
                                    interstitialAd.loadAd();
                                }
                            }
                        }, 500);
                    } else
                        startActivity(new Intent(MainActivity.this,ShareActivity.class));
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    alertDialogBuilder.setTitle("Alert");
                    alertDialogBuilder.setMessage("Please check your internet connectivity.");
                    alertDialogBuilder.setCancelable(false);
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    };
                    alertDialogBuilder.setNegativeButton("OK", dialogClickListener);
                    alertDialogBuilder.show();
                } }
        });

        withdrawView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()){
                    startActivity(new Intent(MainActivity.this,WithdrawActivity.class));
                }else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    alertDialogBuilder.setTitle("Alert");
                    alertDialogBuilder.setMessage("Please check your internet connectivity.");
                    alertDialogBuilder.setCancelable(false);
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    };
                    alertDialogBuilder.setNegativeButton("OK", dialogClickListener);
                    alertDialogBuilder.show();
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        // interstitialAd is null when the activity started with showInterstitial false, hence the
        // check; the banner is always created, so it needs none.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adView.destroy();
        super.onDestroy();
    }

}
