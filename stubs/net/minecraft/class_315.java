// Stand-in for Minecraft's GameOptions.
package net.minecraft;

/**
 * Holds only three options; GameOptions holds many more.
 */
public class class_315 {
	private final class_7172<class_4065> narrator = new class_7172<>("narrator");
	final class_7172<Boolean> showSubtitles = new class_7172<>("showSubtitles");
	final class_7172<Boolean> autoJump = new class_7172<>("autoJump");

	public class_7172<class_4065> method_42476() {
		return narrator;
	}
}
