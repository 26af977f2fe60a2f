package com.mivorio.kids.popballoon.blast;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps a single best score in the "score" preferences file under the key "highscore".
 */
public class HighScore {

	Context mContext;
	
	/*
	 * Constructor for initialising object for HighScore Class
	 */

	public HighScore(Context context) {
		this.mContext = context;
		
	}
	
	/*
	 * Storing int @param named as sc in shared preferences
	 */
	
	public void StoreScore(int sc)
	{
		SharedPreferences.Editor prf=mContext.getSharedPreferences("score",Context.MODE_PRIVATE).edit();
		 // The whole "score" file is cleared before writing, so any other key stored there is
		 // lost; the stored value is overwritten whether or not it was higher.
		 prf.clear();
		 prf.putInt("highscore", sc);
		 prf.commit();
	}
	
	/*
	 * Get stored int highscore from shared preferences
	 */
	public int GetHighScore()
	{
		// Returns 0 when no score has been stored yet.
		return mContext.getSharedPreferences("score", Context.MODE_PRIVATE).getInt("highscore", 0);
		
	}

}
