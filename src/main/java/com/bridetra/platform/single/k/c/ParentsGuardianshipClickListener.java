package com.bridetra.platform.single.k.c;

import android.view.View;
import android.widget.Toast;

import com.bridetra.platform.single.util.P;
import com.bridetra.platform.single.util.S;
import com.bridetra.platform.single.util.i;

class ParentsGuardianshipClickListener implements View.OnClickListener {
    final PayView owner;

    ParentsGuardianshipClickListener(PayView owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        String parentUrl = S.a(this.owner.mContext).a("parenturl");
        // A null or empty URL stored under "parenturl" falls through to the error toast rather
        // than opening a blank page.
        if(parentUrl != null && !parentUrl.equals("")) {
            i.a(parentUrl, this.owner.mContext, "parents_guardianship");
        } else {
            Toast.makeText(this.owner.mContext, P.d(this.owner.mContext, "dk_payment_yeepay_net_error"), Toast.LENGTH_SHORT).show();
        }

    }
}
