// Stand-in for Minecraft's NarratorMode.
package net.minecraft;

public enum class_4065 {
	ALL
}
