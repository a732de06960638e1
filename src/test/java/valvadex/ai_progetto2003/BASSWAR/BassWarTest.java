/*
 * Robolectric tests that drive the BassWar activity through the ActivityController built fresh in
 * start() before each test. The tests touch note buttons by calling their touch listeners
 * directly, click stop, and dispatch key events. After each action they check the MediaPlayer the
 * activity holds in its private field "mediaPlayer", the vibrator, the music stream volume and the
 * banner. The player is read again after every action because releases and stops swap in a new
 * object. Tests keep a reference to the old player to check that it ended.
 */
package valvadex.ai_progetto2003.BASSWAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.SOMA.SOMABanner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

/** The sound screen: its note buttons, stop, keys and ad banner. */
@RunWith(RobolectricTestRunner.class)
public class BassWarTest {
	/**
	 * Kept so tests can move the activity through pause, resume, stop and destroy after setup()
	 * has already run create, start and resume.
	 */
	private ActivityController<BassWar> controller;
	private BassWar activity;

	@Before
	public void start() {
		// Stands in for the device's decoder, which MediaPlayer.create asks about each sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(BassWar.class).setup();
		activity = controller.get();
	}

	/**
	 * Reflection returns whichever player the activity holds now, so a reference taken earlier
	 * goes stale after a note release or a stop.
	 */
	private MediaPlayer player() {
		return ReflectionHelpers.getField(activity, "mediaPlayer");
	}

	/**
	 * Calls the listener itself instead of dispatching through the view tree, and returns whether
	 * the listener consumed the event; the time and coordinates are all zero.
	 */
	private boolean touch(int id, int action) {
		View button = activity.findViewById(id);
		MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
		return shadowOf(button).getOnTouchListener().onTouch(button, event);
	}

	private int background(int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * Idling 50 ms first lets any earlier 50 ms vibration run out on the main looper, so
	 * isVibrating afterwards shows that this action vibrated again.
	 */
	private void assertVibrates(Runnable action) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		action.run();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
	}

	/**
	 * A repeat count of 0 marks a key's first down event and higher counts mark auto-repeats; the
	 * result is whether the activity consumed the key.
	 */
	private boolean key(int keyCode, int repeat) {
		return activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, repeat));
	}

	private void assertLooping(int sound) {
		assertTrue(player().isPlaying());
		assertTrue(player().isLooping());
		assertEquals(sound, shadowOf(player()).getSourceResId());
	}

	@Test
	public void eachNoteShowsItsPressAndReplacesThePlayingSoundOnRelease() {
		// The two arrays pair by index, so the note button at i must play the sound at i.
		int[] notes = {R.id.e, R.id.a, R.id.d, R.id.g};
		int[] sounds = {R.raw.e, R.raw.a, R.raw.d, R.raw.g};
		for (int i = 0; i < notes.length; i++) {
			int note = notes[i];
			// Taken before the press so that, from the second note on, the previous note's player
			// can be checked as released (END) once the new one plays.
			MediaPlayer before = player();
			assertTrue(touch(note, MotionEvent.ACTION_DOWN));
			assertEquals(R.drawable.transparent2, background(note));
			assertVibrates(() -> assertTrue(touch(note, MotionEvent.ACTION_UP)));
			assertEquals(R.drawable.transparent, background(note));
			assertLooping(sounds[i]);
			if (i > 0) {
				assertEquals(State.END, shadowOf(before).getState());
			}
		}
		// Moves and cancels are not consumed and change nothing, so the last released note, g,
		// still loops.
		assertFalse(touch(R.id.e, MotionEvent.ACTION_MOVE));
		assertFalse(touch(R.id.e, MotionEvent.ACTION_CANCEL));
		assertLooping(R.raw.g);
		MediaPlayer playing = player();
		// Pausing pauses the same player object and resuming restarts it looping; destroying the
		// activity finally releases it.
		controller.pause();
		assertEquals(State.PAUSED, shadowOf(playing).getState());
		controller.resume();
		assertLooping(R.raw.g);
		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(playing).getState());
	}

	@Test
	public void stopReleasesTheSoundAndLeavesAnIdlePlayer() {
		touch(R.id.a, MotionEvent.ACTION_UP);
		MediaPlayer playing = player();
		// The second stop runs on a player that is already idle, and it must still leave an idle
		// player rather than fail.
		for (int i = 0; i < 2; i++) {
			assertVibrates(() -> activity.findViewById(R.id.stop).performClick());
			assertEquals(State.IDLE, shadowOf(player()).getState());
		}
		assertEquals(State.END, shadowOf(playing).getState());
		assertNotSame(playing, player());
	}

	@Test
	public void backStopsTheSoundAndClosesOnlyOnItsFirstEvent() {
		touch(R.id.d, MotionEvent.ACTION_UP);
		MediaPlayer playing = player();
		// A device's player throws when it is used after its release.
		shadowOf(playing).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// A repeated back event (count 1) is consumed but ignored, so the sound keeps playing and
		// the activity stays open.
		assertTrue(key(KeyEvent.KEYCODE_BACK, 1));
		assertTrue(playing.isPlaying());
		assertFalse(activity.isFinishing());
		// With emulation on, a call on the player after its release would throw, so reaching END
		// and finishing means back released it last.
		assertTrue(key(KeyEvent.KEYCODE_BACK, 0));
		assertEquals(State.END, shadowOf(playing).getState());
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void volumeKeysStepTheMusicStreamAndEveryKeyIsConsumed() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting from 5 makes a one-step change visible in both directions.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP, 0));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN, 0));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Even a key the screen has no use for is consumed, and it does not close the activity.
		assertTrue(key(KeyEvent.KEYCODE_A, 0));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void bannerShowsItsColoursAndRefreshesOnlyInTheForeground() {
		SOMABanner banner = activity.findViewById(R.id.BannerView);
		assertEquals(Color.BLACK, ((ColorDrawable) banner.getBackground()).getColor());
		assertEquals(Color.GRAY, banner.getCurrentTextColor());
		// This reads the private field of the stub banner, so the check depends on that stub
		// keeping its field name.
		assertTrue(ReflectionHelpers.getField(banner, "autoRefresh"));
		controller.pause();
		assertFalse(ReflectionHelpers.getField(banner, "autoRefresh"));
		// The flag is back on after start alone, before any resume, and a later pause and resume
		// still leave it on.
		controller.stop().start();
		assertTrue(ReflectionHelpers.getField(banner, "autoRefresh"));
		controller.resume().pause().resume();
		assertTrue(ReflectionHelpers.getField(banner, "autoRefresh"));
	}
}
