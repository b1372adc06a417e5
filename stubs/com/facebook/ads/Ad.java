// Stand-in for the Facebook Audience Network SDK (no network, nothing fetched; see README): an ad.
package com.facebook.ads;

/**
 * Declares no methods here, unlike the SDK's Ad, which declares getPlacementId and destroy.
 */
public interface Ad {
}
