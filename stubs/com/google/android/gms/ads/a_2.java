/*
 * Stand-in for the ad service (not rebuilt here): it lets the screens run, and no ad ever loads.
 * a_2 is AdListener under its short name.
 */
package com.google.android.gms.ads;

public class a_2 extends AdListener {
}
