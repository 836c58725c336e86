package com.fendaro.activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;

/**
 * The start: runs GameActivity under Robolectric and reads commands from standard input, one a
 * line, until "quit" or the end of input: "tap X Y" (game units, y up), "back", "wait S" (seconds
 * of real time) and "prefs". After each it prints the scene with its visible texts and sprites.
 */
@RunWith(GameTestRunner.class)
public class GameLauncher {
    public static void main(final String[] pArgs) {
        // Running the class through JUnitCore lets play() run under GameTestRunner.
        final Result result = new JUnitCore().run(GameLauncher.class);
        for (final Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The status is 1 if play() failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        final GameHost host = GameHost.start();
        // The first scene is printed before any command.
        System.out.print(host.describe());
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            // A blank line splits to one empty word and gets the help text; a tap or wait without
            // its numbers throws and ends play().
            final String[] words = line.trim().split("\\s+");
            System.out.println("> " + line.trim());
            switch (words[0]) {
                case "tap":
                    host.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    host.waitReal(Double.parseDouble(words[1]));
                    break;
                case "prefs":
                    System.out.println("prefs " + host.prefs());
                    break;
                default:
                    System.out.println("commands: tap X Y, back, wait S, prefs, quit");
                    // continue skips printing the scene after the help text.
                    continue;
            }
            System.out.print(host.describe());
        }
    }
}
