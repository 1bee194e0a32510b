// Stand-in for Minecraft's AccessibilityOptionsScreen.
package net.minecraft;

public class class_4189 {
	public static class_7172<?>[] method_41839(class_315 options) {
		// Minecraft's list holds more options than these three.
		return new class_7172<?>[] { options.showSubtitles, options.method_42476(), options.autoJump };
	}
}
