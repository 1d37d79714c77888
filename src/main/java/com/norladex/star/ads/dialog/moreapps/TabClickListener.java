/*
 * Scrolls the pager to the page whose index equals the tapped tab, the reverse of page-change
 * syncing.
 */
package com.norladex.star.ads.dialog.moreapps;

final class TabClickListener implements OnTabSelectedListener
{
    final MoreAppsView view;

    TabClickListener(final MoreAppsView view) {
        this.view = view;
    }

    @Override
    public final void onTabSelected(int position) {
        view.pager.scrollToPage(position);
    }
}
