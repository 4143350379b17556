/*
 * Shows the result of the last spin or scratch round, with a banner ad, and offers to play the
 * same game again or return home. It reads MainActivity.selectedGame to choose the game and the
 * static wonCoins of SpinActivity or ScratchActivity for the amount, so those must be set before
 * this screen starts.
 */
package lucky.spindaily.coins.photo;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class CoinActivity extends AppCompatActivity {

    public String spinWinText;
    public String scratchWinText;
    public ImageView moreSpinView;
    public ImageView moreScratchView;
    public ImageView homeView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin);


        // The banner is built in code and added to the layout's container, and onDestroy releases
        // it.
        adView = new AdView(this,AppID.bannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        TextView textView = (TextView) findViewById(R.id.textcongo);

        moreSpinView = (ImageView) findViewById(R.id.morespin);
        moreScratchView = (ImageView) findViewById(R.id.morescratch);
        homeView = (ImageView) findViewById(R.id.home);

        // Value 1 means spin and 2 means scratch, and the button for the other game is hidden. Any
        // other value leaves the layout's default text and both buttons visible, with only home
        // wired.
        if(MainActivity.selectedGame == 1){
            moreScratchView.setVisibility(View.GONE);
            spinWinText = "You Won "+ SpinActivity.wonCoins+" Coins";
            // A prize of 0 shows a consolation message, so it reads as no win rather than "You Won
            // 0 Coins".
            if(SpinActivity.wonCoins != 0){
                textView.setText(spinWinText);
            }
            else {
                textView.setText("Better Luck Next Time");
            }
            moreSpinView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CoinActivity.this,SpinActivity.class);
                    startActivity(intent);
                    // Finishing here keeps the result screen off the back stack once the next
                    // round starts.
                    finish();
                }
            });

        }
        else if(MainActivity.selectedGame == 2){
            moreSpinView.setVisibility(View.GONE);
            scratchWinText = "You Won "+ScratchActivity.wonCoins+" Coins";
            if(ScratchActivity.wonCoins != 0){
                textView.setText(scratchWinText);
            }
            else {
                textView.setText("Better Luck Next Time");
            }
            moreScratchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CoinActivity.this,ScratchActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoinActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super so its ad resources go with the activity.
        adView.destroy();
        super.onDestroy();
    }

}
