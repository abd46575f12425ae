/*
 * The payment screen: the quick-pay view stacked above a parental guardianship link. The tests
 * reach both by child index 0 and 1, so the order matters.
 */
package com.bridetra.platform.single.k.c;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetra.platform.single.k.b.DKQuickpayView;

import java.util.List;

/**
 * 支付界面: 快捷支付和家长监护链接
 */
public class PayView extends LinearLayout {
	Context mContext;

	public PayView(Activity context, List<String> cards) {
		super(context);
		mContext = context;
		setOrientation(VERTICAL);
		addView(new DKQuickpayView(context, cards));
		TextView parents = new TextView(context);
		parents.setText("家长监护");
		// PayViewTest expects this to open the manifest's parenturl, or to show a network-failure
		// toast when that key is missing.
		parents.setOnClickListener(new ParentsGuardianshipClickListener(this));
		addView(parents);
	}
}
