/*
 * Robolectric tests that play the balloon game through its real screens: each test builds the
 * start menu, clicks start, builds the GameScreen from the intent that click recorded, and takes
 * the GameView out of its layout. A frame is made by drawing the view onto an off-screen bitmap,
 * and each draw moves the balloons one step. A touch is a single ACTION_DOWN event, and idle
 * advances the main looper's clock so timers and delayed dialogs fire. Assertions read the view's
 * fields, the text drawn on the shadow canvas, the drawable a bitmap came from, and the log, which
 * must hold no "I/O error" message.
 */
package com.mivorio.kids.popballoon.blast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * Set only by startGame from the view's context, so tests that read it must call startGame
	 * first.
	 */
	GameScreen game;

	/** Clicks the menu's start, runs the GameScreen it starts and returns its GameView. */
	static GameView play(StartScreen menu) {
		// Robolectric records the started intent instead of launching it, so the activity is built
		// by hand from it; setup runs create, start and resume.
		menu.custom_start_dialog.findViewById(R.id.start).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		GameScreen game = Robolectric.buildActivity(GameScreen.class, intent).setup().get();
		// Relies on the GameView being the first child of the layout with id linear.
		return (GameView) ((LinearLayout) game.findViewById(R.id.linear)).getChildAt(0);
	}

	GameView startGame() {
		GameView view = play(Robolectric.buildActivity(StartScreen.class).setup().get());
		game = (GameScreen) view.getContext();
		return view;
	}

	static Canvas frame(GameView view) {
		// The casts truncate any fractional screen size; the bitmap is only a drawing target and
		// is never inspected.
		Canvas canvas = new Canvas(Bitmap.createBitmap((int) GameScreen.width, (int) GameScreen.height, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return canvas;
	}

	static void touch(GameView view, Baloon baloon) {
		long now = SystemClock.uptimeMillis();
		// The 5-pixel offset puts the point just inside the balloon's top-left corner, so it hits
		// any balloon bitmap larger than 5 by 5 pixels.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, baloon.positionX + 5, baloon.positionY + 5, 0));
	}

	static void idle(long millis) {
		// idleFor runs every task due within the span, so idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Draws frames until the balloon is wholly on screen. */
	static void rise(GameView view, Baloon baloon) {
		// Balloons start below the screen and move up, so the loop ends once the bottom edge
		// reaches the screen height; a balloon that never moves up would keep it spinning.
		while (baloon.positionY > GameScreen.height - baloon.bitmap.getHeight()) {
			frame(view);
		}
	}

	@Test
	public void startDrawsHudAndRaisesBalloons() {
		GameView view = startGame();
		assertSame(view.backGroundImage, ((BitmapDrawable) view.getBackground()).getBitmap());
		// theme is zero-based while the drawables are numbered from 1, so theme 0 gives
		// background_baloon_screen1.
		assertEquals("background_baloon_screen" + (StartScreen.theme + 1), name(view.backGroundImage));
		// Runs the tasks already queued at start so the starting y is read after them.
		idle(0);
		float y = view.baloonArray[0].positionY;
		ShadowCanvas canvas = shadowOf(frame(view));
		assertEquals("Score :0", canvas.getDrawnTextEvent(0).text);
		assertEquals("Time :0:59", canvas.getDrawnTextEvent(1).text);
		assertEquals("High Score:0", canvas.getDrawnTextEvent(2).text);
		// One frame moves the balloon up by 5.3 times the default mode of 0.85, which is 4.505
		// pixels.
		assertEquals(y - 5.3f * 0.85f, view.baloonArray[0].positionY, 0.001f);
	}

	@Test
	public void popBalloonScoresShowsBlastAndSendsItBelow() {
		GameView view = startGame();
		Baloon baloon = view.baloonArray[0];
		rise(view, baloon);
		touch(view, baloon);
		assertEquals(1, view.score);
		assertSame(baloon.bitmapColorBlast, baloon.bitmap);
		assertEquals("baloon_red_blast", name(baloon.bitmap));
		// The blast bitmap lasts two frames; then the balloon gets its plain bitmap back and waits
		// one bitmap height below the screen.
		frame(view);
		frame(view);
		assertSame(baloon.bitmapColor, baloon.bitmap);
		assertEquals(GameScreen.height + baloon.bitmap.getHeight(), baloon.positionY, 0f);
		assertFalse(logged("I/O error"));
	}

	@Test
	public void popLetterBalloonScoresThreeShowsItsPictureAndFlies() {
		GameView view = startGame();
		Baloon letter = view.specialBaloonArray[view.random];
		assertEquals(GameScreen.width / 2, letter.positionX, 0f);
		rise(view, letter);
		touch(view, letter);
		// A letter balloon scores 3, where a plain one scores 1.
		assertEquals(3, view.score);
		frame(view);
		// The first character of soundFileName names the letter's drawable.
		String name = letter.soundFileName.substring(0, 1);
		assertEquals(name, name(letter.bitmapColor));
		assertSame(letter.bitmapColorBlast, letter.bitmap);
		assertTrue(name(letter.bitmap).startsWith(name));
		assertTrue(view.AnimateUpward);
		float y = letter.positionY;
		frame(view);
		assertTrue(letter.positionY < y);
		// Capped at 500 frames so a flight that never ends fails the test instead of hanging it.
		for (int i = 0; i < 500 && view.isSpecialAlreadyClick; i++) {
			frame(view);
		}
		assertFalse(view.isSpecialAlreadyClick);
		assertSame(letter.bitmapColor, letter.bitmap);
		assertFalse(logged("I/O error"));
	}

	@Test
	public void bonusBalloonRisesAtThirtyFiveAndGivesFiveSeconds() {
		GameView view = startGame();
		Baloon baloon = view.baloonArray[0];
		Baloon bonus = view.baloonArray[view.baloonArray.length - 1];
		rise(view, baloon);
		// No frame is drawn between touches, so the balloon stays where it is and each of the 35
		// touches scores.
		for (int i = 0; i < 35; i++) {
			touch(view, baloon);
		}
		assertTrue(view.isEvent);
		idle(10_000);
		long left = view.bonusTime;
		rise(view, bonus);
		touch(view, bonus);
		// The bonus pop adds 6 to the 35 already scored.
		assertEquals(41, view.score);
		idle(0);
		// Five seconds are added to what was left on the clock before the pop, and the event ends.
		assertEquals(left + 5000, view.bonusTime);
		assertFalse(view.isEvent);
		assertFalse(logged("I/O error"));
	}

	@Test
	public void timeUpStoresNewBestShowsCongratsThenEndDialog() {
		GameView view = startGame();
		Baloon baloon = view.baloonArray[0];
		rise(view, baloon);
		touch(view, baloon);
		idle(60_000);
		Dialog congrats = ShadowDialog.getLatestDialog();
		assertTrue(congrats.isShowing());
		assertEquals("1", ((TextView) congrats.findViewById(R.id.highscoretext)).getText().toString());
		assertEquals(1, new HighScore(game).GetHighScore());
		idle(3000);
		assertFalse(congrats.isShowing());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.yesss).isShown());
	}

	@Test
	public void withoutNewBestEndDialogPlaysAgainOrLeaves() {
		// A stored best of 5 means a score of 1 is no new best, so the end dialog appears at once.
		new HighScore(RuntimeEnvironment.getApplication()).StoreScore(5);
		GameView view = startGame();
		Baloon baloon = view.baloonArray[0];
		rise(view, baloon);
		touch(view, baloon);
		idle(60_000);
		Dialog end = ShadowDialog.getLatestDialog();
		assertTrue(end.findViewById(R.id.playagainnn).isShown());
		end.findViewById(R.id.playagainnn).performClick();
		assertFalse(end.isShowing());
		assertEquals(0, view.score);
		assertEquals(GameScreen.height + baloon.bitmap.getHeight(), baloon.positionY, 0f);
		// The new round lasts a full minute again: after 59 seconds no new dialog, after one more
		// the end dialog returns.
		idle(59_000);
		assertSame(end, ShadowDialog.getLatestDialog());
		idle(1000);
		end = ShadowDialog.getLatestDialog();
		end.findViewById(R.id.yesss).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void backStopsTheClockAndLeaves() {
		startGame();
		// Two back presses are needed before the activity finishes.
		game.onBackPressed();
		game.onBackPressed();
		assertTrue(game.isFinishing());
		assertNull(GameView.timer);
		Dialog last = ShadowDialog.getLatestDialog();
		// Idling past a whole round shows no new dialog once the clock has been cleared.
		idle(61_000);
		assertSame(last, ShadowDialog.getLatestDialog());
	}

	@Test
	public void freeBitmapsAndGetResizedBitmap() {
		GameView view = startGame();
		Bitmap live = Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888);
		Bitmap recycled = Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888);
		recycled.recycle();
		// A null and an already recycled bitmap go in beside a live one; freeBitmaps must get past
		// both and still recycle the live one.
		game.freeBitmaps(new ArrayList<Bitmap>(Arrays.asList(live, null, recycled)));
		assertTrue(live.isRecycled());
		// The size arguments are height then width: 40 and 30 give a bitmap 30 wide and 40 high.
		Bitmap resized = view.getResizedBitmap(view.baloonArray[0].bitmap, 40, 30);
		assertEquals(30, resized.getWidth());
		assertEquals(40, resized.getHeight());
	}

	static String name(Bitmap bitmap) {
		// The shadow keeps the resource id the bitmap was decoded from, and its entry name is
		// compared with the drawable file names.
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shadowOf(bitmap).getCreatedFromResId());
	}

	static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
