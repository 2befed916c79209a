package zaldenia.tr;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import bayaba.engine.lib.GameObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.util.ReflectionHelpers;

/** The tests' steps through the game, on the host the start example uses. */
abstract class Riding extends Host {
	static final int PLAY = 1, STAGE_SEL = 2, INTRO = 0;

	void intro() {
		start();
		assertTrue(until(INTRO, 300));
	}

	/** From the intro: Play, then the stage place at (x, y), and waits for the stage. */
	void stage(int x, int y) {
		intro();
		tap(400, 330);
		tap(x, y);
		assertTrue(until(PLAY, 20));
	}

	/** Runs to the wall that holds the rider back, and holds Jump over it. */
	void overTheWall() {
		frames(160);
		hold(715, 390, 10);
	}

	/** The moves that take stage 0's layout, the same in every stage, to its clear. */
	void ride() {
		overTheWall();
		frames(40);
		tap(85, 390);
		frames(130);
		hold(715, 390, 6);
		frames(40);
	}

	<T> T get(String field) {
		return ReflectionHelpers.getField(game, field);
	}

	GameObject player() {
		return get("Player");
	}

	static File progress() {
		return new File(Environment.getExternalStorageDirectory(), "riding.dat");
	}

	static void save(byte[] data) throws IOException {
		Files.write(progress().toPath(), data);
	}

	/** A progress file with the first n stages opened. */
	static void opened(int n) throws IOException {
		byte[] data = new byte[100];
		for (int i = 0; i < n; i++) {
			data[i] = 1;
		}
		save(data);
	}
}
