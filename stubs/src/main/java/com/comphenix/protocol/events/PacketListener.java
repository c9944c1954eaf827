// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketListener (not the real library):
// what PingNachricht overrides, and the packet types that the stand-in server hands it.
package com.comphenix.protocol.events;

import java.util.Set;

import com.comphenix.protocol.PacketType;

public interface PacketListener {
	void onPacketSending(PacketEvent event);

	Set<PacketType> getSendingTypes();
}
