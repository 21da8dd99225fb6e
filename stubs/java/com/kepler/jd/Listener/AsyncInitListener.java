/* Stand-in for JD Kepler (the JD shopping SDK, an outside service and app that can't be had): the result of starting the SDK. */
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
