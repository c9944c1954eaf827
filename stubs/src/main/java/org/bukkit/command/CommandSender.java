// Stand-in for the Bukkit API's org.bukkit.command.CommandSender (not the real API): what PingNachricht calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
