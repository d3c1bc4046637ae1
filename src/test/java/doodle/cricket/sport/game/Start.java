/*
 * Looks up the launcher activity through the package manager, builds it with the launch intent
 * under Robolectric, and prints its class and the URL its web view last loaded; main runs this
 * single test through JUnitCore.
 */
package doodle.cricket.sport.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher intent, as Android does, with Robolectric as the host. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  public static void main(String[] args) {
    // Exit status 0 only when the test passed, 1 otherwise, so a calling script can check the
    // result.
    System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // asSubclass throws if the launcher class is not an Activity.
    Class<? extends Activity> type =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, launch).setup().get();
    // Relies on the launched layout containing R.id.webView; otherwise page is null and the shadow
    // lookup fails.
    WebView page = activity.findViewById(R.id.webView);
    System.out.println("running: " + activity.getClass().getName());
    System.out.println("loaded: " + shadowOf(page).getLastLoadedUrl());
  }
}
