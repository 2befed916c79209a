/*
 * Stand-in for the bayaba 2D engine's Tile map. A map file's first line is "columns rows", then one
 * line per row from the top with one digit per column, the tile's attribute (0 empty, 1 solid,
 * 2..9 slope); rows or cells left out are 0.
 */
package bayaba.engine.lib;

import android.content.Context;

import java.util.ArrayList;

public class Tile {
	public int TileX = 32, TileY = 32;
	public int MaxX, MaxY;
	private int[][] attr = new int[0][0];

	public void LoadMap(Context context, String file) {
		ArrayList<String> lines = Sprite.ReadAsset(context, file);
		String[] size = lines.get(0).trim().split("\\s+");
		int columns = Integer.parseInt(size[0]);
		int rows = Integer.parseInt(size[1]);

		attr = new int[rows][columns];
		for (int y = 0; y < rows && y + 1 < lines.size(); y++) {
			String row = lines.get(y + 1);
			for (int x = 0; x < columns && x < row.length(); x++) {
				attr[y][x] = Character.isDigit(row.charAt(x)) ? row.charAt(x) - '0' : 0;
			}
		}
		MaxX = columns * TileX;
		MaxY = rows * TileY;
	}

	public int GetAttr(int x, int y) {
		if (y < 0 || y >= attr.length || x < 0 || x >= attr[y].length) {
			return 0;
		}
		return attr[y][x];
	}
}
