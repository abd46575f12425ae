/*
 * Handles a tap on the add-another-card option. Once three cards are bound it shows a tip dialog
 * and stops; otherwise it clears the card container and asks the owner to rebuild it.
 */
package com.bridetra.platform.single.k.b;

import android.view.View;

import com.bridetra.platform.single.k.c.TipDialog;

class LayoutOtherCreditOnClickListener implements View.OnClickListener {
    final DKQuickpayView owner;

    LayoutOtherCreditOnClickListener(DKQuickpayView owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if(this.owner.cardList.size() >= 3) {
            TipDialog.with(this.owner.context).show("温馨提示", "您最多能绑定3张卡", null, null, false, "DKQuickpayView.layoutOtherCreditOnClickListener");
        } else {
            // The keyboard is hidden through the first child view, so this must run before
            // removeAllViews detaches that view.
            this.owner.cardManager.hideKeyboard(this.owner.cardContainer.getChildAt(0));
            this.owner.cardContainer.removeAllViews();
            this.owner.refreshCards();
        }

    }
}
