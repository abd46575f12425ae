/*
 * Keeps the application context set at app start and makes blocking GET requests to server_url
 * plus a path, returning the body as UTF-8 text or "" on any failure.
 */
package com.SyriTo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ixdelin.Runningzombies.egame.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Ed_Sdk {
	/**
	 * Must be set by onAppCreate before request runs; otherwise the failure is caught and request
	 * returns "".
	 */
	public static Context context;

	public static void onAppCreate(Application application) {
		Log.i("", "apple-Ed_Sdk:onAppCreate");
		context = application.getApplicationContext();
	}

	/**
	 * 请求运营服务器(server_url + path)，在调用线程上执行；失败时返回""
	 */
	public static String request(String path) {
		try {
			URL url = new URL(context.getString(R.string.server_url) + path);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Connecting and each read are bounded by 10 seconds, so a dead server yields ""
			// instead of hanging.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Throwable e) {
			Log.i("", "apple-请求" + path + "异常=" + e);
			return "";
		}
	}
}
