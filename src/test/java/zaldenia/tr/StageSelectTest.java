/*
 * Checks stage select: the category tabs, the locks drawn from the progress file, and the delay
 * before a chosen stage starts, each test beginning from a fresh activity through intro().
 */
package zaldenia.tr;

import static org.junit.Assert.assertEquals;

import bayaba.engine.lib.GameObject;

import java.util.ArrayList;

import org.junit.Test;

public class StageSelectTest extends Riding {
	private int category() {
		return get("nDrawCategory");
	}

	private GameObject fore(int i) {
		return this.<ArrayList<GameObject>>get("Fore").get(i);
	}

	@Test
	public void categoryTabReloadsThatCategoryAfter300ms() {
		intro();
		tap(400, 330);
		tap(400, 420); // the third tab
		// The tap's own two frames plus 15 are 272 ms, under 300, so the old category still shows;
		// five more reach 352 ms.
		frames(15);
		assertEquals(0, category());
		frames(5);
		assertEquals(2, category());
		assertEquals(0, (int) fore(12).frame);
		assertEquals(1, (int) fore(10).frame);
	}

	@Test
	public void lockedStageDoesNothingAndAnOpenedOneStartsAfter200ms() {
		intro();
		tap(400, 330);
		tap(260, 150); // stage 0-1 is locked
		frames(20);
		assertEquals(STAGE_SEL, game.GameMode);

		tap(120, 150);
		assertEquals(true, fore(15).show); // the loading popup
		// Two tap frames plus ten are 192 ms, short of 200; five more make 272 ms, and the stage
		// starts.
		frames(10);
		assertEquals(STAGE_SEL, game.GameMode);
		frames(5);
		assertEquals(PLAY, game.GameMode);
		assertEquals(0, (int) get("nPlayingStage"));
	}

	@Test
	public void progressFileReadAtStartOpensItsStages() throws Exception {
		// Nonzero bytes here open stages 0 to 2, read when start() runs in intro().
		save(new byte[] { 4, 2, 1 });
		intro();
		tap(400, 330);
		frames(1);
		assertEquals(0, fore(2).motion); // a button
		assertEquals(1, fore(3).motion); // a lock
		tap(400, 150);
		assertEquals(true, until(PLAY, 20));
		assertEquals(2, (int) get("nPlayingStage"));
	}

	@Test
	public void emptyProgressFileLeavesStageZeroOpen() throws Exception {
		save(new byte[0]);
		stage(120, 150);
		assertEquals(0, (int) get("nPlayingStage"));
	}

	@Test
	public void playOpensTheCategoryThatTheOpenedStagesReach() throws Exception {
		// n opened stages reach index n - 1, whose tab is (n - 1) / 10: 10 gives 0, 11 gives 1.
		int[][] cases = { { 10, 0 }, { 11, 1 }, { 21, 2 }, { 31, 3 }, { 41, 4 } };
		for (int[] c : cases) {
			opened(c[0]);
			intro();
			tap(400, 330);
			assertEquals("opened " + c[0], c[1], category());
			// Tearing the activity down lets the next case's start() build a new one that reads
			// the new file.
			controller.pause().stop().destroy();
		}
	}
}
