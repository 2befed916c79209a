/* Stand-in for the Google Mobile Ads banner size: an ad service can't be had here. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
