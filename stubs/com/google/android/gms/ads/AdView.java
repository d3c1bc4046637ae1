// Stand-in for the ads SDK's banner AdView (the SDK is not served here): an empty view that the
// layout sizes and colours; there is no ad to fetch, so loadAd does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAd(AdRequest request) {}
}
