package zaldenia.tr;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

//*******************************************//
//*   [렌더러] 클래스                              //
//*******************************************//

/**
 * Runs GameMain on the GL thread: the GL goes to GameMain when the surface is created, and every
 * frame runs DoGame while holding mGL, the lock GLView's touches take.
 */
public class SurfaceClass implements GLSurfaceView.Renderer {
	private GameMain gameMain;

	public SurfaceClass(GameMain gameMain) {
		this.gameMain = gameMain;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gameMain.mGL = gl;
		gameMain.LoadLogoData();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (gameMain.mGL) {
			gameMain.DoGame();
		}
	}
}
