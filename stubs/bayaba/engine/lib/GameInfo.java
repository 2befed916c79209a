/*
 * Stand-in for the bayaba 2D engine's GameInfo: the game's screen size and its scale to the real
 * one, the scroll, the tile map, project loading and collision. A project file holds one object a
 * line: "pattern type x y motion [frame]".
 */
package bayaba.engine.lib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class GameInfo {
	public int ScreenX, ScreenY;
	public int ScreenXsize, ScreenYsize;
	public float ScalePx = 1, ScalePy = 1;
	public float ScrollX, ScrollY;
	public Tile TileData = new Tile();

	public GameInfo(int x, int y) {
		ScreenX = x;
		ScreenY = y;
	}

	// Game size over real size, so a touch in real pixels times the scale is in game coordinates.
	public void SetScale() {
		ScalePx = (float) ScreenX / ScreenXsize;
		ScalePy = (float) ScreenY / ScreenYsize;
	}

	public int LoadProject(Context context, String file, Sprite[] pattern, GameObject[] obj) {
		int total = 0;
		for (String line : Sprite.ReadAsset(context, file)) {
			String[] v = line.trim().split("\\s+");
			if (v.length < 5) {
				continue;
			}
			obj[total] = new GameObject();
			obj[total].SetObject(pattern[Integer.parseInt(v[0])], Integer.parseInt(v[1]), 0,
					Integer.parseInt(v[2]), Integer.parseInt(v[3]), Integer.parseInt(v[4]),
					v.length > 5 ? Integer.parseInt(v[5]) : 0);
			total++;
		}
		return total;
	}

	public int LoadProject(GL10 gl, Context context, String file, Sprite[] pattern, GameObject[] obj) {
		return LoadProject(context, file, pattern, obj);
	}

	// Whether a's rectangle, grown by mx and my on each side (negative shrinks), meets b's.
	public boolean CrashCheck(GameObject a, GameObject b, int mx, int my) {
		return a.x1 - mx < b.x2 && a.x2 + mx > b.x1 && a.y1 - my < b.y2 && a.y2 + my > b.y1;
	}
}
