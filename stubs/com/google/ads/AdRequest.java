// Stand-in for the ad SDK: a request for an ad, with no ad service behind it.
package com.google.ads;

/**
 * Empty here, without the keyword and test-device setters that the legacy SDK's AdRequest has.
 */
public class AdRequest {
}
