package jaldaza.fakeVoiceCall;

public class AudioItem
{
	public String path;
	public String title;

	/**
	 * Starts false; the play listener sets it, and the stop listener or the next play clears it.
	 */
	Boolean playing = false;
}
