// Stand-in for Google Mobile Ads, which no registry here serves: no ad is ever served.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
