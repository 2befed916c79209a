/*
 * Plays stage 0 through the game's own loop: the rider moves forward by itself each frame, while
 * Jump at (715, 390) and Boost at (85, 390) take it past items, the wall, slopes and the pit.
 * Private GameMain methods such as DamagePlayer and CalcPoint are called by reflection to test the
 * hit and scoring rules directly. Positions are asserted exactly, so a change to speeds, tile rows
 * or the layout shows up here.
 */
package zaldenia.tr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import bayaba.engine.lib.GameObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PlayTest extends Riding {
	private boolean shown(String text) {
		return this.<GameObject>get(text).show;
	}

	private void hit() {
		ReflectionHelpers.callInstanceMethod(game, "DamagePlayer");
	}

	@Test
	public void riderRunsJumpsBoostsAndScores() {
		stage(120, 150);
		assertEquals(3, game.LifeCount);
		assertEquals(1, game.BoostCount);
		frames(160);
		// heart +1 life, shell 100, star 100, stone 50, small heart 1000, tree -1 life, boost item
		assertEquals(1250, game.Score);
		assertEquals(3, game.LifeCount);
		assertEquals(2, game.BoostCount);
		assertEquals(880, player().x, 0); // held back by the wall

		hold(715, 390, 10);
		// y grows downwards, so a value under 576 means the jump lifted the rider.
		assertTrue(player().y < 576);
		frames(40);
		assertTrue(player().x > 1000);
		tap(85, 390);
		assertEquals(1, game.BoostCount);
		assertTrue(this.<GameObject>get("BoostShield").show);
		frames(130); // past the box and the spike behind the shield
		assertEquals(3, game.LifeCount);
		assertEquals(2700, game.Score);
	}

	@Test
	public void aSecondFingerPressesTheButtonUnderIt() {
		stage(120, 150);
		frames(160); // held back by the wall
		touch(MotionEvent.ACTION_DOWN, 400, 200); // the first finger on no button
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		ids[1].id = 1;
		at[0].x = 400.5f / game.gInfo.ScalePx;
		at[0].y = 200.5f / game.gInfo.ScalePy;
		at[1].x = 715.5f / game.gInfo.ScalePx; // the second on Jump
		at[1].y = 390.5f / game.gInfo.ScalePy;
		// Pointer index 1 goes in the action's index bits, so this is the second finger landing
		// while the first stays on an empty spot; Jump must follow the pressed pointer's
		// coordinates, not pointer 0's.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		frames(10);
		assertTrue(player().y < 576);
	}

	@Test
	public void livesUnderZeroShowGameOverAndTheStageRestartsAfter3s() {
		stage(120, 150);
		frames(60); // past the heart
		// With zero lives the next hit takes the count to -1, which is what shows Game Over.
		game.LifeCount = 0;
		while (!shown("GameOverTxt")) { // runs into the tree
			frames(1);
		}
		assertEquals(-1, game.LifeCount);
		// 180 frames are 2880 ms, still under 3 s; the ten after reach 3040 ms, and the stage
		// restarts with full lives.
		frames(180);
		assertTrue(shown("GameOverTxt"));
		frames(10);
		assertEquals(3, game.LifeCount);
		assertTrue(player().x < 250); // back at the start
		assertFalse(shown("GameOverTxt"));
	}

	@Test
	public void fallingIntoThePitIsGameOver() {
		stage(120, 150);
		overTheWall();
		frames(300);
		assertTrue(shown("GameOverTxt"));
		assertTrue(player().y >= 608 + 80);
	}

	@Test
	public void stageClearSavesPointsOpensTheNextStageAndATouchStartsIt() throws Exception {
		stage(120, 150);
		ride();
		assertTrue(shown("StageClearTxt"));
		byte[] saved = Files.readAllBytes(progress().toPath());
		assertEquals(100, saved.length);
		// Byte 0 holds stage 0's points, 3 for 2 items left by CalcPoint's table, and byte 1 set
		// to 1 opens stage 1; the file has 100 bytes, one per stage.
		assertArrayEquals(new byte[] { 3, 1, 0 }, Arrays.copyOf(saved, 3)); // 2 of 13 items left
		tap(400, 240);
		assertEquals(PLAY, game.GameMode);
		assertEquals(1, (int) get("nPlayingStage"));
		assertEquals(0, game.Score);
		assertEquals(552, player().y, 0); // stage 1's start
	}

	@Test
	public void clearingStage49ReturnsToStageSelectOnTheLastCategory() throws Exception {
		opened(50);
		// opened(50) makes stage 49, tab 4 place 9, the last stage that can be chosen.
		stage(680, 290); // place 9 of category 4
		assertEquals(49, (int) get("nPlayingStage"));
		ride();
		assertTrue(shown("AllClearTxt"));
		assertFalse(shown("StageClearTxt"));
		assertEquals(3, Files.readAllBytes(progress().toPath())[49]);
		tap(400, 240);
		assertEquals(STAGE_SEL, game.GameMode);
		assertEquals(4, (int) get("nDrawCategory"));
	}

	@Test
	public void backInPlayAndInStageSelectReturnsToTheIntro() {
		stage(120, 150);
		activity.onBackPressed();
		frames(1);
		assertEquals(INTRO, game.GameMode);
		tap(400, 330);
		activity.onBackPressed();
		frames(1);
		assertEquals(INTRO, game.GameMode);
		assertEquals(R.raw.intro, game.GameMusicIdx);
	}

	@Test
	public void pauseStopsTheMusicAndResumeRestoresTheMode() {
		stage(120, 150);
		frames(5);
		controller.pause();
		// Pause switches to its own mode and leaves no music player; resume puts back the mode
		// from before.
		assertEquals(6, game.GameMode);
		assertNull(get("Music"));
		float x = player().x;
		frames(10);
		assertEquals(x, player().x, 0);
		controller.resume();
		assertEquals(PLAY, game.GameMode);
		frames(1);
		// One frame after resume moves the rider its usual 5 units, so the paused frames moved it
		// none.
		assertEquals(x + 5, player().x, 0);
	}

	@Test
	public void hitsAreIgnoredFor800msAfterAHitAndWhileBoosting() {
		stage(120, 150);
		frames(160); // held at the wall, nothing else near
		hit();
		hit();
		assertEquals(2, game.LifeCount);
		assertTrue(shown("Oops"));
		// Hits are ignored for 800 ms, 50 frames: after 49 frames (784 ms) a hit does nothing,
		// after 51 (816 ms) it costs a life.
		frames(49);
		hit();
		assertEquals(2, game.LifeCount);
		frames(2);
		assertFalse(shown("Oops"));
		hit();
		assertEquals(1, game.LifeCount);

		frames(51);
		// A one-frame hold on Boost starts boosting, and a hit during it costs no life.
		hold(85, 390, 1);
		hit();
		assertEquals(1, game.LifeCount);
	}

	@Test
	public void pointsFollowTheShareOfItemsLeft() {
		stage(120, 150);
		ArrayList<GameObject> fore = get("Fore");
		ArrayList<GameObject> items = new ArrayList<GameObject>();
		for (GameObject o : fore) {
			if (o.type == 20 || o.type == 21 || o.type == 22 || o.type == 24 || o.type == 25 || o.type == 26
					|| o.type == 27 || o.type >= 50 && o.type <= 700) {
				items.add(o);
			}
		}
		assertEquals(13, items.size());
		int[] points = { 4, 4, 3, 2, 2, 2, 1 }; // for 0..6 of 13 left
		for (int left = 0; left < points.length; left++) {
			for (int i = 0; i < items.size(); i++) {
				// The first left items stay shown and the rest are hidden, as if collected.
				items.get(i).show = i < left;
			}
			assertEquals("left " + left, points[left], (int) ReflectionHelpers.callInstanceMethod(game, "CalcPoint"));
		}
		fore.clear();
		assertEquals(1, (int) ReflectionHelpers.callInstanceMethod(game, "CalcPoint"));
	}

	@Test
	public void slopeStepsDownAndTheSlowZoneSlows() {
		stage(120, 150);
		overTheWall();
		frames(75);
		assertEquals(544, player().y, 0); // on top of the raised block
		while (player().x < 1376) {
			frames(1);
		}
		// 544 to 576 is one 32-unit tile row: the slope steps the rider down without starting a
		// fall, so jump stays 0.
		assertEquals(576, player().y, 0); // one row down, with no fall
		assertEquals(0, player().jump);
		while (player().x < 1420) {
			frames(1);
		}
		float x = player().x;
		frames(1);
		// Past x 1420 the slow zone cuts the step from 5 to 4 units a frame.
		assertEquals(x + 4, player().x, 0);
	}

	@Test
	public void updraftLiftsAFallAndThePortalCarriesTheRiderOn() {
		stage(120, 150);
		overTheWall();
		frames(30);
		assertTrue(player().y < 576 - 100); // higher than a jump goes: the updraft lifted its fall
		while (player().x < 1740) {
			frames(1);
		}
		frames(8);
		assertFalse(player().show);
		int hidden = 0;
		for (; !player().show; hidden++) {
			frames(1);
		}
		assertTrue(hidden >= 20); // 400 ms after the portal last touched it
		assertEquals(1960 + 10, player().x, 0); // at the way out

	}
}
