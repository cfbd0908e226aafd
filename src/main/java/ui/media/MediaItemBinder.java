/*
 * Acts as both the swipe refresh listener and the tab configurator for StatusTabsFragment. $type
 * picks a branch, but both branches of each method do the same thing. onRefresh calls the
 * fragment's refresh. configureTab titles the tab at a position from the fragment's tabTitles
 * list.
 */
package ui.media;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public final class MediaItemBinder implements SwipeRefreshLayout.OnRefreshListener {
	public final int $type;
	public final StatusTabsFragment this$0;

	public MediaItemBinder(StatusTabsFragment fragment, int i) {
		this.$type = i;
		this.this$0 = fragment;
	}

	@Override
	public void onRefresh() {
		int i = this.$type;
		StatusTabsFragment fragment = this.this$0;
		switch (i) {
			case 0:
				fragment.refresh();
				return;
			default:
				fragment.refresh();
				return;
		}
	}

	public void configureTab(TabLayout.Tab tab, int i) {
		int i2 = this.$type;
		StatusTabsFragment this_run = this.this$0;
		switch (i2) {
			case 1: {
				// The position indexes tabTitles directly, so it must be within the list's bounds.
				CharSequence charSequence = (CharSequence) this_run.tabTitles.get(i);
				// A content description is set only when the tab has none and the title is not
				// empty, so an existing description is kept.
				if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(charSequence)) {
					tab.view.setContentDescription(charSequence);
				}
				// setText redraws the tab so that the new text shows.
				tab.setText(charSequence);
				return;
			}
			default: {
				// Same steps as case 1, so the result does not depend on $type.
				CharSequence charSequence = (CharSequence) this_run.tabTitles.get(i);
				if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(charSequence)) {
					tab.view.setContentDescription(charSequence);
				}
				tab.setText(charSequence);
				return;
			}
		}
	}
}
