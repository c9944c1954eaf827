// Stand-in for the Bukkit API's org.bukkit.Bukkit (not the real API): what PingNachricht calls,
// and the setter through which the stand-in server hands in its scheduler.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static BukkitScheduler scheduler;

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static void setScheduler(BukkitScheduler scheduler) {
		Bukkit.scheduler = scheduler;
	}
}
