// Stand-in for the Bukkit API's org.bukkit.entity.Player (not the real API): a CommandSender.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
