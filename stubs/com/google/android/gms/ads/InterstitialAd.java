// Stand-in for the ads SDK's InterstitialAd (the SDK is not served here). Every request is filled:
// onAdLoaded follows on the main thread. show() stands for an ad that the user closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private AdListener listener = new AdListener() {};
  private boolean loaded;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void setAdListener(AdListener adListener) {
    listener = adListener;
  }

  public void loadAd(AdRequest request) {
    main.post(() -> {
      loaded = true;
      listener.onAdLoaded();
    });
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    loaded = false;
    main.post(() -> listener.onAdClosed());
  }
}
