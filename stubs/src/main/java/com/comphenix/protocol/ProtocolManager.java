// Stand-in for ProtocolLib's com.comphenix.protocol.ProtocolManager (not the real library): what PingNachricht calls.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketListener;

public interface ProtocolManager {
	void addPacketListener(PacketListener listener);
}
