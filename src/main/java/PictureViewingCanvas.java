import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class PictureViewingCanvas extends Canvas
{
	int index_of_current_picture = 0; // starts off by showing first picture in the collection
	String[] picture_file_names =
	{
			"/marilyn_by_warhol.png",
			"/nicole_kidman.png",
			"/terminator2.png",
			"/kate_winslet.png",
			"/scanned_leave.png"
	};
	
	/**
	 * One slot per file name, in the same order; a slot stays null when its file cannot be loaded.
	 */
	Image[]		pictures_to_be_shown	= new Image[picture_file_names.length];
	public PictureViewingCanvas()
	{
		for(int i=0; i< picture_file_names.length; i++)
			try
			{
				// Paths starting with a slash are looked up from the root of the application's
				// resources.
				pictures_to_be_shown[i] = Image.createImage(picture_file_names[i]);
			}
			catch (IOException ignore)
			{
				System.out.print("\n Image object not created .... " + " " + picture_file_names[i]);
			}
	}
	
	protected void paint(Graphics g)
	{
		g.setColor(255,255,255); // paint the background white
		g.fillRect(0, 0, getWidth(), getHeight());
		
		if(pictures_to_be_shown[index_of_current_picture] != null) // a picture that could not be loaded leaves the screen white
			g.drawImage(pictures_to_be_shown[index_of_current_picture], 2, 0, Graphics.TOP | Graphics.LEFT);
	}
	
	public void keyPressed(int keycode)
	{
		// Game actions map device-specific key codes to directions; any other key matches no case
		// and only repaints.
		switch( getGameAction(keycode))
		{
			case UP:		// fall through to the next case label
			case LEFT:		// move to the previous image; and if it was the first guy, move to the last one
							if(index_of_current_picture > 0)
								index_of_current_picture--;
							else
								index_of_current_picture = pictures_to_be_shown.length-1;
							break;
			case DOWN:		// fall through to the next case label
			case RIGHT:		// move to the next image; and if it was the last one, move to the first guy
							if(index_of_current_picture  < (pictures_to_be_shown.length -1))
								index_of_current_picture++;
							else
								index_of_current_picture = 0;
							break;
		}
		
		repaint();
	}
}
