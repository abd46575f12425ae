/*
 * Hides the soft keyboard that belongs to a card panel's window, before that panel is replaced.
 */
package com.bridetra.platform.single.k.b;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 银行卡面板
 */
class CardManager {

	/**
	 * 收起将被替换的面板的软键盘
	 */
	void hideKeyboard(View panel) {
		InputMethodManager imm = (InputMethodManager) panel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(panel.getWindowToken(), 0);
	}
}
