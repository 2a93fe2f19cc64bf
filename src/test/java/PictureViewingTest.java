/*
 * Runs the picture viewer MIDlet once in a headless emulator, drives its canvas with key presses
 * and checks which placeholder picture is on screen by reading pixels of the device display. All
 * tests share one canvas, so each test sets the current index to 0 before pressing keys.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

// The MIDlet starts once for all tests, so the start test must run first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PictureViewingTest
{
	// The flat colours of the five placeholder pictures, in the canvas's order.
	static final int[] colours = {0xFF0000, 0x00A000, 0x0000FF, 0xFFC800, 0x800080};
	static PictureViewingCanvas canvas;

	@BeforeClass
	public static void start_the_phone()
	{
		// Loading the MIDlet with the system class loader puts it in the same loader as this test,
		// which the cast below needs.
		Headless.main(new String[] {"--appclassloader", "system", "PictureViewingMIDlet"});
		canvas = ((PictureViewingMIDlet) MIDletBridge.getCurrentMIDlet()).picture_viewing_canvas;
	}

	static int screen(int x, int y)
	{
		int[] rgb = new int[1];
		DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage().getRGB(rgb, 0, 1, x, y, 1, 1);
		// Masking drops the alpha byte so the value can be compared with the 24-bit colours.
		return rgb[0] & 0xFFFFFF;
	}

	// Waits, a bounded time, until the screen shows the picture, then checks it and the white beside it.
	static void shows(int picture) throws InterruptedException
	{
		int colour = 0;
		// At most 100 tries with 50 ms sleeps bound the wait to about five seconds.
		for (int tries = 0; tries < 100 && colour != colours[picture]; tries++)
		{
			canvas.serviceRepaints();
			try
			{
				// Until the display image exists this throws, which leaves colour unchanged so the
				// loop tries again.
				colour = screen(60, 60);
			}
			catch (NullPointerException not_painted_yet)
			{
			}
			Thread.sleep(50);
		}
		assertEquals(colours[picture], colour);
		assertEquals(0xFFFFFF, screen(150, 60));
	}

	static void press(int game_action)
	{
		canvas.keyPressed(canvas.getKeyCode(game_action));
	}

	@Test
	public void at_start_the_first_picture_shows() throws Exception
	{
		shows(0);
	}

	@Test
	public void right_and_down_go_to_the_next_and_wrap_to_the_first() throws Exception
	{
		canvas.index_of_current_picture = 0;
		press(Canvas.RIGHT);
		shows(1);
		press(Canvas.DOWN);
		shows(2);
		press(Canvas.RIGHT);
		press(Canvas.RIGHT);
		// From index 2, two steps reach 4, and the next DOWN wraps to 0 of the five pictures.
		shows(4);
		press(Canvas.DOWN);
		shows(0);
	}

	@Test
	public void left_and_up_go_to_the_previous_and_wrap_to_the_last() throws Exception
	{
		canvas.index_of_current_picture = 0;
		press(Canvas.LEFT);
		shows(4);
		press(Canvas.UP);
		shows(3);
	}

	@Test
	public void fire_and_number_keys_leave_the_picture() throws Exception
	{
		canvas.index_of_current_picture = 0;
		press(Canvas.RIGHT);
		shows(1);
		press(Canvas.FIRE);
		canvas.keyPressed(Canvas.KEY_NUM5);
		shows(1);
		press(Canvas.RIGHT);
		shows(2);
	}

	@Test
	public void pause_and_resume_keep_the_picture() throws Exception
	{
		canvas.index_of_current_picture = 0;
		press(Canvas.RIGHT);
		shows(1);
		// Calls the MIDlet's pause and start lifecycle methods directly through the emulator.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		shows(1);
		press(Canvas.RIGHT);
		shows(2);
	}
}
