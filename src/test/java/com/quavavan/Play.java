package com.quavavan;

import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric from the lines of the file named by -Dinput
 * ("tap X Y" in camera coordinates, "wait SECONDS", "back") and prints the screen after each.
 * Without input it runs from the splash to the title screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		String input = System.getProperty("input");
		// With no input file the run waits 4 s, which reaches the title screen.
		List<String> lines = input == null || input.isEmpty() ? Arrays.asList("wait 4") : Files.readAllLines(Paths.get(input));
		Driver driver = new Driver();
		System.out.print(driver.screen());
		for (String line : lines) {
			// Blank lines and lines starting with # are skipped and not echoed.
			if (line.trim().isEmpty() || line.trim().startsWith("#"))
				continue;
			System.out.println("> " + line);
			driver.run(line);
			System.out.print(driver.screen());
			// This prints every activity that the line started, not only the first.
			for (Intent intent = driver.started(); intent != null; intent = driver.started()) {
				System.out.println("  started: " + describe(intent));
				// A chooser holds its target under EXTRA_INTENT, so that target is printed too.
				Intent wrapped = intent.getParcelableExtra(Intent.EXTRA_INTENT);
				if (wrapped != null)
					System.out.println("  wrapping: " + describe(wrapped));
			}
			if (driver.activity.isFinishing())
				System.out.println("  finishing");
		}
	}

	/** The intent as Android prints it, with its data in full and its extras. */
	private static String describe(Intent pIntent) {
		return pIntent + (pIntent.getDataString() == null ? "" : " data " + pIntent.getDataString()) + (pIntent.getExtras() == null ? "" : " extras " + pIntent.getExtras());
	}
}
