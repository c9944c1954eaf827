// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketAdapter (not the real library): what PingNachricht calls.
package com.comphenix.protocol.events;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter implements PacketListener {
	private final Set<PacketType> sendingTypes = new HashSet<PacketType>();

	/**
	 * Keeps only the types; ProtocolLib's adapter also stores plug-in and priority.
	 */
	public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, Iterable<? extends PacketType> types, ListenerOptions... options) {
		for (PacketType type : types) {
			sendingTypes.add(type);
		}
	}

	public void onPacketSending(PacketEvent event) {
	}

	public Set<PacketType> getSendingTypes() {
		return sendingTypes;
	}
}
