package com.talrotor.base;

import java.util.Map;
import java.util.TreeMap;

/**
 * Per-level results of the rounds won: for each level the attempts and the time of its latest win.
 * A StatsTask stores them.
 */
public class Stats
{
	private final Map<Integer, long[]> levels = new TreeMap<Integer, long[]>();

	public synchronized void saveLevel(int level, int attempts, long time)
	{
		// A later win of the same level replaces its earlier entry.
		levels.put(level, new long[] {attempts, time});
	}

	/**
	 * A copy, so a background store can read it while rounds go on.
	 */
	public synchronized Map<Integer, long[]> getLevels()
	{
		// The arrays are shared with the copy, which holds because saveLevel always stores a new
		// array.
		return new TreeMap<Integer, long[]>(levels);
	}
}
