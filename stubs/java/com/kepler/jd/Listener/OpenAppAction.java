/* Stand-in for JD Kepler (the JD shopping SDK, an outside service and app that can't be had): how opening a page in the JD app went (1 starting, 0 opened, 3 app not installed). */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String msg);
}
