/*
 * Robolectric tests for the start menu, a Dialog kept in custom_start_dialog and shown once the
 * activity is set up. Each entry hides the menu and opens its own dialog, and closing that dialog
 * shows the menu again. The chosen theme and difficulty live in static fields on StartScreen, so
 * they outlast the screen and reach the game. The matching check box must be ticked when a dialog
 * is opened again.
 */
package com.mivorio.kids.popballoon.blast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launchShowsBackgroundBannerAndMainMenu() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The package's launcher intent must point at StartScreen, so the menu is the first
		// screen.
		assertEquals(StartScreen.class.getName(), launcher.getComponent().getClassName());
		StartScreen screen = Robolectric.buildActivity(StartScreen.class, launcher).setup().get();
		assertNotNull(screen.findViewById(R.id.splashscreen));
		assertNotNull(screen.findViewById(R.id.adlayout));
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		for (int id : new int[] { R.id.start, R.id.theme, R.id.setting, R.id.highScore, R.id.help, R.id.quit }) {
			assertNotNull(menu.findViewById(id));
		}
		// Easy, 0.85, is the mode before any choice is made.
		assertEquals(0.85f, StartScreen.mode, 0f);
	}

	/** Opens a sub-dialog from the main menu by clicking its entry. */
	static Dialog open(StartScreen screen, int entry) {
		screen.custom_start_dialog.findViewById(entry).performClick();
		// The menu must be hidden before the chosen sub-dialog appears.
		assertFalse(screen.custom_start_dialog.isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void themeChangesBackgroundRemembersBoxAndReachesTheGame() {
		StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
		// The arrays run in parallel: index i pairs a theme row with its check box and its
		// background drawable.
		int[] rows = { R.id.View_01, R.id.View_02, R.id.View_03, R.id.View_04 };
		int[] boxes = { R.id.checkBox_01, R.id.checkBox_02, R.id.checkBox_03, R.id.checkBox_04 };
		int[] backgrounds = { R.drawable.background_baloon_screen1, R.drawable.background_baloon_screen2,
				R.drawable.background_baloon_screen3, R.drawable.background_baloon_screen4 };
		ImageView background = screen.findViewById(R.id.splashscreen);
		for (int i = 0; i < rows.length; i++) {
			Dialog dialog = open(screen, R.id.theme);
			dialog.findViewById(rows[i]).performClick();
			assertFalse(dialog.isShowing());
			assertTrue(screen.custom_start_dialog.isShowing());
			assertEquals(i, StartScreen.theme);
			// The splash image must hold the drawable decoded from that theme's resource id.
			assertEquals(backgrounds[i], shadowOf(background.getDrawable()).getCreatedFromResId());
			dialog = open(screen, R.id.theme);
			for (int j = 0; j < boxes.length; j++) {
				assertEquals(i == j, ((CheckBox) dialog.findViewById(boxes[j])).isChecked());
			}
			// Picking the same row again closes the dialog, so the next pass starts from a shown
			// menu.
			dialog.findViewById(rows[i]).performClick();
		}
		// The loop leaves theme at 3, so the game must draw the fourth background.
		GameView view = GameScreenTest.play(screen);
		assertEquals(backgrounds[3], shadowOf(view.backGroundImage).getCreatedFromResId());
	}

	@Test
	public void difficultySetsModeAndRemembersBox() {
		StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
		int[] rows = { R.id.Easy_01, R.id.Medium_02, R.id.Hard_03 };
		int[] boxes = { R.id.Easy_checkBox_01, R.id.Medium_checkBox_02, R.id.Hard_checkBox_03 };
		float[] modes = { 0.85f, 1.1f, 1.25f };
		// Walking from hard down to easy makes each pick change the mode, starting with a move
		// away from the default easy.
		for (int i = rows.length - 1; i >= 0; i--) {
			Dialog dialog = open(screen, R.id.setting);
			dialog.findViewById(rows[i]).performClick();
			assertFalse(dialog.isShowing());
			assertTrue(screen.custom_start_dialog.isShowing());
			assertEquals(modes[i], StartScreen.mode, 0f);
			// A freshly built StartScreen must keep the chosen mode instead of resetting it.
			Robolectric.buildActivity(StartScreen.class).setup();
			assertEquals(modes[i], StartScreen.mode, 0f);
			dialog = open(screen, R.id.setting);
			for (int j = 0; j < boxes.length; j++) {
				assertEquals(i == j, ((CheckBox) dialog.findViewById(boxes[j])).isChecked());
			}
			dialog.findViewById(rows[i]).performClick();
		}
	}

	@Test
	public void highScoreShowsStoredBest() {
		// The best is stored before the screen is built, so the dialog must show that stored
		// value.
		new HighScore(RuntimeEnvironment.getApplication()).StoreScore(42);
		StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
		Dialog dialog = open(screen, R.id.highScore);
		assertEquals("42", ((TextView) dialog.findViewById(R.id.highscoretextforstartscreen)).getText().toString());
		dialog.findViewById(R.id.ok).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(screen.custom_start_dialog.isShowing());
	}

	@Test
	public void helpOkGoesBackToMenu() {
		StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
		Dialog dialog = open(screen, R.id.help);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.okHelp).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(screen.custom_start_dialog.isShowing());
	}

	@Test
	public void quitFinishes() {
		StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
		// Clicked directly instead of through open, because quit opens no dialog and finishes the
		// activity.
		screen.custom_start_dialog.findViewById(R.id.quit).performClick();
		assertFalse(screen.custom_start_dialog.isShowing());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void pauseClosesSubDialogAndResumeRebuildsMenu() {
		ActivityController<StartScreen> controller = Robolectric.buildActivity(StartScreen.class).setup();
		StartScreen screen = controller.get();
		Dialog menu = screen.custom_start_dialog;
		Dialog dialog = open(screen, R.id.theme);
		// Pausing must close an open sub-dialog, and resuming must build and show a new menu
		// dialog.
		controller.pause();
		assertFalse(dialog.isShowing());
		controller.resume();
		assertNotSame(menu, screen.custom_start_dialog);
		assertTrue(screen.custom_start_dialog.isShowing());
	}
}
