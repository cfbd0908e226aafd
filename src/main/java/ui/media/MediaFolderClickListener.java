/*
 * Click listener for StatusTabsFragment that asks FolderAccess for access to a folder through one
 * of the fragment's launchers. Type 0 uses the status folder with folderLauncher, and any other
 * type uses the business folder with businessFolderLauncher.
 */
package ui.media;

import access.FolderAccess;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import paths.StatusUris;

public final class MediaFolderClickListener implements View.OnClickListener {
	public final int $type;
	public final StatusTabsFragment this$0;

	public MediaFolderClickListener(StatusTabsFragment fragment, int i) {
		this.$type = i;
		this.this$0 = fragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.$type;
		StatusTabsFragment fragment = this.this$0;
		switch (i) {
			case 0: {
				FragmentActivity activity = fragment.requireActivity();
				Uri uri = StatusUris.legacyUri;
				// SDK 30 and later use the current folder Uri; older releases use the legacy one.
				Uri uri2 = Build.VERSION.SDK_INT >= 30 ? StatusUris.currentUri : StatusUris.legacyUri;
				FolderAccess.request(activity, fragment.folderLauncher, uri2);
				return;
			}
			default: {
				FragmentActivity activity = fragment.requireActivity();
				Uri uri3 = StatusUris.legacyUri;
				// The business folder likewise has separate Uris for SDK 30 and later and for
				// older releases.
				Uri uri4 = Build.VERSION.SDK_INT >= 30 ? StatusUris.businessUri : StatusUris.businessLegacyUri;
				FolderAccess.request(activity, fragment.businessFolderLauncher, uri4);
				return;
			}
		}
	}
}
