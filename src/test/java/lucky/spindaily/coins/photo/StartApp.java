package lucky.spindaily.coins.photo;

import org.junit.Test;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, then, after
 * the splash, prints the activity in front and the balance it shows. Run it with
 * {@code mvn -q test -Dtest=StartApp}; the test command leaves it out.
 */
public class StartApp extends AppFlow {

    @Test
    public void start() {
        // The printed class shows which activity is in front once the splash is over.
        MainActivity home = startHome();
        System.out.println("In front: " + home.getClass().getSimpleName()
                + ", coins: " + text(home, R.id.coin)
                + ", rupees: " + text(home, R.id.rupee));
    }
}
