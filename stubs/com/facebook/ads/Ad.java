/* Stand-in for Facebook Audience Network (no ad service can be reached here): an ad. */
package com.facebook.ads;

public interface Ad {
}
