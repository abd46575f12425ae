/*
 * Sets up the application process: it installs a helper as soon as the base context exists, then
 * onCreate loads native libraries and starts the SDK.
 */
package com.ixdelin.Runningzombies.egame;

import android.content.Context;
import android.util.Log;

import com.SyriTo.Ed_Sdk;
import com.LCSDK.TelephoneUtils;
import com.secneo.mmb.Helper;
import com.unicom.shield.UnicomApplicationWrapper;

public class StartApplication extends UnicomApplicationWrapper {

	@Override
	protected void attachBaseContext(Context paramContext)
	{
		super.attachBaseContext(paramContext);
		// This runs right after the base context is attached, before any onCreate code.
		Helper.install(this);
	}

	public void onCreate ()
	{
		// The provider type is read once before super.onCreate and again below, where a value of 1
		// adds a second native library.
		TelephoneUtils.getProvidersType(this); //读取运营商类型
		super.onCreate();
		Log.i("", "apple-进入StartApplication:onCreate函数");
		System.loadLibrary("gugame166");
		Log.i("", "apple-StartApplication:onCreate1");
		if (TelephoneUtils.getProvidersType(this) == 1){ //运营商类型为1时额外加载的so库
			System.loadLibrary("megjb");
		}
		// Both libraries are loaded before the SDK's onAppCreate runs.
		Ed_Sdk.onAppCreate(this);
		Log.i("", "apple-StartApplication:onCreate函数结束");
	}

}
