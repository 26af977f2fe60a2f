package com.mivorio.kids.popballoon.blast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;

/**
 * Hosts the game view and publishes screen size and context through static fields for other
 * classes to read.
 */
public class GameScreen extends Activity {

	GameView overView;
	public static Context context;
	/**
	 * Height and width are filled in onCreate from the display metrics in pixels, so they read 0
	 * until this activity has been created once.
	 */
	public static float height;
	public static float width;

	 LinearLayout MainGameView;
	 private InterstitialAd interstitial;
	 private String StartApp_DeveloperID = "YOUR_STARTAPP_DEVELOPER_ID";
	 private String StartApp_AppID = "YOUR_STARTAPP_APP_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this,StartApp_DeveloperID,StartApp_AppID, true);
		setContentView(R.layout.gamelayout);
		context = this;
        //height and width of screen
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
        //Getting ids from xml
			MainGameView=findViewById(R.id.linear);
			// The game view is built only after width and height are set, so it can read the
			// screen size while it is constructed.
			overView = new GameView(this);
			MainGameView.addView(overView);
          //Showing Banner Ads
			AdView adView = this.findViewById(R.id.adlayout);

		    // Initiate a generic request to load it with an ad
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		    StartAppAd.showSlider(this);
	}
	
	/*
	 * destroying timer on Back button clicked
	 */
	@Override
	public void onBackPressed() {
		// stoptimer cancels and nulls the timer only when there is one, so a second back press
		// does not throw.
		overView.stoptimer();
		finish();
		 super.onBackPressed();
	}
	
	/*
	 * recycling the bitmaps
	 */
	public void freeBitmaps(ArrayList<Bitmap> mImages) 
	{
		// Null entries and already recycled bitmaps are skipped, so the list may contain either
		// and one list can be freed more than once.
		for(Bitmap bitmap: mImages) 
		{
			if (bitmap != null && ! bitmap.isRecycled()) 
			{
				bitmap.recycle();
			}
		}
	}
}
