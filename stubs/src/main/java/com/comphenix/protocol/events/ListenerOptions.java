// Stand-in for ProtocolLib's com.comphenix.protocol.events.ListenerOptions (not the real library): what PingNachricht calls.
package com.comphenix.protocol.events;

public enum ListenerOptions {
	ASYNC
}
