package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Unity engine's player view: the engine itself is not part of this project. It
 * logs what the activity hands it, and prints and keeps every message sent to the game.
 */
public class UnityPlayer extends FrameLayout {
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	private final Bundle settings = new Bundle();

	public UnityPlayer(Context context) {
		super(context);
	}

	/**
	 * Unity hands this message to the engine; this stub only prints it and records it.
	 */
	public static void UnitySendMessage(String object, String method, String message) {
		String text = object + "." + method + "(" + message + ")";
		System.out.println("Unity <- " + text);
		messages.add(text);
	}

	public Bundle getSettings() {
		return settings;
	}

	public void pause() {
		Log.i("UnityPlayer", "pause");
	}

	public void resume() {
		Log.i("UnityPlayer", "resume");
	}

	public void quit() {
		Log.i("UnityPlayer", "quit");
	}

	public void configurationChanged(Configuration config) {
		Log.i("UnityPlayer", "configurationChanged " + config.orientation);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i("UnityPlayer", "windowFocusChanged " + hasFocus);
	}

	public boolean injectEvent(InputEvent event) {
		Log.i("UnityPlayer", "injectEvent " + event);
		return true;
	}
}
