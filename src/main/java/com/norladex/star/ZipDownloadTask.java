/*
 * Streams a zip from the URL, writes each non-directory entry into the app's private files under
 * its bare name, and gathers those names comma-separated. Only after the whole zip is read are the
 * version and names passed to the config store and a GameApplication told through onConfigReady;
 * an IOException anywhere returns before both.
 */
package com.norladex.star;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the config zip and unpacks its files into the app's files, stores the version and
 * the file names, then hands the new config to the application.
 */
final class ZipDownloadTask implements Runnable {

    private final AdApplication app;
    private final String url;
    private final String version;

    ZipDownloadTask(AdApplication app, String url, String version) {
        this.app = app;
        this.url = url;
        this.version = version;
    }

    @Override
    public void run() {
        try {
            ZipInputStream zip = new ZipInputStream(new URL(url).openStream());
            StringBuilder names = new StringBuilder();
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Only the last path segment is kept, so a/x.png and b/x.png both write x.png, the
                // later one overwriting, and x.png is listed twice.
                String name = new File(entry.getName()).getName();
                OutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE);
                ImageDownloadTask.copy(zip, out);
                out.close();
                // A comma goes before every name but the first, giving a,b,c.
                names.append(names.length() == 0 ? "" : ",").append(name);
            }
            zip.close();
            app.getConfigStore().setConfig(version, names.toString());
        } catch (IOException e) {
            return;
        }
        if (app instanceof GameApplication) {
            ((GameApplication) app).onConfigReady();
        }
    }
}
