package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.widgets.TransactionDatabase;

/**
 * Base of the app's tests: starts the app from its launcher and follows the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {

    /** The app's statics outlive a test in Robolectric's sandbox; a new process starts with these. */
    @Before
    public void newProcess() {
        MainActivity.showInterstitial = true;
        MainActivity.selectedGame = 0;
        MainActivity.adShown = 0;
    }

    /** Starts the manifest's launcher activity. */
    public static Activity startLauncher() {
        // Goes through the manifest, so the tests also check which activity is the launcher.
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the app and returns the home screen that the splash opens. */
    public static MainActivity startHome() {
        Activity splash = startLauncher();
        // Runs past the splash's 2000 ms delay.
        idle(3000);
        return follow(splash, MainActivity.class);
    }

    /** Opens the activity that {@code from} started last, which must be a {@code type}. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // This takes the intent off the queue, so each started activity can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The test fails when the started screen is of another class.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return type.cast(start(next));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() runs create through resume and makes the window visible, so onCreate's
            // dialogs and listeners exist.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in an intent but not in the app fails the test.
            throw new AssertionError(e);
        }
    }

    public static void idle(long millis) {
        // Advances the main looper's clock, running every task posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Dialog latestDialog() {
        // The newest dialog shown by any activity in this test.
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the newest alert dialog. */
    public static String alertMessage() {
        // android.R.id.message is where an AlertDialog puts its text.
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static TransactionDatabase db() {
        return new TransactionDatabase(RuntimeEnvironment.getApplication());
    }
}
