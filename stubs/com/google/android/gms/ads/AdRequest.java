/*
 * Stand-in for the Google Mobile Ads service, which cannot be had here: a request that is never
 * sent anywhere.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
