/*
 * Stand-in for the bayaba 2D engine's GameObject: a sprite motion at a position, with its
 * rectangle (x1, y1, x2, y2: the motion's shape around the position, in screen coordinates), its
 * animation frame, scale, and the jump and fall over the tile map. y is the object's feet for
 * JumpProc. Its renderer draws nothing.
 */
package bayaba.engine.lib;

public class GameObject {
	Sprite pattern = new Sprite();
	public int type, motion;
	public float x, y, frame;
	public float x1, y1, x2, y2;
	public boolean show = true, dead = false, scroll = true;
	public int move, jump, effect, current;
	public float power, direct, trans = 1, scalex = 1, scaley = 1;
	public int zx, zy;
	public long atimer;

	public void SetObject(Sprite pat, int kind, int id, float px, float py, int mot, int frm) {
		pattern = pat;
		type = kind;
		x = px;
		y = py;
		motion = mot;
		frame = frm;
		show = true;
		dead = false;
		move = 0;
		trans = 1;
		scalex = scaley = 1;
		SetRect(0, 0);
	}

	private void SetRect(float sx, float sy) {
		int[] s = pattern.Shape(motion);
		float cx = x + s[3] - sx, cy = y + s[4] - sy;
		x1 = cx - s[1] * scalex / 2;
		x2 = cx + s[1] * scalex / 2;
		y1 = cy - s[2] * scaley / 2;
		y2 = cy + s[2] * scaley / 2;
	}

	public void PutSprite(GameInfo gInfo) {
		if (scroll) {
			SetRect(gInfo.ScrollX, gInfo.ScrollY);
		} else {
			SetRect(0, 0);
		}
	}

	public void DrawSprite(GameInfo gInfo) {
		PutSprite(gInfo);
	}

	public void AddFrameLoop(float add) {
		frame += add;
		if (frame >= pattern.Frames(motion)) {
			frame = 0;
		}
	}

	public void AddFrame(float add) {
		frame += add;
		if (frame >= pattern.Frames(motion)) {
			frame = pattern.Frames(motion) - 1;
			dead = true;
		}
	}

	public void SetZoom(GameInfo gInfo, float sx, float sy) {
		scalex = sx;
		scaley = sy;
	}

	public void Zoom(GameInfo gInfo, float sx, float sy) {
		scalex += sx;
		scaley += sy;
	}

	public void MovebyAngle(GameInfo gInfo, float angle, float speed) {
		x += (float) Math.cos(Math.toRadians(angle)) * speed;
		y += (float) Math.sin(Math.toRadians(angle)) * speed;
	}

	// Rises by power/100 while power lasts, then falls until the feet meet a tile that is not empty;
	// on the ground, an empty tile under the feet starts a fall.
	public void JumpProc(int gravity, GameInfo gInfo) {
		Tile map = gInfo.TileData;
		if (jump == 0) {
			if (map.GetAttr((int) x / map.TileX, (int) y / map.TileY) == 0) {
				jump = 1;
				power = 0;
			}
			return;
		}
		y -= power / 100;
		power -= gravity;
		int row = (int) y / map.TileY;
		if (power < 0 && map.GetAttr((int) x / map.TileX, row) != 0) {
			y = row * map.TileY;
			jump = 0;
			power = 0;
		}
	}
}
