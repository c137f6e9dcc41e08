// The start. Android starts this app by its launcher activity; here Robolectric is the host, and its
// MediaPlayer stands in for the device's media stack and for the track server, which isn't reached:
// each stream gets a length of its own. Not a test: the README's start command runs it, and it prints
// what the screen shows once the timer has ticked. The tests set the player up through it too.
package com.fenlefen.aghanichebadjel2018;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Start {

	static final DataSource NO_SOURCE = DataSource.toDataSource("");

	/**
	 * The player of the activity launched last.
	 */
	static ShadowMediaPlayer player;

	/**
	 * Drives the lifecycle of the activity launched last.
	 */
	static ActivityController<MainActivity> controller;

	/**
	 * Launches MainActivity as Android does. Each stream lasts 2 to 5 minutes, unless
	 * ShadowMediaPlayer.addMediaInfo gives it a length first. A new player answers as on a device:
	 * idle, with a length of 0, where Robolectric's would throw; once the activity is created it
	 * acts as a device does in a wrong state.
	 */
	static MainActivity launch() {
		ShadowMediaPlayer.addMediaInfo(NO_SOURCE, new MediaInfo(0, 0));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(120000 + Math.floorMod(source.hashCode(), 180000), 0));
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
			shadow.setInvalidStateBehavior(InvalidStateBehavior.SILENT);
			shadow.doSetDataSource(NO_SOURCE);
			player = shadow;
		});
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		player.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		return activity;
	}

	@Test
	public void start() {
		MainActivity activity = launch();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			System.out.println("[ads] " + item.msg);
		}
		System.out.println("title: " + ((TextView) activity.findViewById(R.id.name)).getText());
		System.out.println("time: " + ((TextView) activity.findViewById(R.id.textViewCurrentTime)).getText()
				+ " / " + ((TextView) activity.findViewById(R.id.textViewDuration)).getText());
		ListAdapter rows = ((ListView) activity.findViewById(R.id.lv)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println(rows.getItem(i));
		}
	}
}
