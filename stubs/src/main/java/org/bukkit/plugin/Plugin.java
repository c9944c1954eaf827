// Stand-in for the Bukkit API's org.bukkit.plugin.Plugin (not the real API): what PingNachricht calls.
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();
}
