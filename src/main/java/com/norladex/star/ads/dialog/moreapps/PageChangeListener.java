/*
 * Highlights the tab whose index matches the page the pager reports as current, keeping the two in
 * step.
 */
package com.norladex.star.ads.dialog.moreapps;

final class PageChangeListener implements OnPageChangedListener
{
    final MoreAppsView view;

    PageChangeListener(final MoreAppsView view) {
        this.view = view;
    }

    @Override
    public final void onPageChanged(int page) {
        view.tabs.setSelectedIndex(page);
    }
}
