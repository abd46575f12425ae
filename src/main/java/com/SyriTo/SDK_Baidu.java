/*
 * Passes resume and pause to Baidu statistics, and asks for confirmation before quitting the game.
 */
package com.SyriTo;

import android.app.Activity;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.bridetra.platform.single.k.c.TipDialog;

public class SDK_Baidu {

	public static void onResume(Activity activity) {
		StatService.onResume(activity);
	}

	public static void onPause(Activity activity) {
		StatService.onPause(activity);
	}

	public static void exitGame(final Activity activity) {
		TipDialog.with(activity).show("提示", "确定要退出游戏吗?", "退出", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.finish();
				// finish only schedules teardown; System.exit then ends the whole process.
				System.exit(0);
			}
		}, true, "SDK_Baidu.exitGame");
	}
}
