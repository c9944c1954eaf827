// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketContainer (not the real library):
// a packet's fields, with what PingNachricht calls.
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedServerPing;

public class PacketContainer {
	private final Object[] fields;

	public PacketContainer(Object... fields) {
		this.fields = fields;
	}

	public StructureModifier<WrappedServerPing> getServerPings() {
		return new StructureModifier<WrappedServerPing>(WrappedServerPing.class, fields);
	}
}
