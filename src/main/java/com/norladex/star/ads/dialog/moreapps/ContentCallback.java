/*
 * Signals whether populating the more-apps view produced any visible pages.
 */
package com.norladex.star.ads.dialog.moreapps;

public interface ContentCallback
{
    void onContentFound();
    
    void onNoContent();
}
