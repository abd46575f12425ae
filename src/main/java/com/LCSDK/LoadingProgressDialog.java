/*
 * A spinner dialog with a processing message that stays open when the user taps outside it.
 */
package com.LCSDK;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 转圈圈
 */
public class LoadingProgressDialog extends ProgressDialog {

	public LoadingProgressDialog(Activity activity) {
		super(activity);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);
		setMessage("处理中...");
		setCanceledOnTouchOutside(false);
	}
}
