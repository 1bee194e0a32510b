// Stand-in for Minecraft's AccessibilityOnboardingScreen.
package net.minecraft;

public class class_8032 extends class_437 {
}
