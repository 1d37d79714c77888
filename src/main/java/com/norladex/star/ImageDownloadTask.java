package com.norladex.star;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a URL into a file. The file appears only once it is complete, so a reader never sees
 * half of it; a failed download leaves no file and is tried again on the next request.
 */
final class ImageDownloadTask implements Runnable {

    private final String filePath;
    private final String url;

    ImageDownloadTask(AdApplication app, String filePath, String url) {
        this.filePath = filePath;
        this.url = url;
    }

    @Override
    public void run() {
        File part = new File(filePath + ".part");
        try {
            InputStream in = new URL(url).openStream();
            OutputStream out = new FileOutputStream(part);
            copy(in, out);
            out.close();
            in.close();
            part.renameTo(new File(filePath));
        } catch (IOException e) {
            part.delete();
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
