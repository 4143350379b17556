/*
 * Checks the share screen reached through the rate tile. With storage permission, each tap opens a
 * chooser wrapping an image/png ACTION_SEND whose text contains "id=" and the package name, and
 * only the first share credits 50 coins. Without permission, the tap starts a permission request,
 * opens no chooser and credits nothing.
 */
package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShareTest extends AppFlow {

    /** The rate tile's first tap tries the interstitial; the next one opens the share screen. */
    private static ShareActivity openShare() {
        MainActivity home = startHome();
        home.findViewById(R.id.rate).performClick();
        idle(600);
        home.findViewById(R.id.rate).performClick();
        return follow(home, ShareActivity.class);
    }

    private static void assertSharesImageAndText(ShareActivity share) {
        // The chooser carries the actual send intent in its EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The image travels as EXTRA_STREAM; only its presence is checked.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + share.getPackageName()));
    }

    @Test
    public void firstShareOfTheDayCreditsFiftyCoinsLaterSharesCreditNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity share = openShare();
        share.shareCard.performClick();
        assertEquals("50", db().getTotalAmount());
        assertSharesImageAndText(share);

        share.shareCard.performClick();
        // The second tap on the same day shares again, but the balance stays at 50.
        assertEquals("50", db().getTotalAmount());
        assertSharesImageAndText(share);
    }

    @Test
    public void withoutStoragePermissionTheTapAsksForItAndSharesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity share = openShare();
        share.shareCard.performClick();
        // The request appears as a started activity with the platform's permission-request action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(share).getNextStartedActivity().getAction());
        // Drains every other started intent to confirm that none of them is a chooser.
        for (Intent started; (started = shadowOf(share).getNextStartedActivity()) != null; ) {
            assertTrue(!Intent.ACTION_CHOOSER.equals(started.getAction()));
        }
        assertNull(db().getTotalAmount());
    }
}
