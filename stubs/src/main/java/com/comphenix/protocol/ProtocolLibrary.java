// Stand-in for ProtocolLib's com.comphenix.protocol.ProtocolLibrary (not the real library): what
// PingNachricht calls, and the setter through which the stand-in server hands in its protocol manager.
package com.comphenix.protocol;

public class ProtocolLibrary {
	private static ProtocolManager protocolManager;

	public static ProtocolManager getProtocolManager() {
		return protocolManager;
	}

	public static void setProtocolManager(ProtocolManager protocolManager) {
		ProtocolLibrary.protocolManager = protocolManager;
	}
}
