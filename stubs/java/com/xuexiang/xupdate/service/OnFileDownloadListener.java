/* Stand-in for XUpdate (com.xuexiang.xupdate, an outside library not served on Maven Central): the progress of a download; onCompleted returns true to have the APK installed at once. */
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
