/*
 * Shares a promotional image and text through the system chooser and credits 50 coins to
 * TransactionDatabase for the first share of each day. The per-day count lives in "mypref4n" next
 * to the day's date and goes back to 1 when the date changes, as in the game screens. On API 23
 * and above, sharing needs storage write permission, because the image is first inserted into the
 * media store.
 */
package lucky.spindaily.coins.photo;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.cardview.widget.CardView;

import app.widgets.TransactionDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareActivity extends AppCompatActivity {
    public int remainingShares;
    public Toolbar toolbar;
    public CardView shareCard;

    /**
     * Below API 23 the permission is granted at install, so it returns true at once. Otherwise,
     * when not granted, it requests it with code 1 and returns false, and the user must press
     * again after answering.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(ShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity anew rather than finishing this activity.
        startActivity(new Intent(ShareActivity.this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        toolbar = (Toolbar) findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(ShareActivity.this, MainActivity.class);
                startActivity(in);
            }
        });


        shareCard = (CardView) findViewById(R.id.share);

        final SharedPreferences mySP = getSharedPreferences("mypref4n", MODE_PRIVATE);
        final SharedPreferences.Editor myEdit = mySP.edit();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(new Date());
        String oldDate = mySP.getString("date", "Aa");

        if (oldDate.equals("Aa")) {
            myEdit.putString("date", currentDate);
            myEdit.putInt("left", 1);
            myEdit.apply();
        }
        // A changed day resets the allowance to 1, and the first-run block above does the same.
        if (!oldDate.equals(currentDate)) {
            myEdit.putString("date", currentDate);
            myEdit.putInt("left", 1);
            myEdit.commit();
        }
        remainingShares = mySP.getInt("left", -1);
        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermission()) {
                    try {
                        // Only a positive count earns coins, but the count still drops and the
                        // share still proceeds. With 1, the press gives 50 coins and leaves 0; the
                        // next press shares without credit and leaves -1.
                        if (remainingShares > 0) {
                            TransactionDatabase transactionDatabase = new TransactionDatabase(ShareActivity.this);
                            transactionDatabase.insertEntry("Share With Friend", 50);
                        }
                        remainingShares--;
                        myEdit.putInt("left", remainingShares);
                        // The credit and counter write come before the image work, so they stay
                        // even if the share then throws.
                        myEdit.commit();

                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.banner);

                        // The banner drawable is written into the media store so the receiving app
                        // can read it through the returned content Uri.
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
                                getContentResolver(), icon, "title", null));
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // The text ends with getPackageName(), so it follows the build's
                        // application ID.
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                "*Spin To Win*\n\n1.Spin And Earn\n2.Scratch And Earn\n3.Show And Earn\n4.Share And Earn\n5.Withdraw Money\n\n*Earn Now From This App*\n\uD83D\uDC47    \uD83D\uDC47    \uD83D\uDC47   \uD83D\uDC47\n*https://play.google.com/store/apps/details?id="
                                        + getPackageName());
                        startActivity(Intent.createChooser(shareIntent, "Share"));
                    } catch (Exception e) {

                    }
                } else {
                    // Calling the check again re-requests the permission if it is still not
                    // granted.
                    checkStoragePermission();
                }
            }
        });

    }
}
