package com.mivorio.kids.popballoon.blast;

import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Plain holder for one balloon's bitmaps, speed and position; it has no behaviour, so any movement
 * or drawing logic lives in the classes that read these fields.
 */
public class Baloon {

	/** Bitmaps for a balloon and a blasting balloon. */
	Bitmap bitmap;
	Bitmap bitmapColor;
	Bitmap bitmapColorBlast;

	float speed;

	/** Position of the balloon. */
	float positionX;
	float positionY;

	private int Id;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	private Point balloonPosition;
	// sound file name
	String soundFileName;

	public Point getBalloonPosition() {
		return balloonPosition;
	}

	public void setBalloonPosition(Point balloonPosition) {
		this.balloonPosition = balloonPosition;
	}

}
