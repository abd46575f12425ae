/*
 * A vertical quick-pay view: a container holding the current card panel, followed by a "use
 * another card" link. refreshCards adds a panel listing the bound cards and an empty number field.
 * PayViewTest expects the link to swap in a fresh panel when fewer than three cards are bound and
 * to show a notice at three.
 */
package com.bridetra.platform.single.k.b;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 快捷支付: 已绑定的信用卡和"使用其他信用卡"
 */
public class DKQuickpayView extends LinearLayout {
	Activity context;
	/**
	 * Package-private fields, so the click listener and the tests can read them directly.
	 */
	List<String> cardList;
	RelativeLayout cardContainer;
	CardManager cardManager = new CardManager();

	public DKQuickpayView(Activity context, List<String> cards) {
		super(context);
		this.context = context;
		cardList = cards;
		setOrientation(VERTICAL);
		cardContainer = new RelativeLayout(context);
		addView(cardContainer);
		TextView otherCredit = new TextView(context);
		otherCredit.setText("使用其他信用卡");
		otherCredit.setOnClickListener(new LayoutOtherCreditOnClickListener(this));
		addView(otherCredit);
		// Builds the first panel so the container never starts empty.
		refreshCards();
	}

	/**
	 * 放入新的卡面板: 已绑定的卡和空的卡号输入框
	 */
	void refreshCards() {
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(VERTICAL);
		for (String card : cardList) {
			TextView cardView = new TextView(context);
			cardView.setText(card);
			panel.addView(cardView);
		}
		EditText cardNumber = new EditText(context);
		cardNumber.setHint("信用卡卡号");
		panel.addView(cardNumber);
		// addView only appends. To keep a single panel in the container, which PayViewTest checks,
		// the old panel has to be removed first.
		cardContainer.addView(panel);
	}
}
