// Stand-in for ProtocolLib's com.comphenix.protocol.wrappers.WrappedServerPing (not the real library):
// a server-list ping's answer, with what PingNachricht and the stand-in server call.
package com.comphenix.protocol.wrappers;

import java.util.ArrayList;
import java.util.List;

public class WrappedServerPing {
	private List<WrappedGameProfile> players = new ArrayList<WrappedGameProfile>();

	/** The player sample that the client shows. */
	public List<WrappedGameProfile> getPlayers() {
		// Live list here; ProtocolLib returns an immutable copy.
		return players;
	}

	public void setPlayers(Iterable<? extends WrappedGameProfile> playerSample) {
		players = new ArrayList<WrappedGameProfile>();
		for (WrappedGameProfile player : playerSample) {
			players.add(player);
		}
	}
}
