package com.fenlefen.aghanichebadjel2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void launch() {
		activity = Start.launch();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startListsTheTracksAndRequestsAds() {
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		ListAdapter rows = lv.getAdapter();
		assertEquals(76, rows.getCount());
		for (int i = 0; i < rows.getCount(); i++) {
			assertEquals(activity.songs_name[i], rows.getItem(i));
		}
		assertEquals("1. 01. Daour Elainine", ((TextView) rows.getView(0, null, lv).findViewById(R.id.tx)).getText());

		assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.equals("banner requested")).count());
		assertTrue(activity.mInterstitialAd.isLoaded());
		assertEquals("0:00", text(R.id.textViewCurrentTime));
	}
}
