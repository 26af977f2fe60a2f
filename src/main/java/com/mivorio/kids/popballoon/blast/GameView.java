/*
 * Runs a balloon-popping game inside a custom view. Each onDraw draws the score, time and high
 * score, moves nine plain balloons and one letter balloon upward, finishes any pending pop, then
 * calls invalidate to schedule the next frame. Touches hit-test balloon rectangles and set flags
 * (isClick, isSpecialClick, isEvent) that the next onDraw reads, so state passes from onTouchEvent
 * through shared fields into the drawing methods. A CountDownTimer held in a static field drives
 * the clock. When it finishes, the view compares score with the stored high score and shows either
 * a congratulations dialog followed by the replay dialog, or the replay dialog alone.
 */
package com.mivorio.kids.popballoon.blast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * All game state lives in public fields that the touch handler, the draw methods and the timer
 * callbacks read and write in turn, so an onDraw only acts on what the last touch or tick left
 * behind.
 */
@SuppressLint("DrawAllocation")
public class GameView extends View {

	/**
	 * Shared by all header text drawing in onDraw; it is created in InitSimpleBalloon, so it stays
	 * null until that runs.
	 */
	public Paint paint;
	
	//-----------------Simple Baloon------------------------
		public Baloon[] baloonArray;	
	//------------------Special Bitmap----------------------
		public Baloon[] specialBaloonArray;
		/**
		 * Number of letter balloons built by InitSpecialBalloon; 26 matches the 26 drawables,
		 * blast drawables and sound names, so every index maps to its own set without wrapping.
		 */
		public final int NUMBER_OF_SPECIAL=26;
		
		/**
		 * Length of a normal round, one minute, used by the constructor and by each restart.
		 */
		public final long TIME_INTERVAL_IN_MILISCEONDS=60000;	
		
		/**
		 * Frame counter for the pop effect of a plain balloon: set to 0 on a tap, then onDraw lets
		 * one frame pass before restoring the balloon.
		 */
		public int timeDurationforBlastBaloon=0;
		/**
		 * Set together with isClick on a tap; while it is true and the counter is below 1, onDraw
		 * only increments the counter, so the blast bitmap stays visible for that frame.
		 */
		boolean switching=false;
		/**
		 * Player for pop and bonus sounds; audioPlayer stops and releases it before each new
		 * sound, so at most one of these plays at a time.
		 */
		public MediaPlayer mp;
	    /**
	     * Player for letter sounds; each new one is created without stopping the previous one and
	     * releases itself on completion.
	     */
	    public MediaPlayer mpSp;
		
		/**
		 * Index in baloonArray of the last tapped plain balloon, read by onDraw when it restores
		 * that balloon.
		 */
		public int baloonId=0;
		public boolean isClick=false;
		/**
		 * Set by a letter-balloon tap and consumed by the next onDraw, which swaps in the blast
		 * bitmap and sets isSpecialAlreadyClick.
		 */
		public boolean isSpecialClick=false;
		/**
		 * While true, further taps on letter balloons are ignored; DrawSpecialOne clears it when
		 * the balloon leaves the screen and a new letter is picked.
		 */
		public boolean isSpecialAlreadyClick=false;
		public int baloonSpecialId=0;
		public int score=0;
		public Bitmap backGroundImage;
		/**
		 * Index of the one letter balloon currently drawn; it is picked by randInt in
		 * InitSpecialBalloon and again each time DrawSpecialOne resets.
		 */
		public int random;
		public Dialog dialogCustom;
		public HighScore highScore;
		
		/**
		 * Static copy of the stored high score, refreshed in the constructor and on restart, and
		 * compared with score when the round timer finishes.
		 */
		public static int hScore;
		public String timeCounterShowOnScreen;
		/**
		 * Milliseconds left on the round timer as of the last tick; tapping the bonus balloon
		 * restarts the timer from this value plus 5000.
		 */
		public long bonusTime;
		/**
		 * Static, so there is a single timer slot: both RunTimerThread and CongratesTimer
		 * overwrite it, and stoptimer cancels whichever was stored last.
		 */
		public static CountDownTimer timer;
		/**
		 * Last canvas handed to onDraw, passed on to the restart routine from the replay dialog.
		 */
		public Canvas canvasForRestart;
		 /**
		  * Bonus event flag. It is set when the score reaches a multiple of 35 and lets the bonus
		  * balloon rise. It is cleared when that balloon is tapped, when it reaches the top, or
		  * when the game restarts.
		  */
		 boolean isEvent=false;
		
		/**
		 * Direction for a tapped letter balloon: true if it was tapped in the lower half of the
		 * screen, so it keeps rising; otherwise it falls back down.
		 */
		public boolean  AnimateUpward=false;
		public boolean  AnimateDownward=false;
		public Context ctx;
		public Dialog congrats_dialog;
		/**
		 * Seconds part of the remaining time, written by the timer callbacks.
		 */
		int seconds;
		
	/**
	 * Runs the letter and plain balloon setup first, so paint and both arrays exist before
	 * drawing. Both setups read GameScreen.width and GameScreen.height, so those must already be
	 * set. The one-minute timer starts here, so the clock runs from construction rather than from
	 * the first frame.
	 */
	public GameView(Context context) {
			super(context);
			ctx=context;
			
			InitSpecialBalloon(NUMBER_OF_SPECIAL);
			
			InitSimpleBalloon();
			
			SeletedBackGroundTheme(StartScreen.theme);
			
			highScore=new HighScore(ctx);
			
			hScore=highScore.GetHighScore();
			
			RunTimerThread(TIME_INTERVAL_IN_MILISCEONDS);
			
		}
	/**
	 * Speed multiplier for the letter balloon: StartScreen.mode normally and mode/2.5 after a tap.
	 * With mode 2 and speed 11.3 the balloon moves 22.6 px per frame before a tap and about 9.0 px
	 * after.
	 */
	float speedAfterBlast;
		
	/**
	 * Runs once per frame: draws the header text, moves and draws every plain balloon and only the
	 * letter balloon at index random, then finishes any pending pop. The closing invalidate
	 * requests another frame, so the game animates continuously; speeds are per frame, not per
	 * second.
	 */
	@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			canvasForRestart=canvas;
			
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK); 
			paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
			// Text scales with the canvas: on a 1080 px wide canvas the size is about 55.4 px. The
			// header y is height/20 in integer math, 96 on a 1920 px tall canvas.
			paint.setTextSize(canvas.getWidth()/19.5f);
			// Integer division sets the score x, so 1080/52 gives 20; the time and high score use
			// float divisors, about 768.7 and 342.9 at that width.
			canvas.drawText("Score :"+score,canvas.getWidth()/52,canvas.getHeight()/20,paint);
			canvas.drawText("Time :"+timeCounterShowOnScreen,canvas.getWidth()/1.405f,canvas.getHeight()/20,paint);
			canvas.drawText("High Score:"+hScore,canvas.getWidth()/3.15f,canvas.getHeight()/20,paint);
			
			
			//---------------Single Baloon-------------------------------
			DrawBaloon(canvas,baloonArray[0],5.3f,0);	
			// Each plain balloon has its own speed factor, which DrawBaloon multiplies by
			// StartScreen.mode; with mode 2, slot 1 rises 16 px per frame.
			DrawBaloon(canvas,baloonArray[1],8,1);
			DrawBaloon(canvas,baloonArray[2],7,2);
			DrawBaloon(canvas,baloonArray[3],8.6f,3);
			DrawBaloon(canvas,baloonArray[4],9,4);
			DrawBaloon(canvas,baloonArray[5],8.3f,5);
			DrawBaloon(canvas,baloonArray[6],3.5f,6);
			DrawBaloon(canvas,baloonArray[7],4.5f,7);
			// The last slot is the bonus balloon, drawn with factor 12; DrawBaloon moves it only
			// during a bonus event.
			DrawBaloon(canvas,baloonArray[baloonArray.length-1],12, baloonArray.length-1);	
			//-----------------------------------------------------------
		
			//----------------Special Balloon-----------------------------------------------------------------
			 DrawSpecialOne(canvas, specialBaloonArray[random], 11.3f);
			
		//--------------------------------------------------------------------------------------------------	
			
			//----------------Blast Baloon------------------------------
			if(isClick)
			{
				// A tap sets switching and a counter of 0, so the first frame after it only bumps
				// the counter and the blast bitmap stays on screen. The next frame takes the else
				// branch, which moves the balloon below the screen and restores its normal bitmap.
				if(switching &&timeDurationforBlastBaloon<1)
				{
					timeDurationforBlastBaloon++;
					
				}
				else
				{
					ResetOriginalBalloon(baloonId,baloonArray);					
					
					timeDurationforBlastBaloon=1;
					switching=false;
					isClick=false;
				}
				
			}
			
			else if(isSpecialClick)
			{
				// Runs once per letter-balloon tap: it swaps in the blast bitmap, slows movement
				// to mode/2.5, and sets isSpecialAlreadyClick so DrawSpecialOne switches to its
				// after-tap motion.
				BlastBalloon(baloonSpecialId,specialBaloonArray);		
				
				speedAfterBlast=StartScreen.mode/2.5f;
				
				isSpecialClick=false;
				isSpecialAlreadyClick=true;
			}
			
			invalidate();
		}
	/**
	 * Only ACTION_DOWN is acted on, and the method always returns true so the view keeps receiving
	 * the gesture. Each hit test uses the bitmap rectangle, with the left and top edges included
	 * and the right and bottom edges excluded.
	 */
	@Override
		public boolean onTouchEvent(MotionEvent event) {
			
			int x = (int)event.getX();
			int y = (int)event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			{
				//-----------------Simple Baloon Blast--------------------------------
				for(int i=0;i<baloonArray.length;i++)
				{
					// The first plain balloon under the touch wins because of the break, so one
					// tap pops at most one plain balloon; the letter-balloon check below still
					// runs for the same touch.
					if(x>=baloonArray[i].positionX && x<(baloonArray[i].positionX+baloonArray[i].bitmap.getWidth()))
						if(y>=baloonArray[i].positionY && y<(baloonArray[i].positionY+baloonArray[i].bitmap.getHeight()))
						{
							audioPlayer("baloon_blast_sound.mp3");
							
							score+=1;
							
							// When the running score lands on a multiple of 35, such as 35 or 70,
							// a bonus event starts and DrawBaloon lets the bonus balloon rise.
							if(score%35==0 && score>0)
							{
								//--------For special Bonus------------
								isEvent=true;
								
							}
							
							baloonId=i;
							
							isClick=true;
							
							// Together these start the one-frame pop effect that onDraw finishes.
							switching=true;	
							timeDurationforBlastBaloon=0;
							
							
							
							BlastBalloon(baloonId,baloonArray);
							
									 // Tapping the bonus balloon extends the round and awards 5
									 // extra points on top of the 1 above, 6 in all.
									 if(baloonId==baloonArray.length-1)
									 {
										// The running timer is cancelled before a new one starts,
										// so only one counts down; with 42000 ms left, the new
										// timer runs for 47000 ms.
										stoptimer();
										Log.e("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT",(bonusTime+5000)+"");
										RunTimerThread(bonusTime+5000);
										
										audioPlayer("special.mp3");
										
										isEvent=false;
										score+=5;										
										baloonArray[baloonId].bitmap=baloonArray[baloonId].bitmapColorBlast;
										// Moves the bonus balloon to a random x between its own
										// width and the screen width minus its width, both
										// inclusive; onDraw then resets its y and bitmap on the
										// following frames.
										baloonArray[baloonId].positionX=randInt(baloonArray[baloonId].bitmap.getWidth(), (int) GameScreen.width-baloonArray[baloonId].bitmap.getWidth());
									 }
							
							
							
							break;
						}
				}
				
				//--------------------------------------------------------------------
				
				
				
				//----------------------Special Baloon Blast-------------------------------------------				
					if(!isSpecialAlreadyClick)
					{
						// Checks every letter balloon in the array, not only the drawn one; the
						// whole check is skipped while isSpecialAlreadyClick is set.
						for(int j=0;j<specialBaloonArray.length;j++)
						{
							if(x>=specialBaloonArray[j].positionX && x<(specialBaloonArray[j].positionX+specialBaloonArray[j].bitmap.getWidth()))
								if(y>=specialBaloonArray[j].positionY && y<(specialBaloonArray[j].positionY+specialBaloonArray[j].bitmap.getHeight()))
								
								{
							
							baloonSpecialId=j;
							
							isSpecialClick=true;
							
							
							// Picks the after-tap direction by which half of the screen the
							// balloon's top edge is in.
							if(specialBaloonArray[j].positionY>GameScreen.height/2)
							{
								AnimateUpward=true;							
							}
							else
							{
								AnimateUpward=false;
							}
							
							
							// Plays the sound name stored for this letter at init.
							SpecialAudio(specialBaloonArray[j].soundFileName);
						
							
							// A letter balloon is worth 3 points; the multiple-of-35 bonus check
							// runs only on plain-balloon taps.
							score+=3;
							
							break;
						}
						}
					}
							
			}	
			
			break;
				
			default:
				break;

			}

			return true;
		}

		/**
		 * Draws a balloon at its current spot, then moves it for the next frame. It rises by speed
		 * times StartScreen.mode until its y falls to bitmap height/1.5, then jumps back below the
		 * bottom edge. With a 150 px bitmap the limit is y 100, and speed 8 with mode 2 lifts it
		 * 16 px per frame.
		 */
		public void DrawBaloon(Canvas canvas,Baloon baloon,float speed,int BaloonNumber ) {
			
			canvas.drawBitmap(baloon.bitmap, baloon.positionX, baloon.positionY, null);
			
			
			if( BaloonNumber == baloonArray.length-1) //Special
			{
				 if(baloon.positionY>(baloon.bitmap.getHeight())/1.5f)
				 {
				
					// the bonus balloon only rises while a bonus event is active
					if(isEvent)
					 {
						 baloon.positionY-=speed*StartScreen.mode;
					 }
					 
				 }
				 
				 else
				 {
					// Reaching the top ends the bonus event and places the balloon at a random x
					// between half its width and the screen width minus its width.
					isEvent=false;
					
					 baloon.positionX=randInt((baloon.bitmap.getWidth()/2), (int) GameScreen.width-baloon.bitmap.getWidth()); 
					
					 baloon.positionY=canvas.getHeight()+baloon.bitmap.getHeight();								
				 }
				
			}
			else
			{
				if(baloon.positionY>(baloon.bitmap.getHeight())/1.5f)
				{
					baloon.positionY-=speed*StartScreen.mode;
				}
				else
				{
					baloon.positionY=canvas.getHeight()+baloon.bitmap.getHeight();
				}
			}
			
		}

		/**
		 * Returns a value from min to max with both ends included, so randInt(0, 25) yields 0 to
		 * 25. If max is below min, the bound passed to nextInt is not positive and Random throws
		 * IllegalArgumentException. A new Random is built on each call.
		 */
		public static int randInt(int min, int max) {

		    Random rand = new Random();
		    return rand.nextInt((max - min)+1) + min;
		}
		
		/**
		 * Plays an asset file on mp, first stopping and releasing any sound still playing, so taps
		 * replace sounds rather than stack them. Any error is logged and that sound is skipped.
		 */
		public void audioPlayer(String audioName)
		{
			try {
				   //set up MediaPlayer   
				   AssetFileDescriptor afd = ctx.getAssets().openFd(audioName);
				   if(mp!=null)
				   {
					   mp.stop();
					   mp.release();
					   mp=null;
				   }
				   mp=new MediaPlayer();
				   mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				   // The descriptor can be closed once setDataSource has taken its file
				   // descriptor, offset and length.
				   afd.close();
				   mp.prepare();
				   mp.start();
				} catch (IllegalArgumentException e) {
				   Log.d("Error","IllegalArgument error: "+ e.toString());
				} catch (SecurityException e) {
				   Log.d("Error","Security error: "+ e.toString());
				} catch (IllegalStateException e) {
				   Log.d("Error","IllegalState error: "+ e.toString());
				} catch (IOException e) {
				   Log.d("Error","I/O error: "+ e.toString());			  
				}
		}
		/**
		 * Plays an asset file on a fresh player each time without stopping the previous one, so
		 * letter sounds may overlap. Each player releases itself when playback completes, and
		 * errors are logged and skipped.
		 */
		public void SpecialAudio(String audioName)
		{
            try {
               //set up MediaPlayer   
               AssetFileDescriptor afd = ctx.getAssets().openFd(audioName);
               mpSp=new MediaPlayer();
               mpSp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
               afd.close();
               mpSp.prepare();
               mpSp.start();
               mpSp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer player) {
						player.release();
					}
				});
               
            } catch (IllegalArgumentException e) {
               Log.d("Error","IllegalArgument error: "+ e.toString());
            } catch (SecurityException e) {
               Log.d("Error","Security error: "+ e.toString());
            } catch (IllegalStateException e) {
               Log.d("Error","IllegalState error: "+ e.toString());
            } catch (IOException e) {
               Log.d("Error","I/O error: "+ e.toString());
            }
		}
		/**
		 * Loads the background for themes 0 to 3; any other value falls back to the theme 0 image.
		 */
		public void SeletedBackGroundTheme(int theme)
		{
			switch (theme) {
			case 0:
				backGroundImage=BitmapFactory.decodeResource(getResources(), R.drawable.background_baloon_screen1);
				setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), backGroundImage));
				break;

			case 1:
				backGroundImage=BitmapFactory.decodeResource(getResources(), R.drawable.background_baloon_screen2);
				setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), backGroundImage));
				break;
			case 2:
				backGroundImage=BitmapFactory.decodeResource(getResources(), R.drawable.background_baloon_screen3);
				setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), backGroundImage));
				break;
			case 3:
				backGroundImage=BitmapFactory.decodeResource(getResources(), R.drawable.background_baloon_screen4);
				setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), backGroundImage));
				break;
			default:
				backGroundImage=BitmapFactory.decodeResource(getResources(), R.drawable.background_baloon_screen1);
				setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), backGroundImage));
				break;
			}
		}
		/**
		 * Creates the shared paint and nine plain balloons. Slots 0 to 7 take their colours from
		 * five drawables, and slot 8 becomes the bonus balloon. Every balloon starts just below
		 * the screen, so each one rises into view from the bottom.
		 */
		public void InitSimpleBalloon()
		{
			paint=new Paint();
			
					baloonArray=new Baloon[9];
			
					Integer[] balloonDrawable=new Integer[]{	R.drawable.baloon_red,R.drawable.baloon_orang,R.drawable.baloon_blue,
																R.drawable.baloon_light_green,R.drawable.baloon_dark_green,												
																};
					
					Integer[] balloonDrawableBlast=new Integer[]{	R.drawable.baloon_red_blast,R.drawable.baloon_orang_blast,R.drawable.baloon_blue_blast,
																R.drawable.baloon_light_green_blast,R.drawable.baloon_dark_green_blast												
																};
					
					ArrayList<Bitmap> bitmapsballoonArray = new ArrayList<Bitmap>();
					
					ArrayList<Bitmap> bitmapsballoonBlastArray = new ArrayList<Bitmap>();
					
					for(int i = 0; i < balloonDrawable.length; i++)
					{
						bitmapsballoonArray.add(BitmapFactory.decodeResource(getResources(), balloonDrawable[i]));
						bitmapsballoonBlastArray.add(BitmapFactory.decodeResource(getResources(), balloonDrawableBlast[i]));
					}
					
					for(int i = 0; i < baloonArray.length; i++)
					{
						baloonArray[i] = new Baloon();
						
						if(i < balloonDrawable.length)
						{
							baloonArray[i] .bitmapColor = bitmapsballoonArray.get(i);
							baloonArray[i] .bitmapColorBlast = bitmapsballoonBlastArray.get(i);
							baloonArray[i]  .bitmap = bitmapsballoonArray.get(i);
							baloonArray[i]  .setId(0);
						}
						else
						{
							// Slots past the five colours reuse them by remainder, so slots 5, 6
							// and 7 get the colours of 0, 1 and 2; slot 8 also passes through here
							// but is replaced below.
							int j = i % balloonDrawable.length;
							
							baloonArray[i].bitmapColor = bitmapsballoonArray.get(j);
							baloonArray[i].bitmapColorBlast = bitmapsballoonBlastArray.get(j);
							baloonArray[i]  .bitmap = bitmapsballoonArray.get(j);
							
							baloonArray[i]  .setId(0);
						}
						
						baloonArray[i].positionY = GameScreen.height + baloonArray[i].bitmap.getHeight();
					}
					
				
					// Fixed start columns: on a 1080 px screen, slots 0, 1 and 2 start at x 540,
					// 360 and 216, and the others are offset by their bitmap width.
					baloonArray[0].positionX = GameScreen.width/2;
					baloonArray[1].positionX = GameScreen.width/3;
					baloonArray[2].positionX = GameScreen.width/5;
					baloonArray[3].positionX = GameScreen.width/2 + baloonArray[3].bitmap.getWidth();
					baloonArray[4].positionX = baloonArray[4].bitmap.getWidth() - (baloonArray[4].bitmap.getWidth()/2);
					baloonArray[5].positionX = (GameScreen.width/2) + (baloonArray[5].bitmap.getWidth()*2);
					baloonArray[6].positionX = (GameScreen.width/2.6f) + (baloonArray[6].bitmap.getWidth()*2);
					baloonArray[7].positionX = (GameScreen.width/2.6f) ;
					
					//---------------Special Simple Baloon-----------------------------------
					baloonArray[baloonArray.length-1].bitmapColor = BitmapFactory.decodeResource(getResources(), R.drawable.special_baloon);   
					// Slot 8 gets its own normal and blast bitmaps and starts at x 3.
					baloonArray[baloonArray.length-1].bitmapColorBlast = BitmapFactory.decodeResource(getResources(), R.drawable.baloon_specail_blast);
					baloonArray[baloonArray.length-1].bitmap=baloonArray[baloonArray.length-1].bitmapColor;
					baloonArray[baloonArray.length-1].positionY = GameScreen.height + baloonArray[baloonArray.length-1].bitmap.getHeight();
					baloonArray[baloonArray.length-1].positionX = 3;
					//----------------------------------------------------------------------
					
		}
		/**
		 * Starts a new round: it reloads the high score, starts a fresh one-minute timer, moves
		 * every balloon below the screen, and clears score and bonus state. The replay dialog
		 * calls stoptimer first, so the old timer does not keep running alongside the new one.
		 */
		public void ReStartGameDrawBaloon(Canvas canvas)
		{			
			
			
			hScore=highScore.GetHighScore();
			
			RunTimerThread(TIME_INTERVAL_IN_MILISCEONDS);
			
			for(int i=0;i<baloonArray.length;i++)
			{
				baloonArray[i].positionY=(int) (GameScreen.height + baloonArray[i].bitmap.getHeight());
			}
			for(int i=0;i<specialBaloonArray.length;i++)
			{
				specialBaloonArray[i].positionY=(int) (GameScreen.height + specialBaloonArray[i].bitmap.getHeight());
			}
			
			score = 0;
			isEvent=false;
		}	
		
		/**
		 * Starts a countdown of the given length with one-second ticks and stores it in the static
		 * timer. Each tick records the remaining time in bonusTime and formats it as
		 * minutes:seconds without padding, so 65000 ms shows as 1:5.
		 */
		public void RunTimerThread(long duration)
		{
			 timer = new CountDownTimer(duration, 1000) {

			     public void onTick(long millisUntilFinished) {	
			    	 bonusTime=millisUntilFinished;
			    			    	
			    	long	minutes = ((millisUntilFinished / 1000) / 60);
			    	seconds = (int) ((millisUntilFinished/1000)%60);
			    	
			    	timeCounterShowOnScreen=minutes+":"+seconds;			    	
			    	
			     }

			     // On a new high score it saves the score, shows the congratulations dialog, and
			     // shows the replay dialog 3000 ms later; otherwise it shows the replay dialog
			     // right away.
			     public void onFinish() {
			    	
			    	 seconds=0;
			    	 
			    	 if(hScore<score)
			    		{			    				    			
			    			highScore.StoreScore(score);	    			
			    			showcongratsdilog();
			    			CongratesTimer(3000);
			    			
			    			
			    		}
			    	 else
			    	 {
			    		 timeCounterShowOnScreen="0"+":"+"0";
			    		 showDialoag();
			    	 }
			    	 
			     }
		}.start();
	}
	
		/**
		 * Builds an untitled dialog with a transparent window that shows the final score and
		 * cannot be cancelled by the user; CongratesTimer closes it.
		 */
		private void showcongratsdilog() {
			congrats_dialog = new Dialog(ctx);
		    congrats_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    congrats_dialog.setContentView(R.layout.congrats_dialog);
		    congrats_dialog.setCancelable(false);
		    congrats_dialog.setCanceledOnTouchOutside(false);
		    congrats_dialog.getWindow().setBackgroundDrawable(
		            new ColorDrawable(Color.TRANSPARENT));
		    TextView tv=congrats_dialog.findViewById(R.id.highscoretext);
		    tv.setText(""+score);

		   congrats_dialog.show();
		}
		
		/**
		 * Waits for the given time, then closes the congratulations dialog and shows the replay
		 * dialog. It replaces the static timer, so stoptimer now cancels this wait.
		 */
		public void CongratesTimer(long duration)
		{
			timer = new CountDownTimer(duration, 1000) {

			     public void onTick(long millisUntilFinished) {	
			     }
			     public void onFinish() {
			    
			    	congrats_dialog.cancel();
			    	congrats_dialog.dismiss();
			    	
			    	timeCounterShowOnScreen=0+":"+0;
			    	showDialoag();
			     }
			     }.start();
				
		}
		
		/**
		 * Cancels and clears the current timer if there is one; calling it twice does nothing the
		 * second time.
		 */
		public void stoptimer()
		{
		 if(timer!=null)
		 {
		  timer.cancel();
		  timer=null;
		 }
		}
		/**
		 * Shows the end-of-round dialog, which back presses and outside touches cannot close, so
		 * one of its two buttons must be used. One button finishes the activity held in
		 * GameScreen.context; the other cancels the timer and starts a new round.
		 */
		void showDialoag()
		{
			
			dialogCustom = new Dialog(ctx);
		    dialogCustom.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    dialogCustom.setContentView(R.layout.custom_dialog);
		    dialogCustom.setCancelable(false);
		    dialogCustom.setCanceledOnTouchOutside(false);
		    dialogCustom.getWindow().setBackgroundDrawable(
		            new ColorDrawable(Color.TRANSPARENT));
		    ImageView yes = dialogCustom.findViewById(R.id.yesss);
		    ImageView playagain = dialogCustom.findViewById(R.id.playagainnn);
		    
		    
		    yes.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		           ((Activity) GameScreen.context).finish();
		           dialogCustom.cancel();
		       	  dialogCustom.dismiss();
		          }
		    });
		    
		    playagain.setOnClickListener(new OnClickListener() {
			       @Override
			       public void onClick(View v) {
			    	   stoptimer();
			    	   ReStartGameDrawBaloon(canvasForRestart);		        
			    	   
			       	   dialogCustom.cancel();
			       	   dialogCustom.dismiss();			       	   
			         }
			   });
		    
		   dialogCustom.show();
		}
		/**
		 * Scales a bitmap to the given size, with height before width in the parameters; a 200 by
		 * 100 bitmap resized to height 50 and width 100 gets a scale of 0.5 on both axes.
		 */
		public Bitmap getResizedBitmap(Bitmap bm, float newHeight, float newWidth) {
			int width = bm.getWidth();
			int height = bm.getHeight();
			float scaleWidth = newWidth / width;
			float scaleHeight = newHeight / height;
			// CREATE A MATRIX FOR THE MANIPULATION
			Matrix matrix = new Matrix();
			// RESIZE THE BIT MAP
			matrix.postScale(scaleWidth, scaleHeight);

			// "RECREATE" THE NEW BITMAP
			return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
		}
		/**
		 * Swaps in the blast bitmap and leaves the position unchanged.
		 */
		public void BlastBalloon(int balloonID,Baloon[] baloonArray)
		{
			baloonArray[balloonID].bitmap=baloonArray[balloonID].bitmapColorBlast;
		}
		/**
		 * The y reset reads the field baloonId while the bitmap restore uses the parameter; onDraw
		 * passes that same field, so both steps act on one balloon.
		 */
		public void ResetOriginalBalloon(int balloonID,Baloon[] baloonArray)
		{
			baloonArray[baloonId].positionY=(GameScreen.height+(baloonArray[baloonId].bitmap.getHeight()));					
			baloonArray[balloonID].bitmap=baloonArray[balloonID].bitmapColor;
		}
		/**
		 * Moves a letter balloon below the screen and restores its normal bitmap; DrawSpecialOne
		 * calls it for every slot.
		 */
		public void ResetSpecialBalloon(int balloonID,Baloon[] baloonArray)
		{
			baloonArray[balloonID].positionY=(GameScreen.height+(baloonArray[balloonID].bitmap.getHeight()));					
			baloonArray[balloonID].bitmap=baloonArray[balloonID].bitmapColor;
		}
		/**
		 * Builds noOfSpecial letter balloons from three parallel tables of 26 entries each: normal
		 * bitmaps, blast bitmaps and sound names, matched by index. All 26 bitmap pairs are
		 * decoded up front, and counts above 26 reuse entries by remainder. One random slot is
		 * then centred horizontally and becomes the drawn balloon.
		 */
		public void InitSpecialBalloon(int noOfSpecial)
		{
			
			Integer[] balloonSpecialDrawable=new Integer[]{	R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,R.drawable.e,R.drawable.f,R.drawable.g,
															R.drawable.h,R.drawable.i,R.drawable.j,R.drawable.k,R.drawable.l,R.drawable.m,R.drawable.n,
															R.drawable.o,R.drawable.p,R.drawable.q,R.drawable.r,R.drawable.s,R.drawable.t,R.drawable.u,
															R.drawable.v,R.drawable.w,R.drawable.x,R.drawable.y,R.drawable.z
													};
			Integer[] balloonSpecialBlastDrawable=new Integer[]{	R.drawable.apple,R.drawable.ball,R.drawable.cat,R.drawable.dog,R.drawable.egg,R.drawable.feather,R.drawable.gift,
															R.drawable.hat,R.drawable.ink,R.drawable.jug,R.drawable.ketel,R.drawable.lemmon,R.drawable.medal,R.drawable.nose,
															R.drawable.orange,R.drawable.pecock,R.drawable.queen,R.drawable.rabbit,R.drawable.sandwich,R.drawable.tiger,R.drawable.umbrella,
															R.drawable.vase,R.drawable.watch,R.drawable.xebec,R.drawable.yolk,R.drawable.zebra
													};
			String[] soundsString={
									"a.mp3","b.mp3","c.mp3","d.mp3",
									"e.mp3",	"f.mp3","g.mp3",	"h.mp3",
									"i.mp3",	"j.mp3","k.mp3",	"l.mp3",
									"m.mp3",	"n.mp3","o.mp3",	"p.mp3",
									"q.mp3",	"r.mp3","s.mp3",	"t.mp3",
									"u.mp3",	"v.mp3","w.mp3",	"x.mp3",
									"y.mp3",	"z.mp3"									
									};
		
			
			ArrayList<Bitmap> bitmapsSpecialArray = new ArrayList<Bitmap>();
			
			ArrayList<Bitmap> bitmapsSpecialBlastArray = new ArrayList<Bitmap>();
			
			for(int i = 0; i < balloonSpecialDrawable.length; i++)
			{
				bitmapsSpecialArray.add(BitmapFactory.decodeResource(getResources(), balloonSpecialDrawable[i]));
				bitmapsSpecialBlastArray.add(BitmapFactory.decodeResource(getResources(), balloonSpecialBlastDrawable[i]));
			}
			
			
			
			specialBaloonArray=new Baloon[noOfSpecial];
			
			for(int i = 0; i < specialBaloonArray.length; i++)
			{
				specialBaloonArray[i] = new Baloon();
				
				if(i < balloonSpecialDrawable.length)
				{
					specialBaloonArray[i] .bitmapColor = bitmapsSpecialArray.get(i);
					specialBaloonArray[i] .bitmapColorBlast = bitmapsSpecialBlastArray.get(i);
					specialBaloonArray[i]  .bitmap = bitmapsSpecialArray.get(i);
					specialBaloonArray[i].soundFileName=soundsString[i];
				}
				else
				{
					int j = i % balloonSpecialDrawable.length;
					
					specialBaloonArray[i].bitmapColor = bitmapsSpecialArray.get(j);
					specialBaloonArray[i].bitmapColorBlast = bitmapsSpecialBlastArray.get(j);
					specialBaloonArray[i]  .bitmap = bitmapsSpecialArray.get(j);
					specialBaloonArray[i].soundFileName=soundsString[j];
				}
				
				specialBaloonArray[i].positionY = GameScreen.height + specialBaloonArray[i].bitmap.getHeight();
			}
			
			random=randInt(0, specialBaloonArray.length-1);
			specialBaloonArray[random].positionX = GameScreen.width/2;
			
			// The speed multiplier starts at the plain StartScreen.mode.
			speedAfterBlast=StartScreen.mode;
		}
		
		/**
		 * Draws the chosen letter balloon and moves it. Before a tap it rises by speed times
		 * speedAfterBlast; after a tap it keeps rising if AnimateUpward is set, or falls until it
		 * reaches GameScreen.height. Reaching that bottom, or rising until y is a third of its
		 * height, resets every letter balloon and picks a new one.
		 */
		public void DrawSpecialOne(Canvas canvas,Baloon baloon,float speed ) {
			
			canvas.drawBitmap(baloon.bitmap, baloon.positionX, baloon.positionY, null);
			
			
				 if(baloon.positionY>(baloon.bitmap.getHeight())/3.0f)
				 {
					 if(isSpecialAlreadyClick)
					 {
						 if(AnimateUpward)
						 {
							 baloon.positionY-=speed*speedAfterBlast;
						 }
						 else
						 {
							 // A falling balloon drops until its y reaches the screen height, and
							 // then the reset below runs.
							 if(baloon.positionY<GameScreen.height)
							 {
							 baloon.positionY+=speed*speedAfterBlast;
							 }
							 else
							 {
								 //-----Reset to down--------------
								 	AnimateUpward=false;
									
									 baloon.positionX=randInt((baloon.bitmap.getWidth()/2), (int) GameScreen.width-((int) GameScreen.width/3));
									
									 baloon.positionY=canvas.getHeight()+baloon.bitmap.getHeight();
									 
									 //---------reset to original----------------------
													
													for(int i=0;i<specialBaloonArray.length;i++)
													{
														ResetSpecialBalloon(i,specialBaloonArray);
													}
													
													AnimateUpward=false;
													AnimateDownward=false;
													isSpecialAlreadyClick=false;
													// A new random pick; the next frame draws that
													// letter, and taps work again because
													// isSpecialAlreadyClick is cleared.
													random=randInt(0, specialBaloonArray.length-1);
													speedAfterBlast=StartScreen.mode;
													//---------------------------------------------------
											
							 }
							
						 }
					
						 
					 }
					 
					 else
					 {
						 baloon.positionY-=speed*speedAfterBlast;
					 }
					 
				 }
				 
				 else
				 {
					
					 // The lower bound adds the current index to half the bitmap width: with index
					 // 4 and a 200 px bitmap it is 104, and on a 1080 px screen the upper bound is
					 // 720.
					 baloon.positionX=randInt(random+(baloon.bitmap.getWidth()/2), (int) GameScreen.width-((int) GameScreen.width/3)); 
					
					 baloon.positionY=canvas.getHeight()+baloon.bitmap.getHeight();
					
					
					//---------reset to original----------------------
									for(int i=0;i<specialBaloonArray.length;i++)
									{
										ResetSpecialBalloon(i,specialBaloonArray);
									}
									
									AnimateUpward=false;
									AnimateDownward=false;
									isSpecialAlreadyClick=false;
									random=randInt(0, specialBaloonArray.length-1);
									speedAfterBlast=StartScreen.mode;
									//---------------------------------------------------
					
				 }
		}
}
