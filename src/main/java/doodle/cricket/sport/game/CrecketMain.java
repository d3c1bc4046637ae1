/*
 * Hosts the cricket game as a local HTML page in a WebView, sends a few link prefixes to outside
 * apps, and opens the exit screen on Back. Every onResume creates and loads a new interstitial;
 * Back shows it if it has loaded. Otherwise Back goes straight to ExitAleart, and closing the ad
 * also leads there, so BackScreen is the one exit path. JavaScript is on only between onResume and
 * onPause.
 */
package doodle.cricket.sport.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CrecketMain extends Activity {
	
	
	/**
	 * Kept as a field so that GameLinkClient can reload the game page after an error.
	 */
	public WebView webView;
	AdRequest interstial_adRequest;
	InterstitialAd admob_interstitial;
	/**
	 * Replaces any earlier interstitial with a fresh object. Its listener only acts on close, by
	 * opening the exit screen.
	 */
	private void LoadInterstitial() {
	admob_interstitial=new InterstitialAd(this);
	admob_interstitial.setAdUnitId(getString(R.string.admob_interstial_ad_unit));
	admob_interstitial.setAdListener(new AdListener() {
		
		public void onAdLoaded() {
			
		}
		public void onAdFailedToLoad(int errorCode) {
			
		}
		@Override
		public void onAdClosed() {
			super.onAdClosed();
			BackScreen();
		}
	});
		admob_interstitial.loadAd(new AdRequest.Builder().build());
	
	}
	@Override
	public void onBackPressed() {
	BackPressedAd();		
	}
	/**
	 * A null or unloaded ad opens the exit screen at once. A loaded ad reaches it through
	 * onAdClosed, so the exit screen opens once in either case.
	 */
	private void BackPressedAd() {
		if(admob_interstitial!=null){
			if(admob_interstitial.isLoaded()){
				admob_interstitial.show();
			}else{
			BackScreen();
			}
			}else{
			BackScreen();
			}
	}
	/**
	 * This activity is not finished here, so it stays under ExitAleart and comes back when that
	 * screen closes.
	 */
	protected void BackScreen() {
		startActivity(new Intent(CrecketMain.this, ExitAleart.class));
	}

	
	class GameLinkClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean status = false;
			if(url != null && url.startsWith("http://www.facebook")){
				view.getContext().startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=doodle.cricket.sport.game&hl=en")));
				status = true;
			}else if(url != null  && url.startsWith("mailto")){
				
				// A mailto link in the page opens a share chooser with store text, not a mail
				// draft.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "Doodle Cricket Game");
				String sAux = "\nHay try this Game,It's offline and only 1mb \n\n";
				sAux = sAux + "https://play.google.com/store/apps/details?id=doodle.cricket.sport.game&hl=en "
						+ "\n\n";
				i.putExtra(Intent.EXTRA_TEXT, sAux);
				startActivity(Intent.createChooser(i, "Share this app"));
				status = true;
			}else if(url != null && url.startsWith("https://www.google")){
				view.getContext().startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/search?q=samplestudio&hl=en")));
				status = true;
			}else if(url != null && url.startsWith("http://twitter")){
				view.getContext().startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=doodle.cricket.sport.game&hl=en"))); 
				status = true;
			}
			return status;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			
			// Any load error swaps in the bundled game page.
			webView.loadUrl("file:///android_asset/cricketgame.html");
		}
		
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// JavaScript is switched off while paused; onResume turns it back on.
		webView.getSettings().setJavaScriptEnabled(false);
	}
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, including the return from ExitAleart, so a new ad is fetched each
		// time.
		LoadInterstitial();
		webView.getSettings().setJavaScriptEnabled(true);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
				
		
		
		webView=findViewById(R.id.webView);

		
		// This client is set before the load and replaced by GameLinkClient right after.
		webView.setWebViewClient(new myWebClient());
		webView.loadUrl("file:///android_asset/cricketgame.html");
		// From here on, GameLinkClient is the client that handles links in the page.
		webView.setWebViewClient(new GameLinkClient());


	}
	
	
	private class myWebClient extends WebViewClient
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			
			super.onPageStarted(view, url, favicon);
		}
	
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads every URL inside this same WebView and marks it handled.
			view.loadUrl(url);
			return true;
		}
		
	}	
}
