/*
 * Robolectric tests that drive CrecketMain through its lifecycle and through the WebViewClient
 * installed on its web view: launch and reload after an error, routing of page links, JavaScript
 * tied to pause and resume, and the back key passing through the interstitial. Each test gets its
 * own set-up activity, shadow and client from the field initialisers. Interstitial callbacks are
 * posted to the main looper, so tests idle it before asserting on what onAdLoaded or onAdClosed
 * caused.
 */
package doodle.cricket.sport.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;
import com.google.android.gms.ads.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CrecketMainTest {
  static final String PAGE = "file:///android_asset/cricketgame.html";
  static final String STORE = "https://play.google.com/store/apps/details?id=doodle.cricket.sport.game&hl=en";

  /**
   * JUnit creates a new test instance per test method, so every test starts from a fresh activity
   * that setup() has already taken through create, start and resume.
   */
  final ActivityController<CrecketMain> controller = Robolectric.buildActivity(CrecketMain.class).setup();
  final CrecketMain main = controller.get();
  final ShadowActivity shadow = shadowOf(main);
  /**
   * The client is the one the activity set on its web view, so calling its methods directly stands
   * in for WebView callbacks with no network involved.
   */
  final WebViewClient client = shadowOf(main.webView).getWebViewClient();

  @Test
  public void launcherStartsTheGameAndReloadsItOnError() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(CrecketMain.class.getName(), launch.getComponent().getClassName());
    // open throws if the asset is absent, failing the test before the URL check.
    app.getAssets().open("cricketgame.html").close();
    assertEquals(PAGE, shadowOf(main.webView).getLastLoadedUrl());

    // Loading a different page first means the next assertion can only pass if the error handler
    // loaded the game page again.
    main.webView.loadUrl("about:blank");
    client.onReceivedError(main.webView, -2, "offline", "about:blank");
    assertEquals(PAGE, shadowOf(main.webView).getLastLoadedUrl());
  }

  @Test
  public void pageLinksOpenTheStoreOrTheShareSheet() {
    // Both social links are redirected to the app's own store listing, not to the link target.
    for (String url : new String[] {"http://www.facebook.com/", "http://twitter.com/"}) {
      assertTrue(client.shouldOverrideUrlLoading(main.webView, url));
      Intent view = shadow.getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals(STORE, view.getDataString());
    }
    assertTrue(client.shouldOverrideUrlLoading(main.webView, "https://www.google.com/"));
    assertEquals("https://play.google.com/store/search?q=samplestudio&hl=en",
        shadow.getNextStartedActivity().getDataString());

    // A mailto link does not open mail; it becomes a share chooser wrapping ACTION_SEND with the
    // store link in the text.
    assertTrue(client.shouldOverrideUrlLoading(main.webView, "mailto:someone@example.com"));
    Intent chooser = shadow.getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("Doodle Cricket Game", send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

    // Any other URL returns false so the web view loads it itself, and no activity is started.
    assertFalse(client.shouldOverrideUrlLoading(main.webView, "https://example.com/"));
    assertNull(shadow.getNextStartedActivity());
  }

  @Test
  public void scriptRunsOnlyWhileVisible() {
    InterstitialAd before = main.admob_interstitial;
    controller.pause();
    assertFalse(main.webView.getSettings().getJavaScriptEnabled());
    controller.resume();
    assertTrue(main.webView.getSettings().getJavaScriptEnabled());
    // Resuming replaces the interstitial object rather than reusing the one from setup.
    assertNotSame(before, main.admob_interstitial);
    // Delivers the posted load callback so the new ad reports loaded.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.admob_interstitial.isLoaded());
  }

  @Test
  public void backGoesThroughTheAdToTheExitScreen() {
    main.onBackPressed(); // the ad loaded during setup: it shows, and its close opens the exit screen
    // Nothing has started yet because the close callback is only posted; idling the looper
    // delivers it.
    assertNull(shadow.getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ExitAleart.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

    main.onBackPressed(); // no ad loaded now: the exit screen opens at once
    assertEquals(ExitAleart.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    // Opening the exit screen leaves the game activity running.
    assertFalse(main.isFinishing());
  }
}
