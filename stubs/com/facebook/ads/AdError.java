/* Stand-in for Facebook Audience Network (no ad service can be reached here): an ad's error. */
package com.facebook.ads;

public class AdError {
}
