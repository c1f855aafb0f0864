package jaldaza.fakeVoiceCall;

public class AudioItem
{
	public String path;
	public String title;

	/**
	 * Starts false; the play listener sets it and the stop listener clears it.
	 */
	Boolean playing = false;
}
