// Stand-in for the Bukkit API's org.bukkit.scheduler.BukkitScheduler (not the real API): what PingNachricht calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task on the server's main thread after delay ticks (20 a second); returns the task's id. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
