// Stand-in for ProtocolLib's com.comphenix.protocol.PacketType (not the real library): the one packet
// type that PingNachricht listens to.
package com.comphenix.protocol;

public class PacketType {
	public static class Status {
		public static class Server {
			/** The server's answer to a server-list ping. */
			public static final PacketType OUT_SERVER_INFO = new PacketType();
		}
	}
}
