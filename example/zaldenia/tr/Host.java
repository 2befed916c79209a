package zaldenia.tr;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the host's part for TheRiding under Robolectric, as Android would and no more: calls the
 * renderer that TheRiding set on its GLView as the GL thread does, 16 ms of the host's clock a
 * frame; touches GLView in game coordinates; back, pause, resume and destroy go to the activity
 * and its controller. System.exit is thrown as Host.Exit instead of ending the host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	/** Thrown in place of System.exit, so the host goes on and can tell it happened. */
	public static class Exit extends SecurityException {
		public final int status;

		Exit(int status) {
			super("System.exit(" + status + ")");
			this.status = status;
		}
	}

	private static class ExitTrap extends SecurityManager {
		@Override
		public void checkExit(int status) {
			throw new Exit(status);
		}

		@Override
		public void checkPermission(Permission perm) {
		}
	}

	public ActivityController<TheRiding> controller;
	public TheRiding activity;
	public GLView view;
	public GameMain game;
	private GLSurfaceView.Renderer renderer;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
	private SecurityManager before;

	/** Starts the activity, then makes its surface: the logo loads. */
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		if (!(System.getSecurityManager() instanceof ExitTrap)) {
			before = System.getSecurityManager();
			System.setSecurityManager(new ExitTrap());
		}
		controller = Robolectric.buildActivity(TheRiding.class).setup();
		activity = controller.get();
		for (int i = 0; i < TheRiding.frameLayout.getChildCount(); i++) {
			if (TheRiding.frameLayout.getChildAt(i) instanceof GLView) {
				view = (GLView) TheRiding.frameLayout.getChildAt(i);
			}
		}
		game = view.gameMain;
		renderer = ReflectionHelpers.getField(view, "mRenderer");
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
	}

	@After
	public void restoreExit() {
		System.setSecurityManager(before);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			renderer.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Runs frames until the game is in that mode, for at most limit frames. */
	public boolean until(int mode, int limit) {
		for (int i = 0; i < limit && game.GameMode != mode; i++) {
			frames(1);
		}
		return game.GameMode == mode;
	}

	public void touch(int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, (x + 0.5f) / game.gInfo.ScalePx,
				(y + 0.5f) / game.gInfo.ScalePy, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/** Down, n frames, up; then a frame for the game to see the release. */
	public void hold(int x, int y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void tap(int x, int y) {
		hold(x, y, 1);
	}
}
