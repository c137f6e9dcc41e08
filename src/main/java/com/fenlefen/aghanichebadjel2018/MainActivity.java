/*
 * Streams a fixed list of remote audio tracks through one MediaPlayer, driven by a list,
 * previous/next/play buttons and a seek bar, with a banner ad and interstitial ads alongside. The
 * field counter is the shared index into three parallel arrays: songs_urls, songs_name and
 * songs_title. The list, next and prev handlers reset the player, set the URL at counter, prepare
 * it synchronously and start it; then they set the seek bar maximum and the duration label. A
 * background thread copies the playback position into currentPosition and the seek bar, and a
 * self-restarting one-second timer copies currentPosition into the time label. onDestroy stops the
 * thread and timer, then releases the player.
 */
package com.fenlefen.aghanichebadjel2018;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * The View.OnClickListener interface is met only by the empty onClick below; each button gets its
 * own anonymous listener inside onCreate.
 */
public class MainActivity extends Activity implements View.OnClickListener  {



	AudioManager audioManager;

	/**
	 * Created once in onCreate and reused for every track through reset(), so the seek bar thread
	 * and all handlers always talk to the same instance until onDestroy releases it.
	 */
	private MediaPlayer mediaPlayer;		//media player instance

	private TextView txt_song_title;
	/**
	 * Shows the title of the track at counter; every play, next, prev and list handler rewrites
	 * it.
	 */
	private TextView name;
	/**
	 * Duration in milliseconds of the track just prepared, rewritten after each start and
	 * formatted into the duration label.
	 */
	private int total;
	/**
	 * Progress and maximum are both in milliseconds, so a progress value can be passed straight to
	 * seekTo and a polled position straight to setProgress.
	 */
	SeekBar sb ;
	/**
	 * Self-restarting one-second timer that refreshes the current-time label; cancelled in
	 * onBackPressed and onDestroy.
	 */
	CountDownTimer timer;
	/**
	 * Read once when the polling thread begins and not updated on later track changes.
	 */
	public long totalDuration;
	/**
	 * Written by the polling thread every 500 ms and read on the main thread by the timer and the
	 * seek bar listener, so the label can lag the player by up to half a second.
	 */
	public int currentPosition;
	/**
	 * Started at most once, guarded by up, because a Thread cannot be restarted.
	 */
	Thread updateSeekBar;
    /**
     * Reloaded after every show and after every close, so a new ad is requested each time one is
     * used.
     */
    InterstitialAd mInterstitialAd;


	/**
	 * One slot per URL; onCreate overwrites each slot with the matching songs_name entry before
	 * the list is shown.
	 */
	public String[] songs_title ={ "","",""
			,"","","","","","","","","","","","",""
			,"","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","","","",""};


	/**
	 * Index i here is the track shown as songs_name[i]; counter, list positions and the next/prev
	 * wraparound all index into this array and use its length as the bound.
	 */
	final String[] songs_urls = {

			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/01.%20Daour%20Elainine.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/02.%20Tale3a%20L'Matchi.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/03.%20Maranich%20Mlih.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/04.%20Anti%20Sousset%20Gualbi.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/04.%20Talguete%20Ou%20Nedmete.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/05.%20Khourdji%20Men%20Hiati.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/06.%20Chhal%20Hadrou%20Fina.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/07.%20T'kadret%20Aliya.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/08.%20Mayasmahlich%20Wakti.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/09.Ki%20Dayrin%203iniha%20Ki%20Dayrin.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/10.rani%20fi%20halat%20hob.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Aliya%20Raha%20Mkhalta.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Ana%20Sghir%20And%20Waldia.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Anti%20Andek%20Wahed.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Bghate%20El%20Firma.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Bghatni%20LEdar.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Cha%20Dani%20Nrpondi%20(Duo%20Khaldoune).mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Cha%20Raki%20Dayretni.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Cheb%20Adjel%202017%20Ki%20Dayri02.natfar9o%20sayi%20barakat.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Chrab%20Erochi.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Coubili%20Ou%20Serbili.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Daha%20Moul%20TDI.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Dik%20L3rida.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Domage%20Nebghiha.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/El%20Bighiteha%20Sadet.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Eli%20Fort%20Fort.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Emen%20Rani%20Nebghik.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Galbi%20Achek.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Galbi%20Rah%20Yadrob.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Ghir%20Eddeua%20Eli%20Ndirhalek.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Ghir%20Ma%20Tebghini.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Had%20Zine%20Habelni.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Hami%20W%20Bezzaf%20Alia.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Hatili%20Nesker%20We%20Ma%20Nesshache.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Kdebt%20Ana%20W%20Golt%20Krahtha.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Khalouh%20Yasker.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Khalouni%20Ntartague%20Galbi.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Khtouni%20Wa%20Hanouni.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Ki%20Rani%20Nbalek%20(Duo).mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Loukane%20Ma%20Taatouhaliche.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Madir%20La%20makiyage%20La%20Lilenti.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Mahchmti%20Ma%20Seweli.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Malek%20Hakdha.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Mine%20Kounti%20Sghira.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Moul%20Taxi%20Ehkem%20Etrik%20Ou%20Ma%20Tseksiche.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/N%20jaya%20jai%20Wahdi.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Nafaka%20khalassetha.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Nergoud%20Retard.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Netferktou%20Saye%C3%A9%20Barakette.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Netmacha%20Ou%20Ntih.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Njik%20Lal%20Houma.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Ntia%20Akla.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Omri%20Ndjik%20Lel%20Houma.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Oudina%20Baouna.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Rani%20Fi%20Halet%20Houb%202016.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Rani%20Koul%20Youm%20Fi%20Larret.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Rani%20Netwahchek.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Rani%20Nsoufri.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Saif%20Rah.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Selama%20Selama.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Sidi%20Sidi.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Tbali%20Ala%20Damra.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Tebali%20Tebali.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Wach%20Bidi%20Aaamel.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Wlite%20Wilite.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/Yema%20Ana%20Endarite.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/alouli%20Ahrez%20Rohek%20Menha.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/charaki%20dayratni.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/cheb%20adjel%20duo%20chikh%20mazouzi%209sida%20mel%20kbaar.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/ghaloli.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/ghir%20dara%20li%20ndirhalak.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/hami%20wbezaf%203liya.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/katlatni%20Bel%20Promesse.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/kdabt%20ana%20wgolt%20krahtha.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/kirani%20nbanlak.mp3",
			"http://hibamp3.co/music/mp3/Music%20Rai%20Alger/Cheb-Adjel-2018/kont%20gadi%20falhawma.mp3"};

	/**
	 * Display labels handed to the list adapter, so a tapped row position is also the index of its
	 * URL in songs_urls.
	 */
	final  String[] songs_name = { "1. 01. Daour Elainine","2. 02. Tale3a L'Matchi","3. 03. Maranich Mlih"
			,"4. 04. Anti Sousset Gualbi","5. 04. Talguete Ou Nedmete","6. 05. Khourdji Men Hiati","7. 06. Chhal Hadrou Fina"
			,"8. 07. T'kadret Aliya","9. 08. Mayasmahlich Wakti","10. 09.Ki Dayrin 3iniha Ki Dayrin","11. 10.rani fi halat hob"

			,"12. Aliya Raha Mkhalta","13. Ana Sghir And Waldia","14. Anti Andek Wahed","15. Bghate El Firma","16. Bghatni LEdar"
			,"17. Cha Dani Nrpondi ","18. Cha Raki Dayretni","19. Cheb Adjel 2017 Ki "

			,"20. Chrab Erochi","21. Coubili Ou Serbili","22. Daha Moul TDI","23. Dik L3rida","24. Domage Nebghiha","25. El Bighiteha Sadet"
			,"26. Eli Fort Fort","27. Emen Rani Nebghik","28. Galbi Achek","29. Galbi Rah Yadrob","30. Ghir Eddeua Eli ","31. Ghir Ma Tebghini"
			,"32. Had Zine Habelni","33. Hami W Bezzaf Alia","34. Hatili Nesker We Ma ","35. Kdebt Ana W Golt Krahtha","36. Khalouh Yasker"

			,"37. Khalouni Ntartague Galbi","38. Khtouni Wa Hanouni","39. Ki Rani Nbalek (Duo)","40. Loukane Ma Taatouhaliche","41. Madir La makiyage La Lilenti"
			,"42. Mahchmti Ma Seweli","43. Malek Hakdha","44. Mine Kounti Sghira","45. Moul Taxi Ehkem Etrik ","46. N jaya jai Wahdi","47. Nafaka khalassetha"

			,"48. Nergoud Retard","49. Netferktou Saye\u00e9 Barakette","50. Netmacha Ou Ntih","51. Njik Lal Houma","52. Ntia Akla","53. Omri Ndjik Lel Houma"

			,"54. Oudina Baouna","55. Rani Fi Halet Houb 2016","56. Rani Koul Youm Fi Larret","57. Rani Netwahchek","58. Rani Nsoufri","59. Saif Rah"
			,"60. Selama Selama","61. Sidi Sidi","62. Tbali Ala Damra","63. Tebali Tebali","64. Wach Bidi Aaamel","65. Wlite Wilite","66. Yema Ana Endarite","67. alouli Ahrez Rohek Menha","68. charaki dayratni"
			,"69. cheb adjel duo chikh ","70. ghaloli","71. ghir dara li ndirhalak","72. hami wbezaf 3liya","73. katlatni Bel Promesse","74. kdabt ana wgolt krahtha","75. kirani nbanlak","76. kont gadi falhawma"

	};

	/**
	 * Index of the current track; starting at 0 means a play press before any selection loads the
	 * first URL.
	 */
	private int counter = 0;
	/**
	 * 1 until the polling thread has been started, 2 afterwards.
	 */
	private int up=1;

	/**
	 * Wires views, ads, the polling thread, the player, every listener and the timer in that
	 * order; no playback begins until the user taps a row or a button.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById call below, which would otherwise return null.
		setContentView(R.layout.main);

		ImageButton btn_prev = findViewById(R.id.imageButton_prev);
		ImageButton btn_next = findViewById(R.id.imageButton_next);
		final ImageButton btn_play = findViewById(R.id.imageButton_play);

		name = findViewById(R.id.name);

		final TextView textViewDuration = findViewById(R.id.textViewDuration);
		final TextView textViewCurrentTime = findViewById(R.id.textViewCurrentTime);
        
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once per activity creation; only the interstitial is reloaded
        // later.
        mAdView.loadAd(adRequest);


        //Initialize Interstial ads
        mInterstitialAd = new InterstitialAd(this);
        // The unit id has to be set before requestNewInterstitial calls loadAd.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
        requestNewInterstitial();
	
        // Prepare the AdListener for Interstitial Ads 
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });

		  sb=findViewById(R.id.seekBar);

			// Polls the player every 500 ms and moves the seek bar to the current position in
			// milliseconds. currentPosition is also read by the one-second timer below to fill the
			// current-time label. The loop follows every track until onDestroy interrupts it.
			updateSeekBar = new Thread(){
				@Override
				public void run() {
					// run() executes only after the first start(), which every caller issues after
					// mediaPlayer is created and started, so the player here is not null.
					totalDuration= mediaPlayer.getDuration();
					currentPosition= 0;
					// An interrupt while the loop is awake sets the flag tested here; an interrupt
					// during sleep is caught below instead.
					while(!isInterrupted()){
						try {
							sleep(500);
							currentPosition= mediaPlayer.getCurrentPosition();
							sb.setProgress(currentPosition);
						} catch (InterruptedException e) {
							// The interrupt from onDestroy usually lands during sleep, and
							// returning here ends the thread so that join in onDestroy can finish.
							return;
						}

					}}

			};

		//------------ List---------------//
		mediaPlayer = new MediaPlayer();
		// Sends playback to the music stream, which the device's media volume keys control.
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		ListView lv = findViewById(R.id.lv);

		for(int i = 0 ; i < songs_urls.length ; i++) {
			// Replacing the whole URL with the name gives songs_name[i], so songs_title[i] ends up
			// equal to songs_name[i]. songs_title must hold at least songs_urls.length entries, or
			// this loop throws ArrayIndexOutOfBoundsException.
			songs_title[i] = songs_urls[i].replace(songs_urls[i],songs_name[i]);
		}

		// Each songs_name entry is drawn into the view R.id.tx of layout R.layout.text_style,
		// keeping row position equal to array index.
		ListAdapter ayoubList = new ArrayAdapter<String>(this,R.layout.text_style, R.id.tx  , songs_name);
		lv.setAdapter(ayoubList);


		// No track is loaded yet at this point; each handler sets the real maximum after preparing
		// a track.
		sb.setMax(mediaPlayer.getDuration());

		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

				

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Seeks as soon as the thumb is touched, using the progress value at that moment.
				mediaPlayer.seekTo(seekBar.getProgress());


			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeks to where the thumb was released; the label then shows the last polled
				// position until the thread and timer catch up, within about a second.
				mediaPlayer.seekTo(seekBar.getProgress());
				textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));


			}});





		// Tapping a row plays that track at once and makes it the base for next and prev.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {








				// Storing the position lets next, prev and play continue from the tapped row.
				counter = position;
			  

				{
					try {
												

						// reset() returns the player to the idle state, which setDataSource
						// requires when a track is already loaded or playing.
						mediaPlayer.reset();
						mediaPlayer.setDataSource(songs_urls[position]);
						
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					try {
						// prepare() blocks until the stream is ready or throws; a failure is only
						// logged, and the calls below still run.
						mediaPlayer.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}


					// Switches the play button to the pause icon, matching the isPlaying check in
					// the play handler.
					btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
					mediaPlayer.start();
					// Matches the seek bar range to the new track, so that a progress of 60000
					// means one minute in.
					sb.setMax(mediaPlayer.getDuration());
					total=mediaPlayer.getDuration();
					// A duration of 245000 ms is shown as 4:05.
					textViewDuration.setText(milliSecondsToTimer(total));
					// A Thread can be started only once; a second start() throws
					// IllegalThreadStateException. up stays 1 until the first start and is then
					// set to 2, so later track changes and play presses skip this step.
					if(up==1) {
						updateSeekBar.start();
						up = 2;
					}

					name.setText(songs_title[position]);
                    // The ad is shown only if one has finished loading; otherwise playback goes on
                    // with no ad, and a new request is made only after a show or a close.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        requestNewInterstitial();
                    }
				}
			}
			});


		
		//NEXT BUTTON
		btn_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Advances unless counter is already the last index; from the last track it wraps
				// to index 0 in the else branch.
				if(counter<songs_urls.length-1)
				{
					counter++;
					try {
						// Exceptions from reset() are swallowed so that loading the next track is
						// still attempted.
						mediaPlayer.reset();
					} catch(Exception e) {
					}
						
					try {
						mediaPlayer.setDataSource(songs_urls[counter]);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					try {
						mediaPlayer.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					mediaPlayer.start();
					

					sb.setMax(mediaPlayer.getDuration());
					total=mediaPlayer.getDuration();
					textViewDuration.setText(milliSecondsToTimer(total));
				}
				else
				{
					// Wraparound: pressing next on the last track plays the first.
					counter=0;
					try {
						mediaPlayer.reset();
					} catch(Exception e) {
					}
					try {
						mediaPlayer.setDataSource(songs_urls[counter]);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					try {
						mediaPlayer.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					mediaPlayer.start();

					sb.setMax(mediaPlayer.getDuration());
					total=mediaPlayer.getDuration();
					textViewDuration.setText(milliSecondsToTimer(total));
				}
				// Both branches have started a track, so the icon always switches to pause here.
				btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
				if(up==1) {
					updateSeekBar.start();
					up = 2;
				}
				// counter is already the new index at this point, so the title matches the URL
				// just loaded.
				name.setText(songs_title[counter]);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
			}
		});
		
		
		//PREV BUTTON
				btn_prev.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Steps back unless counter is 0; from the first track it wraps to the
						// last index.
						if(counter>0)
						{
							counter=counter-1;
							try {
								mediaPlayer.reset();
							} catch(Exception e) {
							}

							try {
								mediaPlayer.setDataSource(songs_urls[counter]);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							mediaPlayer.start();

							sb.setMax(mediaPlayer.getDuration());
							total=mediaPlayer.getDuration();
							textViewDuration.setText(milliSecondsToTimer(total));
						}
						else
						{
							// With length n, pressing prev on index 0 sets counter to n - 1, the
							// last URL.
							counter=songs_urls.length-1;
							try {
								mediaPlayer.reset();
							} catch(Exception e) {
							}

							try {
								mediaPlayer.setDataSource(songs_urls[counter]);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							mediaPlayer.start();

							sb.setMax(mediaPlayer.getDuration());
							total=mediaPlayer.getDuration();
							textViewDuration.setText(milliSecondsToTimer(total));

						}
						
						// Same post-start steps as in the next handler: pause icon, a single
						// thread start, title and a possible ad.
						btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
						if(up==1) {
							updateSeekBar.start();
							up = 2;
						}
						name.setText(songs_title[counter]);

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            requestNewInterstitial();
                        }
					}
				});

				//PLAY BUTTON
				btn_play.setOnClickListener(new View.OnClickListener() {
					
					@SuppressWarnings("deprecation")
					@Override
					public void onClick(View arg0) {
						// Branches on isPlaying: a playing track is paused and the icon set to
						// play; otherwise the URL at counter is set, prepared and started.
						if(mediaPlayer.isPlaying())
						{
							btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
							mediaPlayer.pause();
						}
						else 
						{

							btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);

							try {
								mediaPlayer.setDataSource(songs_urls[counter]);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							mediaPlayer.start();


							// Resets the range and duration label just as the track-changing
							// handlers do after a start.
							sb.setMax(mediaPlayer.getDuration());
							total=mediaPlayer.getDuration();
							textViewDuration.setText(milliSecondsToTimer(total));
							// The same once-only guard as in the list click, next and prev, since
							// any of them may be the first to start playback.
							if(up==1) {
								updateSeekBar.start();
								up = 2;
							}
						}

						// Runs in both branches, so the title is rewritten on pause as well as on
						// play.
						name.setText(songs_title[counter]);

						
						//This Is Call Intersitial Function For View Ads
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            requestNewInterstitial();
                    }
				}
				});
				


		// Ticks once at the start and then finishes after one second; since onFinish restarts it,
		// the label updates about once a second on the main thread for the activity's life.
		timer = new CountDownTimer(1000, 1000) {
			public void onTick(long millisUntilFinished) {

				// Formats the position last polled by the seek bar thread, which stays 0 until
				// that thread starts.
				textViewCurrentTime.setText(milliSecondsToTimer(currentPosition ));

			}

			public void onFinish() {
				// Restarting from onFinish forms the endless loop; only cancel() in onBackPressed
				// or onDestroy stops it.
				timer.start();
			}
		};

		timer.start();



	}

	/**
	 * Body is empty; the buttons are served by the anonymous listeners set up in onCreate.
	 */
	public void onClick(View v) {

	}

	/**
	 * Formats milliseconds as [h:]m:ss, with the hours shown only when non-zero and the minutes
	 * never zero-padded: 3725000 gives hours 1, remainder 125000, minutes 2, seconds 5, so
	 * "1:2:05"; 245000 gives "4:05".
	 */
	public String milliSecondsToTimer(long milliseconds){
		String finalTimerString = "";
		String secondsString = "";

		int hours = (int)( milliseconds / (1000*60*60));
		// The remainder after whole hours is cast to int first, then divided by 60000 to get whole
		// minutes.
		int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
		// A value of -1 truncates to 0 hours, 0 minutes and 0 seconds, giving "0:00".
		int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
		if(hours > 0){
			finalTimerString = hours + ":";
		}

		// Only seconds are padded to two digits, so 5 becomes "05".
		if(seconds < 10){
			secondsString = "0" + seconds;
		}else{
			secondsString = "" + seconds;}

		finalTimerString = finalTimerString + minutes + ":" + secondsString;
		return finalTimerString;
	}

	//Implemented to stop the audio Files after back
	@Override
	public void onBackPressed(){
		// Stops playback before the activity finishes; the timer is cancelled too so that it stops
		// writing to the label.
		mediaPlayer.stop();
		timer.cancel();
		super.onBackPressed();

	}

	// Ends the seek-bar thread and the timer and frees the player, so that none outlives the
	// activity. The thread is joined so that it no longer reads the player once it is released.
	@Override
	protected void onDestroy() {
		// If no track was ever played the thread was never started; interrupt then has no effect
		// and join returns at once.
		updateSeekBar.interrupt();
		try {
			updateSeekBar.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		timer.cancel();
		// Released only after the thread has ended and the timer is cancelled, so neither touches
		// the player after this.
		mediaPlayer.release();
		super.onDestroy();
	}

    /**
     * Builds a request with a test-device entry and starts loading it into the interstitial; it is
     * called at startup, after each close and after each show.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


}
