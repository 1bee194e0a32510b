// Stand-in for Minecraft's SimpleOption.
package net.minecraft;

public class class_7172<T> {
	private final String key;

	/**
	 * Takes only a key, unlike SimpleOption.
	 */
	public class_7172(String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return key;
	}
}
