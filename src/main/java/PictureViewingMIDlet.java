/*
 * Starts the picture viewer: the MIDlet builds one canvas, which loads every picture when
 * constructed, and puts it on the device display whenever the application starts.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class PictureViewingMIDlet extends MIDlet
{
	Display display_of_this_midlet = Display.getDisplay(this);
	PictureViewingCanvas picture_viewing_canvas = new PictureViewingCanvas();

	protected void startApp() throws MIDletStateChangeException
	{
		// Starting again after a pause shows the same canvas, so the picture being viewed stays
		// the same.
		display_of_this_midlet.setCurrent(picture_viewing_canvas);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

}
