package com.selvara.gzsz.start;

import java.security.Permission;

/**
 * Turns the app's System.exit into a SecurityException (which exitApp catches) and records it, so
 * a test can see the app leave without the test JVM ending.
 */
@SuppressWarnings("removal")
public final class ExitGuard extends SecurityManager implements AutoCloseable {
    private final SecurityManager previous = System.getSecurityManager();
    public volatile Integer status;

    public ExitGuard() {
        System.setSecurityManager(this);
    }

    @Override
    public void checkExit(int status) {
        this.status = status;
        throw new SecurityException("exit " + status);
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    @Override
    public void close() {
        System.setSecurityManager(previous);
    }
}
