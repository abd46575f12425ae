/*
 * Builds and shows a one-button alert for each call through with(...).show(...), and logs the
 * message under the given tag.
 */
package com.bridetra.platform.single.k.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

/**
 * 提示框
 */
public class TipDialog {
	private final Context context;

	private TipDialog(Context context) {
		this.context = context;
	}

	public static TipDialog with(Context context) {
		return new TipDialog(context);
	}

	public TipDialog show(String title, String message, String buttonText, final View.OnClickListener listener,
			boolean cancelable, String tag) {
		Log.i(tag, message);
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
				.setPositiveButton(buttonText == null ? "确定" : buttonText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							// Adapts the dialog click to a View click by passing the positive
							// button. A null listener leaves the button simply closing the dialog.
							listener.onClick(((AlertDialog) dialog).getButton(which));
						}
					}
				}).show();
		// Returns this for chaining; the dialog itself isn't kept.
		return this;
	}
}
