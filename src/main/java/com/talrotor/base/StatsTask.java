package com.talrotor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.Map;

/**
 * Stores the stats it is given, off the UI thread, in the "STATS" preferences of the Context it
 * is given: "level<N>_attempts" and "level<N>_time" for every level in them.
 */
public class StatsTask extends AsyncTask<Object, Void, Void>
{
	public static final String STATSPREFS = "STATS";

	@Override
	protected Void doInBackground(Object... params)
	{
		// params must hold a Stats and then a Context; other types throw ClassCastException.
		Stats stats = (Stats) params[0];
		Context context = (Context) params[1];
		SharedPreferences.Editor editor = context.getSharedPreferences(STATSPREFS, Context.MODE_PRIVATE).edit();
		for (Map.Entry<Integer, long[]> level : stats.getLevels().entrySet())
		{
			editor.putLong("level" + level.getKey() + "_attempts", level.getValue()[0]);
			editor.putLong("level" + level.getKey() + "_time", level.getValue()[1]);
		}
		// commit writes synchronously, which blocks only this background thread.
		editor.commit();
		return null;
	}
}
