// Stand-in for Minecraft's text-to-speech library.
package com.mojang.text2speech;

public interface Narrator {
	void say(String msg, boolean interrupt, float volume);
	void clear();
	boolean active();
	void destroy();
}
