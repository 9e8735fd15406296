// Stand-in for the Tencent GDT ad SDK's interstitial ad, which no registry here serves: the app only passes it around.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
