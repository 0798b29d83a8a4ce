// Stand-in for the ad SDK: a banner's size, with no ad service behind it.
package com.google.ads;

public class AdSize {
	/**
	 * Carries no width or height here, while the SDK's BANNER is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
