/* Stand-in for youth Banner 1.4's OnBannerListener (an outside library): a tap on the page at position (0-based). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
