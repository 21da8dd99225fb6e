/*
 * Keeps one lazily created Observable, shared through static methods, and broadcasts an int to its
 * observers; getClassEvent must run once before setMessage, which uses the stored instance
 * directly.
 */
package com.selvara.gzsz.observer;

import java.util.Observable;

public class ScrolledObserver extends Observable {
    private static ScrolledObserver event = null;

    public static ScrolledObserver getClassEvent() {
        if (event == null) {
            event = new ScrolledObserver();
        }
        return event;
    }

    public static void setMessage(int data) {
        // setChanged must come first, since Observable.notifyObservers delivers nothing while the
        // changed flag is clear.
        event.setChanged();
        event.notifyObservers(data);
    }
}
