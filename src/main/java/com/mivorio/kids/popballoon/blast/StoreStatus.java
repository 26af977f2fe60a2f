/*
 * Holds the chosen difficulty and theme labels in static fields shared across screens; nothing is
 * saved, so both return to empty on a new process.
 */
package com.mivorio.kids.popballoon.blast;

public class StoreStatus {

	/**
	 * Stays empty until a difficulty is picked, so StartScreen checks no box and falls back to the
	 * 0.85 easy speed.
	 */
	private static String buttonMode = "";
	private static String button = "";

	public static String getButtonMode() {
		return buttonMode;
	}

	public static void setButtonMode(String buttonMode1) {
		buttonMode = buttonMode1;
	}

	public static String getButton() {
		return button;
	}

	public static void setButton(String button1) {
		button = button1;
	}

}
