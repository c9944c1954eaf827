// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketEvent (not the real library): what PingNachricht calls.
package com.comphenix.protocol.events;

public class PacketEvent {
	private final PacketContainer packet;

	public PacketEvent(PacketContainer packet) {
		this.packet = packet;
	}

	public PacketContainer getPacket() {
		return packet;
	}
}
