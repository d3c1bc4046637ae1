/*
 * Robolectric tests of ExitAleart: its two banner views and interstitial, the play, quit and share
 * buttons, and the back key. Each test builds its own set-up activity; work posted to the main
 * looper, such as ad close callbacks, runs only when a test idles it.
 */
package doodle.cricket.sport.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.ads.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitAleartTest {
  /**
   * A new activity per test method, already resumed by setup().
   */
  final ExitAleart exit = Robolectric.buildActivity(ExitAleart.class).setup().get();

  @Test
  public void opensWithBothBannersAndAnInterstitial() {
    assertSame(exit.findViewById(R.id.banner_ad), exit.admob_banner_view);
    assertSame(exit.findViewById(R.id.banner_ad2), exit.admob_banner_view2);
    assertNotNull(exit.banner_adRequest);
    assertNotNull(exit.banner_adRequest2);
    assertTrue(exit.admob_interstitial.isLoaded());
  }

  @Test
  public void playAndBackReturnToTheGame() {
    exit.findViewById(R.id.txt1).performClick();
    assertNotNull(exit.findViewById(R.id.txt1).getAnimation());
    // The play tap finishes this screen, returning to the activity beneath it.
    assertTrue(exit.isFinishing());

    // A second activity is built because the first is already finishing.
    ExitAleart back = Robolectric.buildActivity(ExitAleart.class).setup().get();
    InterstitialAd shown = back.admob_interstitial;
    back.onBackPressed(); // the loaded ad shows over this screen, and its close finishes it
    // show() clears the loaded flag at once, but the close callback is posted, so the activity
    // does not finish until the looper is idled.
    assertFalse(back.isFinishing());
    assertFalse(shown.isLoaded());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(back.isFinishing());
  }

  @Test
  public void quitAsksFirstAndNoStays() {
    InterstitialAd before = exit.admob_interstitial;
    exit.findViewById(R.id.txt2).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Quit", shadowOf(dialog).getTitle());
    assertEquals("Are You Sure Want to Exit ?", shadowOf(dialog).getMessage());
    assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    // Tapping the negative button dismisses the dialog and keeps the activity open.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertFalse(exit.isFinishing());
    shadowOf(Looper.getMainLooper()).idle();
    // After posted work runs, the activity holds a different interstitial object than before the
    // quit tap.
    assertNotSame(before, exit.admob_interstitial);
  }

  @Test
  public void shareOpensTheChooser() {
    exit.findViewById(R.id.imagevig).performClick();
    Intent chooser = shadowOf(exit).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("text/plain", send.getType());
    assertEquals("Doodle Cricket Game", send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(CrecketMainTest.STORE));
    // The share tap starts exactly one activity, the chooser.
    assertNull(shadowOf(exit).getNextStartedActivity());
  }
}
