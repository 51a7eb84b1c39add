package WLM.Wizard;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener for the configuration window. It ends the program when that window goes away.
 */
class ConfigWorldClosure extends WindowAdapter
{
	private final ConfigWorld configWorld;

	ConfigWorldClosure(ConfigWorld cw) 
    {
		configWorld = cw;	
	}

	/**
	 * AWT calls this only after the window is disposed, not when the close button is first
	 * pressed.
	 */
	public void windowClosed(WindowEvent e) 
    {
        // Exit the application once the window is closed
		System.exit(0);
	}
}
