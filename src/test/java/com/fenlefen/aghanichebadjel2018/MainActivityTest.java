/*
 * Robolectric tests that drive MainActivity through clicks, list picks, seek-bar callbacks and
 * main-looper time, then check the shadow media player, the on-screen labels and the "Ads" log.
 * Before each test, Start.launch builds a fresh activity and captures its player in Start.player.
 * The helpers turn a track index into its stream through songs_urls, so row, track and stream
 * indices all line up.
 */
package com.fenlefen.aghanichebadjel2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reassigned in launch before every test, so no view or activity is carried over between
	 * tests.
	 */
	private MainActivity activity;
	private ListView lv;
	private SeekBar sb;

	@Before
	public void launch() {
		// Must run first: it installs the stream lengths and the create listener that fills
		// Start.player.
		activity = Start.launch();
		lv = activity.findViewById(R.id.lv);
		sb = activity.findViewById(R.id.seekBar);
	}

	@After
	public void close() {
		// backStopsPlaybackAndTheTimer destroys the activity itself, so it is only destroyed here
		// while still alive.
		if (!activity.isDestroyed()) {
			Start.controller.destroy();
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void press(int id) {
		activity.findViewById(id).performClick();
	}

	private void pick(int row) {
		// No row view is passed; the position and the id are both the row index.
		lv.performItemClick(null, row, row);
	}

	private void setLength(int track, int milliseconds) {
		// Must be called before the pick, so the player gets this length instead of the 2 to 5
		// minute default from Start.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.songs_urls[track]), new MediaInfo(milliseconds, 0));
	}

	private void assertPlaying(int track) {
		assertEquals(DataSource.toDataSource(activity.songs_urls[track]), Start.player.getDataSource());
		assertEquals(State.STARTED, Start.player.getState());
		assertEquals(activity.songs_name[track], text(R.id.name));
	}

	private int playIcon() {
		// Reads the drawable resource the play button's background was created from, to compare
		// with ic_media_play or ic_media_pause.
		return shadowOf(activity.findViewById(R.id.imageButton_play).getBackground()).getCreatedFromResId();
	}

	private List<String> adsLog() {
		// Only lines tagged "Ads", which the ad classes in stubs write.
		return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/**
	 * Advancing the main looper clock also advances the shadow player's playback position.
	 */
	private static void idle(long milliseconds) {
		ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
	}

	@Test
	public void startListsTheTracksAndRequestsAds() {
		ListAdapter rows = lv.getAdapter();
		// 76 rows, so tracks run 0 to 75, the bounds used by the wrap tests.
		assertEquals(76, rows.getCount());
		for (int i = 0; i < rows.getCount(); i++) {
			assertEquals(activity.songs_name[i], rows.getItem(i));
		}
		assertEquals("1. 01. Daour Elainine", ((TextView) rows.getView(0, null, lv).findViewById(R.id.tx)).getText());

		assertTrue(adsLog().contains("banner requested"));
		assertTrue(activity.mInterstitialAd.isLoaded());
		assertEquals("0:00", text(R.id.textViewCurrentTime));
	}

	@Test
	public void pickPlaysThatRowsStream() {
		setLength(5, 185000);
		pick(5);
		assertPlaying(5);
		// 185000 ms is 3 min 5 s, shown as "3:05".
		assertEquals("3:05", text(R.id.textViewDuration));
		assertEquals(185000, sb.getMax());
		assertEquals(android.R.drawable.ic_media_pause, playIcon());
		assertTrue(activity.updateSeekBar.isAlive());

		setLength(40, 3723000);
		pick(40);
		assertPlaying(40);
		// 3723000 ms is 1 h 2 min 3 s; hours and minutes are not zero-padded here.
		assertEquals("1:2:03", text(R.id.textViewDuration));
	}

	@Test
	public void nextWrapsFromTheLastToTheFirst() {
		pick(75);
		press(R.id.imageButton_next);
		assertPlaying(0);
		press(R.id.imageButton_next);
		assertPlaying(1);
	}

	@Test
	public void prevWrapsFromTheFirstToTheLast() {
		// With nothing picked, track 0 is current, so prev wraps to 75.
		press(R.id.imageButton_prev);
		assertPlaying(75);
		press(R.id.imageButton_prev);
		assertPlaying(74);
	}

	@Test
	public void playPausesAndResumes() {
		press(R.id.imageButton_play);
		assertPlaying(0);
		idle(5000);
		press(R.id.imageButton_play);
		assertEquals(State.PAUSED, Start.player.getState());
		assertEquals(android.R.drawable.ic_media_play, playIcon());
		int pausedAt = Start.player.getCurrentPositionRaw();
		// Five seconds of looper time moved the position at least 5000 ms before the pause.
		assertTrue(pausedAt >= 5000);
		idle(3000);
		press(R.id.imageButton_play);
		assertPlaying(0);
		// Three seconds idle while paused leave the position where it stopped.
		assertEquals(pausedAt, Start.player.getCurrentPositionRaw());
		assertEquals(android.R.drawable.ic_media_pause, playIcon());
	}

	@Test
	public void seekMovesPlayback() {
		pick(2);
		sb.setProgress(90000);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(sb).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(sb);
		listener.onStopTrackingTouch(sb);
		// Lets queued main-thread work run before the position is read.
		idle(0);
		assertEquals(90000, Start.player.getCurrentPositionRaw());
	}

	@Test
	public void progressFollowsThePlayingTrack() throws InterruptedException {
		// The track starts half a second after a timer tick, so the label read at the next tick
		// is the same whether the seek-bar thread polled just before it or not.
		idle(500);
		pick(0);
		idle(61000);
		// Real time for the seek-bar thread to poll the player; the looper clock alone doesn't run
		// it.
		Thread.sleep(1200);
		assertEquals(61000, sb.getProgress());
		idle(500);
		assertEquals("1:01", text(R.id.textViewCurrentTime));

		// The bar keeps following a later track once the first one has ended.
		idle(300000);
		Thread.sleep(1200);
		pick(1);
		idle(10000);
		Thread.sleep(1200);
		// Whole seconds only, so sub-second drift between the thread and the clock passes.
		assertEquals(10, sb.getProgress() / 1000);
	}

	@Test
	public void interstitialIsShownOnATrackChangeAndReloaded() {
		ShadowLog.clear();
		pick(0);
		List<String> log = adsLog();
		// The stub's show() calls onAdClosed at once, so all three lines are logged before pick
		// returns.
		assertEquals(3, log.size());
		assertEquals("interstitial shown", log.get(0));
		assertTrue(log.get(1).startsWith("interstitial requested"));
		assertTrue(log.get(2).startsWith("interstitial requested"));
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void backStopsPlaybackAndTheTimer() {
		pick(0);
		activity.onBackPressed();
		assertEquals(State.STOPPED, Start.player.getState());
		assertTrue(shadowOf(activity.timer).isCancelled());
		assertTrue(activity.isFinishing());

		Start.controller.destroy();
		// END means the player was released, not only stopped.
		assertEquals(State.END, Start.player.getState());
		assertFalse(activity.updateSeekBar.isAlive());
	}

	@Test
	public void aStreamThatCannotBeOpenedPlaysNothing() {
		// Makes opening track 3's stream throw, yet next still moves on to track 4.
		ShadowMediaPlayer.addException(DataSource.toDataSource(activity.songs_urls[3]), new IOException("unreachable"));
		pick(3);
		idle(0);
		assertFalse(Start.player.isReallyPlaying());
		press(R.id.imageButton_next);
		assertPlaying(4);
	}
}
