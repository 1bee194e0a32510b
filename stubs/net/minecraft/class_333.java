// Stand-in for Minecraft's NarratorManager.
package net.minecraft;

public class class_333 {
}
