/*
 * Shows the given waiting dialog and hands it to SDK_Jd.closeDialogAfter60s to be closed later.
 */
package com.LCSDK;

import android.app.ProgressDialog;

import com.SyriTo.SDK_Jd;

public class ParamTool {

	/**
	 * 弹出等待框，60s后自动关闭
	 */
	public static void showLoadingDialog(ProgressDialog loadingDialog) {
		loadingDialog.show();
		SDK_Jd.closeDialogAfter60s(loadingDialog);
	}
}
