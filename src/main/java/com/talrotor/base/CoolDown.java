package com.talrotor.base;

import java.util.Timer;
import java.util.TimerTask;

public class CoolDown 
{
	// singleton instance
	private static CoolDown instance = null;
	
	/**
	 * Milliseconds; a new value takes effect from the next cooldown started.
	 */
	private long delay = 10;//default delay is 10 milliseconds
	private Timer timer = new Timer();
	private volatile boolean valid = true;
	
	// private constructor
	private CoolDown() {}
	
	/**
	 * Lazy creation is not synchronized, so calls from two threads at once can create two
	 * instances.
	 */
	public static CoolDown sharedCoolDown()
	{
		if (instance == null)
		{
			// lazy singleton creation
			instance = new CoolDown();
		}
		return instance;
	}
	
	public void setCooldownDelay(long t){delay = t;}
	
	/**
	 * Returns true at most once per delay window. Each true starts a timer task that sets valid
	 * back after the delay, so calls in between return false.
	 */
	public synchronized boolean checkValidity()
	{
		if (valid)
		{ // cooled down: start a new cooldown
			valid = false;
			Task task = new Task();
			timer.schedule(task, delay);
			
			return true; // valid
		}
		return false; // invalid
	}

	// task to run after elapsed delay time
	class Task extends TimerTask
	{
	    @Override
	    public void run()
	    {
	    	// Runs on the Timer's own thread, while valid is read on the caller's thread.
	    	valid = true;
	    }
	}

}
