// Stand-in for ProtocolLib's com.comphenix.protocol.wrappers.WrappedGameProfile (not the real library):
// a profile in a ping's player list, with what PingNachricht and the stand-in server call.
package com.comphenix.protocol.wrappers;

public class WrappedGameProfile {
	private final String name;

	/** The id is not shown in the player list, so it is not kept. */
	public WrappedGameProfile(String id, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
