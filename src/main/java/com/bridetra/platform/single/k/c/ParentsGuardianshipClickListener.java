/*
 * Handles a tap on the guardianship option by opening the "parenturl" SDK setting in a web page,
 * re-reading the setting on each click. When the setting is null or empty, it shows a short toast
 * with the network-error string instead.
 */
package com.bridetra.platform.single.k.c;

import android.view.View;
import android.widget.Toast;

import com.bridetra.platform.single.util.ResourceUtil;
import com.bridetra.platform.single.util.SdkSettings;
import com.bridetra.platform.single.util.WebUtil;

class ParentsGuardianshipClickListener implements View.OnClickListener {
    final PayView owner;

    ParentsGuardianshipClickListener(PayView owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        String parentUrl = SdkSettings.load(this.owner.mContext).get("parenturl");
        // Null and empty both count as unset, so an empty address never reaches WebUtil.
        if(parentUrl != null && !parentUrl.equals("")) {
            WebUtil.openUrl(parentUrl, this.owner.mContext, "parents_guardianship");
        } else {
            Toast.makeText(this.owner.mContext, ResourceUtil.getString(this.owner.mContext, "dk_payment_yeepay_net_error"), Toast.LENGTH_SHORT).show();
        }

    }
}
