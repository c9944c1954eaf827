// Stand-in for ProtocolLib's com.comphenix.protocol.events.ListenerPriority (not the real library): what PingNachricht calls.
package com.comphenix.protocol.events;

public enum ListenerPriority {
	NORMAL
}
