/* Stand-in for JD Kepler (the JD shopping SDK, an outside service and app that can't be had): extra parameters sent with a page (none are set by the app). */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
