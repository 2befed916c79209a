/*
 * Stand-in for the bayaba 2D engine's ButtonObject, a screen-fixed object that takes touches.
 * click: 100 normal, 101 clicked (released on it after a press), 102 held, 103 toggled off.
 * type: 0 picture only, 1 toggle, 2 click, 3 hold. Its renderer draws nothing.
 */
package bayaba.engine.lib;

import javax.microedition.khronos.opengles.GL10;

public class ButtonObject extends GameObject {
	public int click = 100;
	private boolean pressed = false;

	public ButtonObject() {
		scroll = false;
	}

	public void SetButton(Sprite pat, int kind, int id, float px, float py, int mot) {
		SetObject(pat, kind, id, px, py, mot, 0);
		click = 100;
	}

	// The touch is in game coordinates; push is true for a press or a move, false for a release.
	public void CheckButton(GameInfo gInfo, boolean push, int tx, int ty) {
		if (!show || type == 0) {
			return;
		}
		boolean on = tx >= x1 && tx <= x2 && ty >= y1 && ty <= y2;

		if (push) {
			pressed = on;
			if (type != 1) {
				click = on ? 102 : (click == 102 ? 100 : click);
			}
			return;
		}

		if (on && pressed) {
			if (type == 1) {
				click = click == 103 ? 100 : 103;
				frame = click == 103 ? 1 : 0;
			} else if (type == 2) {
				click = 101;
			}
		}
		if (click == 102) {
			click = 100;
		}
		pressed = false;
	}

	public void ResetButton() {
		click = 100;
	}

	public void DrawSprite(GL10 gl, GameInfo gInfo, Sprite font) {
		DrawSprite(gInfo);
	}
}
