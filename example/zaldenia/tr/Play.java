package zaldenia.tr;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts The Riding and plays the commands of the file that -Dplay names, one a line:
 * frames N, tap X Y, hold X Y N, back, pause, resume, destroy, start (X Y in the game's 800x480).
 * After each it prints the game's mode, score, lives and boosts, and any page the game opened.
 */
public class Play extends Host {
	@Test
	public void play() {
		List<String> commands;
		try {
			commands = Files.readAllLines(Paths.get(System.getProperty("play", "")));
		} catch (IOException | java.nio.file.InvalidPathException e) {
			System.out.println("usage: mvn -q test -Dtest=Play -Dplay=FILE   (FILE: frames N | tap X Y | hold X Y N"
					+ " | back | pause | resume | destroy | start, one a line)");
			return;
		}
		ShadowLog.stream = System.out;
		start();
		for (String line : commands) {
			String[] c = line.trim().split("\\s+");
			if (c[0].isEmpty() || c[0].startsWith("#")) {
				continue;
			}
			try {
				switch (c[0]) {
					case "frames": frames(Integer.parseInt(c[1])); break;
					case "tap": tap(Integer.parseInt(c[1]), Integer.parseInt(c[2])); break;
					case "hold": hold(Integer.parseInt(c[1]), Integer.parseInt(c[2]), Integer.parseInt(c[3])); break;
					case "back": activity.onBackPressed(); break;
					case "pause": controller.pause(); break;
					case "resume": controller.resume(); break;
					case "destroy": controller.pause().stop().destroy(); break;
					case "start": start(); break;
					default: System.out.println("unknown command: " + line); continue;
				}
			} catch (Exit exit) {
				System.out.println("> " + line + "  =>  the game ended the process: " + exit.getMessage());
				return;
			}
			Intent opened = shadowOf(activity).getNextStartedActivity();
			System.out.println("> " + line + "  =>  GameMode " + game.GameMode + ", Score " + game.Score
					+ ", LifeCount " + game.LifeCount + ", BoostCount " + game.BoostCount
					+ (opened == null ? "" : ", opened " + opened.getAction() + " " + opened.getData()));
		}
	}
}
