/*
 * Drives the game from its logo through the intro screen by tapping in game coordinates and
 * stepping 16 ms frames, then checks fields read by reflection through get. Each test starts a
 * fresh activity, and each exit comes back as Host.Exit instead of ending the run.
 */
package zaldenia.tr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.WindowManager;

import org.junit.Test;

public class IntroTest extends Riding {
	@Test
	public void logoFadesHoldsAndLeadsToTheIntroWithItsMusic() {
		start();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(3, game.GameMode);
		assertTrue(shadowOf((SoundPool) get("SndPool")).wasResourcePlayed(R.raw.logo));
		// 140 frames are 2240 ms, short of 50 frames (800 ms) plus the 1.5 s hold, 2300 ms, so the
		// mode has not moved on yet.
		frames(140); // 50 frames in, then 1.5 s held
		assertEquals(3, game.GameMode);
		assertTrue(until(INTRO, 100));
		assertEquals(R.raw.intro, game.GameMusicIdx);
		assertTrue(((MediaPlayer) get("Music")).isPlaying());
	}

	@Test
	public void playOpensStageSelect() {
		intro();
		tap(400, 330);
		assertEquals(STAGE_SEL, game.GameMode);
		assertEquals(R.raw.stagesel, game.GameMusicIdx);
	}

	@Test
	public void soundToggleStopsAndRestartsTheMusic() {
		intro();
		tap(630, 310);
		// With sound off there is no MediaPlayer at all, not a paused one.
		assertNull(get("Music"));
		assertFalse(get("bSound"));
		tap(630, 310);
		assertTrue(((MediaPlayer) get("Music")).isPlaying());
		assertEquals(R.raw.intro, game.GameMusicIdx);
	}

	@Test
	public void vibrationToggleSilencesEveryVibration() {
		intro();
		Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		tap(740, 310);
		tap(400, 330); // Play vibrates 30 ms when vibration is on
		assertEquals(STAGE_SEL, game.GameMode);
		assertEquals(0, shadowOf(vibe).getMilliseconds());

		// Back from stage select returns to the intro, and the frame lets the game act on it
		// before the toggle is tapped again.
		activity.onBackPressed();
		frames(1);
		tap(740, 310);
		tap(400, 330);
		assertEquals(30, shadowOf(vibe).getMilliseconds());
	}

	@Test
	public void privacyButtonOpensThePolicyPage() {
		intro();
		tap(650, 40);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://games.example/Privacy-Policy/", page.getDataString());
	}

	@Test
	public void exitAndBackEndTheProcess() {
		intro();
		// The Exit button and back on the intro both reach System.exit(0), which the host's trap
		// turns into Exit carrying that status.
		assertEquals(0, assertThrows(Exit.class, () -> tap(400, 400)).status);
		assertNull(get("Music"));
		assertEquals(0, assertThrows(Exit.class, () -> activity.onBackPressed()).status);
	}
}
