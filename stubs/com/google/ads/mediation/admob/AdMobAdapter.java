/*
 * Plain stand-in for the Google Mobile Ads SDK's AdMob adapter, which no registry here serves: it
 * names whose network extras a request carries.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
