package com.norladex.star;

/**
 * Downloads an asset URL into the app's files, under the name after its last '/', where
 * readFile finds it.
 */
final class PreloadTask implements Runnable {

    private final AdApplication app;
    private final String url;

    PreloadTask(AdApplication app, String url) {
        this.app = app;
        this.url = url;
    }

    @Override
    public void run() {
        String name = url.substring(url.lastIndexOf('/') + 1);
        new ImageDownloadTask(app, app.getFileStreamPath(name).getPath(), url).run();
    }
}
