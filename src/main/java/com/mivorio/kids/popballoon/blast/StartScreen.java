package com.mivorio.kids.popballoon.blast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * Start menu activity: one main dialog leads to the theme, difficulty, high score and help
 * dialogs, and each of those closes itself and reopens the main dialog.
 */
public class StartScreen extends Activity {

	// Define all the buttons used.
	ImageView theme_button;
	ImageView start_button;
	ImageView background_Image;
	ImageView option_button;
	public Dialog custom_start_dialog;
	public Dialog custom_theme_dialog;
	public Dialog custom_setting_dialog;
	public Dialog congrats_dialog;
	public Dialog help_dialog;
	View theme01;
	View theme02;
	View theme03;
	View theme04;
	View easy;
	View medium;
	View hard;
	CheckBox chk01;
	CheckBox chk02;
	CheckBox chk03;
	CheckBox chk04;

	CheckBox easy_chk01;
	CheckBox medium_chk02;
	CheckBox hard_chk03;

	// interstitial ads
	private InterstitialAd interstitial;

	GameView overView; 

	// variable to store theme and mode to show and play
	public static int theme = 0;
	/**
	 * Speed factor for the chosen difficulty: 0.85 for easy, 1.1 for medium and 1.25 for hard.
	 * onCreate sets it from the stored difficulty label, 0.85 when none is stored.
	 */
	public static float mode;

	// Drawable image store accordingly.
	public static int drawableImage;

	private StartAppAd startApp;

	private String StartApp_DeveloperID = "YOUR_STARTAPP_DEVELOPER_ID";
	private String StartApp_AppID = "YOUR_STARTAPP_APP_ID";

	// HighScore object
	HighScore hScore;

	/**
	 * seletcdMode is never read or written in this class.
	 */
	public int seletcdMode;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// start app
		StartAppSDK.init(this, StartApp_DeveloperID, StartApp_AppID,
				true);
		StartAppAd.showSplash(this, savedInstanceState);

		// content view
		setContentView(R.layout.start_screen);

		// This must be created before showDialoag, because the high score button in the main
		// dialog reads from it.
		hScore = new HighScore(this);
		// show dialog when start activity for selecting one option at a time.
		showDialoag();

		// Banner Ads
		AdView adView = this.findViewById(R.id.adlayout);

		// Construct request to load it with an Ads
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Interstitial Ads
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest_2 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest_2);

		StartAppAd.showSlider(this);

		// start app started
		// Create a StartAppAd object

		startApp = new StartAppAd(this);
		startApp.showAd(); // show the ad
		startApp.loadAd(); // load the ad

		// Finding id
		background_Image = this.findViewById(R.id.splashscreen);

		// setting mode pointer to the stored mode, easy by default
		mode = StoreStatus.getButtonMode().equalsIgnoreCase("Hard") ? 1.25f
				: StoreStatus.getButtonMode().equalsIgnoreCase("Medium") ? 1.1f : 0.85f;
	}

	@Override
	public void onBackPressed() {
		// Back presses go to the StartApp ad object and not to super, so this handler alone
		// decides whether the activity closes.
		startApp.onBackPressed(); // Add to the StartApp code on the first
									// Activity of your app.

	}

	/*
	 * start method for Game screen
	 */
	public void GameStart() {
		Intent intent = new Intent(this, GameScreen.class);
		startActivity(intent);
	}

	/*
	 * give setting of custom_start_dialog and calling another dialogs on call
	 * backs of different views in custom_start_dialog
	 */
	void showDialoag(){
		// A new dialog is built on every call; onResume dismisses the old one before calling this
		// again, so only one main menu stays on screen.
		custom_start_dialog = new Dialog(this);
		custom_start_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		custom_start_dialog.setContentView(R.layout.custom_start_dialog);
		// The dialog cannot be cancelled by back or by an outside tap, so its buttons are the only
		// way out.
		custom_start_dialog.setCancelable(false);
		custom_start_dialog.setCanceledOnTouchOutside(false);
		custom_start_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		View start = custom_start_dialog.findViewById(R.id.start);
		View theme = custom_start_dialog.findViewById(R.id.theme);
		View setting = custom_start_dialog.findViewById(R.id.setting);
		View highScore = custom_start_dialog.findViewById(R.id.highScore);
		View help = custom_start_dialog.findViewById(R.id.help);
		final View quit= custom_start_dialog.findViewById(R.id.quit);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The interstitial is shown only if it has finished loading; otherwise the game
				// starts with no ad.
				if (interstitial.isLoaded()) {
					Log.i("loaded", "loaded");
					interstitial.show();
				}

				GameStart();

				custom_start_dialog.cancel();
				custom_start_dialog.dismiss();

			}
		});

		// Calling onClick Listener interface implementation and setting of
		// listener of button
		theme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Showing interstitial ad on clicking on buttons
				if (interstitial.isLoaded()) {
					Log.i("loaded", "loaded");
					interstitial.show();
				}

				showThemeDialoag();
				if (custom_start_dialog != null) {
					custom_start_dialog.cancel();
					custom_start_dialog.dismiss();
				}

			}
		});

		setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Showing interstitial ad on clicking on buttons
				if (interstitial.isLoaded()) {
					Log.i("loaded", "loaded");
					interstitial.show();
				}

				showSettingDialog();
				if (custom_start_dialog != null) {
					custom_start_dialog.cancel();
					custom_start_dialog.dismiss();
				}

			}
		});
		
		highScore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Showing interstitial ad on clicking on buttons
				if (interstitial.isLoaded()) {
					Log.i("loaded", "loaded");
					interstitial.show();
				}

				showcongratsdilog();
				if (custom_start_dialog != null) {
					custom_start_dialog.cancel();
					custom_start_dialog.dismiss();
				}
				
			}
		});
		
		help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Showing interstitial ad on clicking on buttons
				if (interstitial.isLoaded()) {
					Log.i("loaded", "loaded");
					interstitial.show();
				}

				showHelp();
				if (custom_start_dialog != null) {
					custom_start_dialog.cancel();
					custom_start_dialog.dismiss();
				}
				
			}
		});
		
		
		// Quit closes the menu, passes the back press to StartApp and then finishes this activity.
		quit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				custom_start_dialog.cancel();
				custom_start_dialog.dismiss();
				startApp.onBackPressed();
				finish();
			}
		});

		custom_start_dialog.show();
	}

	/*
	 * give setting of custom_setting_dialog and different actions when
	 * performed actions on CheckBoxes in custom_setting_dialog
	 */
	void showSettingDialog() {
		custom_setting_dialog = new Dialog(this);
		custom_setting_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		custom_setting_dialog.setContentView(R.layout.setting);
		custom_setting_dialog.setCancelable(false);
		custom_setting_dialog.setCanceledOnTouchOutside(false);
		custom_setting_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		// finding id of setting dialog
		easy = custom_setting_dialog.findViewById(R.id.Easy_01);
		medium = custom_setting_dialog.findViewById(R.id.Medium_02);
		hard = custom_setting_dialog.findViewById(R.id.Hard_03);

		// Getting id of different views in setting dialog
		easy_chk01 = custom_setting_dialog
				.findViewById(R.id.Easy_checkBox_01);
		medium_chk02 = custom_setting_dialog
				.findViewById(R.id.Medium_checkBox_02);
		hard_chk03 = custom_setting_dialog
				.findViewById(R.id.Hard_checkBox_03);
		// The box for the stored difficulty is checked before any listener is attached, so this
		// does not trigger the clearing logic below. An empty or unknown label leaves every box
		// unchecked.
		if (StoreStatus.getButtonMode().equalsIgnoreCase("Easy")) {
			easy_chk01.setChecked(true);
		} else if (StoreStatus.getButtonMode().equalsIgnoreCase("Medium")) {
			medium_chk02.setChecked(true);
		} else if (StoreStatus.getButtonMode().equalsIgnoreCase("Hard")) {
			hard_chk03.setChecked(true);
		}
		
		// Calling of CheckBox listeners and its all options activities of
		// checkbox interface on checked and un checked.
		easy_chk01.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checking one box clears the other two, so at most one difficulty stays checked;
				// unchecking a box changes nothing else.
				if (isChecked) {
					medium_chk02.setChecked(false);
					hard_chk03.setChecked(false);
				}

			}
		});

		medium_chk02.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					easy_chk01.setChecked(false);
					hard_chk03.setChecked(false);
				}

			}
		});

		hard_chk03.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					medium_chk02.setChecked(false);
					easy_chk01.setChecked(false);
				}

			}
		});

		// Calling onClick Listener interface implementation and setting of
		// listener of button
		easy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label is stored as "Easy", "Medium" or "Hard", and these strings must match
				// the comparisons used when the dialog is built.
				StoreStatus.setButtonMode("Easy");
				easy_chk01.setChecked(true);
				mode = 0.85f;
				custom_setting_dialog.cancel();
				custom_setting_dialog.dismiss();
				custom_start_dialog.show();

			}
		});

		// Calling onClick Listener interface implementation and setting of
		// listener of button
		medium.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StoreStatus.setButtonMode("Medium");
				medium_chk02.setChecked(true);
				mode = 1.1f;
				custom_setting_dialog.cancel();
				custom_setting_dialog.dismiss();
				custom_start_dialog.show();

			}
		});

		// Calling onClick Listener interface implementation and setting of
		// listener of button
		hard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StoreStatus.setButtonMode("Hard");
				// Here mode is set before the box is checked, while the easy and medium handlers
				// check the box first; neither listener changes mode, so the order does not
				// matter.
				mode = 1.25f;
				hard_chk03.setChecked(true);
				custom_setting_dialog.cancel();
				custom_setting_dialog.dismiss();
				custom_start_dialog.show();

			}
		});

		custom_setting_dialog.show();
	}

	/*
	 * * give setting of custom_theme_dialog and different actions when
	 * performed actions on CheckBoxes in custom_theme_dialog
	 */
	void showThemeDialoag() {
		
		custom_theme_dialog = new Dialog(this);
		custom_theme_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		custom_theme_dialog.setContentView(R.layout.theme);
		custom_theme_dialog.setCancelable(false);
		custom_theme_dialog.setCanceledOnTouchOutside(false);
		
		custom_theme_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		
		// Getting id of different of selected theme dialog
		theme01 = custom_theme_dialog.findViewById(R.id.View_01);
		theme02 = custom_theme_dialog.findViewById(R.id.View_02);
		theme03 = custom_theme_dialog.findViewById(R.id.View_03);
		theme04 = custom_theme_dialog.findViewById(R.id.View_04);
		
		// Getting id of different of selected theme dialog
		chk01 = custom_theme_dialog.findViewById(R.id.checkBox_01);
		chk02 = custom_theme_dialog.findViewById(R.id.checkBox_02);
		chk03 = custom_theme_dialog.findViewById(R.id.checkBox_03);
		chk04 = custom_theme_dialog.findViewById(R.id.checkBox_04);

		// The stored theme key restores which box is checked. Because no listener is attached yet,
		// theme and the background are not changed here.
		if (StoreStatus.getButton().equalsIgnoreCase("theme01")) {
			chk01.setChecked(true);
		} else if (StoreStatus.getButton().equalsIgnoreCase("theme02")) {
			chk02.setChecked(true);
		} else if (StoreStatus.getButton().equalsIgnoreCase("theme03")) {
			chk03.setChecked(true);
		}else if (StoreStatus.getButton().equalsIgnoreCase("theme04")) {
			chk04.setChecked(true);
		}

		// Calling of CheckBox listeners and its all options activities of
		// checkbox interface on checked and un checked.
		chk01.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Each theme box clears the other three, switches the menu background and sets
				// theme to a 0-based index: theme01 is 0 and theme04 is 3.
				if (isChecked) {
					chk02.setChecked(false);
					chk03.setChecked(false);
					chk04.setChecked(false);
					drawableImage = R.drawable.background_baloon_screen1;
					background_Image.setImageDrawable(getResources()
							.getDrawable(drawableImage));
					theme = 0;
				}

			}
		});

		chk02.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					chk01.setChecked(false);
					chk03.setChecked(false);
					chk04.setChecked(false);
					drawableImage = R.drawable.background_baloon_screen2;
					background_Image.setImageDrawable(getResources()
							.getDrawable(drawableImage));
					theme = 1;
				}

			}
		});

		chk03.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					chk02.setChecked(false);
					chk01.setChecked(false);
					chk04.setChecked(false);
					drawableImage = R.drawable.background_baloon_screen3;
					background_Image.setImageDrawable(getResources()
							.getDrawable(drawableImage));
					theme = 2;
				}

			}
		});

		chk04.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					chk02.setChecked(false);
					chk03.setChecked(false);
					chk01.setChecked(false);
					drawableImage = R.drawable.background_baloon_screen4;
					background_Image.setImageDrawable(getResources()
							.getDrawable(drawableImage));
					theme = 3;
				}

			}
		});

		// Calling onClick Listener interface implementation and setting of
		// listener of button
		theme01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Keys "theme01" to "theme04" must match the comparisons used when this dialog is
				// built.
				StoreStatus.setButton("theme01");
				// Checking the box fires its listener, which is where theme and the background are
				// actually updated; it is unchecked first so that a box already checked fires too.
				chk01.setChecked(false);
				chk01.setChecked(true);
				custom_theme_dialog.cancel();
				custom_theme_dialog.dismiss();
				custom_start_dialog.show();

			}
		});

		// Calling onClick Listener interface implementation and setting of
		// listener of button
		theme02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StoreStatus.setButton("theme02");
				chk02.setChecked(false);
				chk02.setChecked(true);
				custom_theme_dialog.cancel();
				custom_theme_dialog.dismiss();
				custom_start_dialog.show();

			}
		});
		// Calling onClick Listener interface implementation and setting of
		// listener of button
		theme03.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StoreStatus.setButton("theme03");
				chk03.setChecked(false);
				chk03.setChecked(true);
				custom_theme_dialog.cancel();
				custom_theme_dialog.dismiss();
				custom_start_dialog.show();

			}
		});
		// Calling onClick Listener interface implementation and setting of
		// listener of button
		theme04.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StoreStatus.setButton("theme04");
				chk04.setChecked(false);
				chk04.setChecked(true);
				custom_theme_dialog.cancel();
				custom_theme_dialog.dismiss();
				custom_start_dialog.show();

			}
		});

		custom_theme_dialog.show();
	}
	/*
	 * give setting of congrats_dialog and different actions when
	 * performed actions on TextViews in congrats_dialog
	 */
	private void showcongratsdilog() {
		congrats_dialog = new Dialog(this);
		congrats_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		congrats_dialog.setContentView(R.layout.highscore);
		congrats_dialog.setCancelable(false);
		congrats_dialog.setCanceledOnTouchOutside(false);
		congrats_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		TextView textView = congrats_dialog.findViewById(R.id.highscoretextforstartscreen);

		// set the highscore of the player in textview
		textView.setText(""+hScore.GetHighScore());
		View Ok = congrats_dialog.findViewById(R.id.ok);
		Ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				congrats_dialog.cancel();
				congrats_dialog.dismiss();
				custom_start_dialog.show();
				
			}
		});
		congrats_dialog.show();
		
	}
	private void showHelp() {
		help_dialog = new Dialog(this);
		help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		help_dialog.setContentView(R.layout.help);
		help_dialog.setCancelable(false);
		help_dialog.setCanceledOnTouchOutside(false);
		help_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		View Ok = help_dialog.findViewById(R.id.okHelp);
		Ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				help_dialog.cancel();
				help_dialog.dismiss();
				custom_start_dialog.show();
				
			}
		});
		help_dialog.show();
		
	}

	/**
	 * Each resume asks for a fresh interstitial, because one that has already been shown cannot be
	 * shown again.
	 */
	protected void onResume() {
		// Interstitial Ads
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest_2 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest_2);
		if (custom_start_dialog != null) {
			custom_start_dialog.cancel();
			custom_start_dialog.dismiss();
		}
		// The main menu is rebuilt on every resume, including the first one right after onCreate,
		// so the dialog created in onCreate is replaced straight away.
		showDialoag();
		startApp.onResume();
		super.onResume();
	}

	protected void onPause() {
		// Sub-dialogs and the main menu are closed on pause, and onResume reopens only the main
		// menu; without this a sub-dialog would be stacked on top of the new menu.
		if (custom_start_dialog != null) {
			custom_start_dialog.cancel();
			custom_start_dialog.dismiss();
		}
		if (custom_theme_dialog != null) {
			custom_theme_dialog.cancel();
			custom_theme_dialog.dismiss();
		}
		if (custom_setting_dialog != null) {
			custom_setting_dialog.cancel();
			custom_setting_dialog.dismiss();
		}
		if (congrats_dialog != null) {
			congrats_dialog.cancel();
			congrats_dialog.dismiss();
		}
		if (help_dialog != null) {
			help_dialog.cancel();
			help_dialog.dismiss();
		}
		
		startApp.onPause();
		super.onPause();
	}

}
