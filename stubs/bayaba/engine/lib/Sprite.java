/*
 * Stand-in for the bayaba 2D engine's Sprite (the engine is not served by any registry). It reads a
 * plain sprite file from the assets, one line per motion: "frames width height [dx dy]", one solid
 * shape per motion with its centre offset from the object's position. It draws nothing.
 */
package bayaba.engine.lib;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Sprite {
	// One row per motion: frames, width, height, dx, dy.
	int[][] motions = new int[0][];

	public void LoadSprite(GL10 gl, Context context, String file) {
		ArrayList<int[]> rows = new ArrayList<int[]>();
		for (String line : ReadAsset(context, file)) {
			String[] v = line.trim().split("\\s+");
			int[] m = new int[5];
			for (int i = 0; i < v.length && i < 5; i++) {
				m[i] = Integer.parseInt(v[i]);
			}
			rows.add(m);
		}
		motions = rows.toArray(new int[0][]);
	}

	public void PutAniReal(GameInfo gInfo, int x, int y, int motion, int frame) {
		// The stand-in's renderer draws nothing.
	}

	int Frames(int motion) {
		return motion < motions.length ? motions[motion][0] : 1;
	}

	int[] Shape(int motion) {
		return motion < motions.length ? motions[motion] : new int[5];
	}

	static ArrayList<String> ReadAsset(Context context, String file) {
		ArrayList<String> lines = new ArrayList<String>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(file)))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				lines.add(line);
			}
		} catch (IOException e) {
			throw new RuntimeException("asset " + file, e);
		}
		return lines;
	}
}
