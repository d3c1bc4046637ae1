/*
 * Exit screen with play, exit and share buttons, two banners and an interstitial. The back_ads
 * flag decides what BackScreen does after an ad closes or none is ready. Back finishes the screen
 * after the ad path. The NO answer in the exit dialog runs the same path but keeps the screen and
 * loads another ad. Play returns through the base Back behaviour, and YES ends the whole process.
 */
package doodle.cricket.sport.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ExitAleart extends Activity implements View.OnClickListener {

	
	ImageView play_btn;
	ImageView exit_btn;
	ImageView share_btn;
	
	 boolean doubleBackToExitPressedOnce = false;
	 /**
	  * BackScreen reads this flag. True finishes the activity and false loads another
	  * interstitial. Back sets it true and NO sets it false.
	  */
	 boolean back_ads =false;
	 AdView admob_banner_view,admob_banner_view2;
	 AdRequest banner_adRequest,banner_adRequest2,interstial_adRequest;
	 InterstitialAd admob_interstitial;
	 /**
	  * Called from onResume and from BackScreen when back_ads is false. This means closing an ad
	  * after NO prepares a new one without showing it.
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
		 // The ad path runs first. BackScreen finishes this screen once the ad closes, or at once.
		 back_ads=true;
		 BackPressedAd();
	 }
	 
	 /**
	  * A missing or unloaded ad calls BackScreen at once. A shown ad reaches it through
	  * onAdClosed.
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
	  * Runs either when no ad could be shown or after the ad closes.
	  */
	 protected void BackScreen() {
		
		if(back_ads){
			 finish();
		}
		else{
			
			LoadInterstitial();
		}
	}
	 
	@Override
	protected void onResume() {
		// Banners and the interstitial are requested again on every resume, not only on first
		// show.
		LoadBanners();
		LoadInterstitial();
		super.onResume();
	}
	 
	/**
	 * Looks the views up each time; this needs the layout set in onCreate first.
	 */
	private void LoadBanners() {	
		admob_banner_view=findViewById(R.id.banner_ad);
		banner_adRequest =new AdRequest.Builder().build();
		admob_banner_view.loadAd(banner_adRequest);
		admob_banner_view2=findViewById(R.id.banner_ad2);
		banner_adRequest2 =new AdRequest.Builder().build();
		admob_banner_view2.loadAd(banner_adRequest2);
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_cricket_activity);
		
		
		play_btn=findViewById(R.id.txt1);
		exit_btn=findViewById(R.id.txt2);
		
	    share_btn = findViewById(R.id.imagevig);

		play_btn.setOnClickListener(this);
		exit_btn.setOnClickListener(this);
		share_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every click plays the push animation before the action.
		v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
		switch (v.getId()) {
		case R.id.txt1:
			
			// Calls the base Back, skipping this class's override, so no ad is shown and the
			// screen finishes.
			super.onBackPressed();
			break;
		case R.id.txt2:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so only YES or NO can dismiss the dialog.
			builder.setMessage("Are You Sure Want to Exit ?")
					.setCancelable(false)
					.setPositiveButton("YES", new QuitListener())
					.setNegativeButton("NO", new StayListener());
			AlertDialog alert = builder.create();
			alert.setTitle("Quit");
			alert.setIcon(R.drawable.ic_launcher);
			alert.show();
			break;

		case R.id.imagevig:
	  shareApp();
			break;
		}

			

	}
	

	
	/**
	 * Builds plain-text share content and lets the user pick the target app.
	 */
	public void shareApp(){
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, "Doodle Cricket Game");
		String sAux = "\nHi friends, try this Game,It's offline and only 1mb and i developed this game :-)\n\n";
		sAux = sAux + "https://play.google.com/store/apps/details?id=doodle.cricket.sport.game&hl=en "
				+ "\n\n";
		i.putExtra(Intent.EXTRA_TEXT, sAux);
		startActivity(Intent.createChooser(i, "Share this app"));
		
	}
	
	class QuitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int id) {

			// Moves the task back first, then kills the process and exits the VM.
			moveTaskToBack(true);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);

		}
	}

	class StayListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			// Clearing the flag makes BackScreen load a new ad instead of finishing, so the screen
			// stays open.
			back_ads=false;
			BackPressedAd();

		}
	}

}
