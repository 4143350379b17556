package lucky.spindaily.coins.photo;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.widgets.SplashNavigateTask;

/**
 * Launcher screen: shows the splash, then SplashNavigateTask opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The task runs after 2000 ms with a callback holding this activity. Tests idle 3000 ms
        // before expecting home.
        new Handler().postDelayed(new SplashNavigateTask(new SplashCallback(this)), 2000);
    }

    /**
     * Hands the splash screen to SplashNavigateTask.
     */
    public static class SplashCallback {
        public final SplashActivity activity;

        public SplashCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
