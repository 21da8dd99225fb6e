package com.amap.api.services.help;

/** Stand-in of the AMap search SDK (needs AMap's servers): an input tip; the app only keeps a list of them. */
public class Tip {
}
