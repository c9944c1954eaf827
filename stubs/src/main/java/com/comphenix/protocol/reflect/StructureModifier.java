// Stand-in for ProtocolLib's com.comphenix.protocol.reflect.StructureModifier (not the real library):
// the fields of one type in a packet, with what PingNachricht calls.
package com.comphenix.protocol.reflect;

import java.util.ArrayList;
import java.util.List;

public class StructureModifier<T> {
	private final List<T> values = new ArrayList<T>();

	public StructureModifier(Class<T> type, Object... fields) {
		for (Object field : fields) {
			if (type.isInstance(field)) {
				values.add(type.cast(field));
			}
		}
	}

	/** The fieldIndex-th field of this type. */
	public T read(int fieldIndex) {
		return values.get(fieldIndex);
	}
}
