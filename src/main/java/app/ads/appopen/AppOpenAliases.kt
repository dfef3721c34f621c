/*
 * Lets code refer to ads.appopen.AdShowState as AppOpenAdManager.
 */
package app.ads.appopen

typealias AppOpenAdManager = ads.appopen.AdShowState
