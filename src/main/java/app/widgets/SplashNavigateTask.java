/*
 * Runnable that leaves the splash screen: it starts MainActivity from the callback's activity and
 * then finishes that activity, so Back from MainActivity does not return to the splash.
 */
package app.widgets;

import android.content.Intent;

import lucky.spindaily.coins.photo.MainActivity;
import lucky.spindaily.coins.photo.SplashActivity;

public class SplashNavigateTask implements Runnable {
    public final SplashActivity.SplashCallback owner;

    public SplashNavigateTask(SplashActivity.SplashCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.owner.activity, MainActivity.class);
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }
}
