// Stand-in for the social share dialog (the Facebook app and its servers can't be had here): see README.md.
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;

/** present() hands the caption and link to the Facebook app. */
public class FacebookDialog {
	public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	private final Activity mActivity;
	private final Intent mIntent;

	private FacebookDialog(Activity pActivity, Intent pIntent) {
		mActivity = pActivity;
		mIntent = pIntent;
	}

	/**
	 * Returns nothing here. The SDK's present returns a pending call.
	 */
	public void present() {
		mActivity.startActivity(mIntent);
	}

	public static class ShareDialogBuilder {
		private final Activity mActivity;
		private final Intent mIntent = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_PACKAGE).setType("text/plain");

		public ShareDialogBuilder(Activity pActivity) {
			mActivity = pActivity;
		}

		public ShareDialogBuilder setCaption(String pCaption) {
			mIntent.putExtra(Intent.EXTRA_TEXT, pCaption);
			return this;
		}

		public ShareDialogBuilder setApplicationName(String pName) {
			mIntent.putExtra("application_name", pName);
			return this;
		}

		public ShareDialogBuilder setLink(String pLink) {
			mIntent.putExtra("link", pLink);
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(mActivity, mIntent);
		}
	}
}
