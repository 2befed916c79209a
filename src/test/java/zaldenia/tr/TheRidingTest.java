/*
 * Checks that the first ad load clears firstAd and moves the ad view to frameLayout's last child,
 * above the GLView at index 0.
 */
package zaldenia.tr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TheRidingTest extends Riding {
	@Test
	public void firstLoadedAdIsBroughtToTheTop() {
		TheRiding.firstAd = true;
		start();
		assertFalse(TheRiding.firstAd);
		int last = TheRiding.frameLayout.getChildCount() - 1;
		assertSame(TheRiding.adView, TheRiding.frameLayout.getChildAt(last));
		assertTrue(TheRiding.frameLayout.getChildAt(0) instanceof GLView);
	}
}
